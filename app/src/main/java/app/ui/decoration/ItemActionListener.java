/*
 * Receives click and long-click events from bound rows, with their item and position.
 */
package app.ui.decoration;

import android.view.View;

public interface ItemActionListener {

    public void onItemClick(View view, ListItem listItem, int position);

    public boolean onItemLongClick(View v, ListItem listItem, int position);
}
