/*
 * Runs one of two controller animations, chosen by mode: 0 hides the bubble, and any other value
 * slides the scrollbar sideways while fading it out.
 */
package swipe.animation;

import app.config.DimensionCache;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimRunnable implements Runnable {

    public final SwipeController controller;
    public final int mode;

    public ViewAnimRunnable(SwipeController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SwipeController.hideBubble(controller);
                return;

            default:
                // slide the scrollbar out while fading it
                SwipeController swipeController = controller;
                Intrinsics.checkNotNullParameter(swipeController, "this$0");
                // The 8 passed here is converted to pixels through DimensionCache.
                float offset = DimensionCache.instance.cachedPixels(8);
                // Stored so that a drag can cancel it; ViewFadeListener clears it again.
                swipeController.scrollbarAnimator =
                    swipeController.scrollbar.animate()
                        .translationX(offset)
                        .alpha(0f)
                        .setDuration(300)
                        .setListener(new ViewFadeListener(swipeController));
                return;
        }
    }
}
