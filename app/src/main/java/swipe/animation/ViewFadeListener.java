/*
 * Finishes the scrollbar fade. Whether the animation ends or is cancelled, the scrollbar becomes
 * GONE and the controller's scrollbarAnimator is cleared, so no animator stays recorded as
 * running.
 */
package swipe.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFadeListener extends AnimatorListenerAdapter {

    public final SwipeController owner;

    public ViewFadeListener(SwipeController controller) {
        owner = controller;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);
        // Cancel hides the scrollbar too; the drag handler shows it again afterwards.
        owner.scrollbar.setVisibility(View.GONE);
        owner.scrollbarAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        owner.scrollbar.setVisibility(View.GONE);
        owner.scrollbarAnimator = null;
    }
}
