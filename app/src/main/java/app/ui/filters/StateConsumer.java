/*
 * Callback that receives each NavigateToWebCommand state passed to it.
 */
package app.ui.filters;

import app.util.NavigateToWebCommand;

public interface StateConsumer {

  void onUpdate(NavigateToWebCommand state);
}
