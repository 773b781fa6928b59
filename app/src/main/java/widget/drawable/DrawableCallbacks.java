/*
 * Callbacks for a drawable being attached, detached or changed, each receiving that drawable.
 */
package widget.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallbacks {

    void onDrawableAttached(Drawable drawable);

    void onDrawableDetached(Drawable drawable);

    void onDrawableChanged(Drawable drawable);
}
