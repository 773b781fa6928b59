package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Entrance animator listener for a bottom bar. When the animation starts, it fades the content's g
 * child, and its h child if visible, from transparent to opaque over 180 ms after a 70 ms delay.
 * When the animation ends, it calls e on the bar.
 */
public class SnackbarShowListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarShowListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.e();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout content = (SnackbarContentLayout) bar.d;
        final long duration = 180;
        // The 70 ms delay makes the children fade in after the bar has started moving; the hide
        // listener uses no delay.
        final long delay = 70;

        // Alpha is reset to 0 first, so the fade always starts from transparent whatever alpha an
        // earlier animation left.
        content.g.setAlpha(0f);
        content.g.animate()
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();

        if (content.h.getVisibility() == View.VISIBLE) {
            content.h.setAlpha(0f);
            content.h.animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

}
