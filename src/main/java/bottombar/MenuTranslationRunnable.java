/*
 * Deferred action holding a bar, a menu view, an offset and an animate flag. When run, it sets the
 * menu's horizontal translation to the value bar.z computes from the view, offset and flag. All
 * inputs are fixed at construction, so the value is computed only when run executes.
 */
package bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public MenuTranslationRunnable(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(this.bar.z(this.menuView, this.offset, this.animate));
    }
}
