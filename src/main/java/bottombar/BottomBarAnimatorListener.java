/*
 * Bound to one BottomAppBar: increments its b0 field when an animation starts, and on end calls
 * BottomAppBar.w with it before setting its T field to null.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Adapter class that tracks the status of {@link BottomAppBar} animations. */
public class BottomBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomBar;

    public BottomBarAnimatorListener(BottomAppBar bar) {
        bottomBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomBar.b0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bottomBar);
        // T is cleared only after w has run, so w still sees the value T held during the
        // animation.
        bottomBar.T = null;
    }
}
