/*
 * Exit animator listener for a bottom bar. When the animation starts, it fades the content's g
 * child, and its h child if visible, from opaque to transparent over 180 ms. When the animation
 * ends, it calls d with the stored dismiss event.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarHideListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public SnackbarHideListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        bar.d(dismissEvent);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        final SnackbarContentLayout content = (SnackbarContentLayout) bar.d;
        // A zero delay starts the fade together with the exit animation.
        final long duration = 180;
        final long delay = 0;

        content.g.setAlpha(1f);
        content.g.animate()
                .alpha(0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();

        // h is animated only while visible, so a child that is not shown is left as it is; g is
        // always faded.
        if (content.h.getVisibility() == View.VISIBLE) {
            content.h.setAlpha(1f);
            content.h.animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }

    }
}
