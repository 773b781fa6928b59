/*
 * Animation listener bound to one BottomAppBar. Each animation start increments the bar's b0
 * field. Each end calls BottomAppBar.w with the bar and then sets its U field to null.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarAnimatorEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public BottomBarAnimatorEndListener(BottomAppBar bar) {
        bottomBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomBar.b0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bottomBar);
        BottomAppBar bar = bottomBar;
        // requireNonNull throws NullPointerException when the listener was built with a null bar.
        Objects.requireNonNull(bar);
        bar.U = null;
    }
}
