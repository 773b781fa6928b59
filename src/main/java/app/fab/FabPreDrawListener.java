/*
 * Pre-draw hook that keeps a floating action button's cached rotation in step with its view.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabPreDrawListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.fab;
        float rotation = fab.view.getRotation();
        // Only a changed rotation triggers updateFromViewRotation; returning true lets the draw go
        // ahead.
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        return true;
    }
}
