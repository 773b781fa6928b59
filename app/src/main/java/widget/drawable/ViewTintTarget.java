/*
 * Typed view target that adds a no-argument reset method.
 */
package widget.drawable;

import android.view.View;

public interface ViewTintTarget<T extends View> extends TypedViewTarget<T> {

    void reset();
}
