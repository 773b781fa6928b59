/*
 * Drawable callbacks that also expose the view of type T they act on.
 */
package widget.drawable;

import android.view.View;

public interface TypedViewTarget<T extends View> extends DrawableCallbacks {

    T getTarget();
}
