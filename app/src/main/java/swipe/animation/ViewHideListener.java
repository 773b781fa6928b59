/*
 * Finishes the bubble hide. Whether the animation ends or is cancelled, the bubble becomes GONE
 * and the controller's bubbleAnimator is cleared, so no animator stays recorded as running.
 */
package swipe.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHideListener extends AnimatorListenerAdapter {

    public final SwipeController owner;

    public ViewHideListener(SwipeController controller) {
        owner = controller;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);
        // Cancelling still leaves the bubble hidden, the same as a normal end.
        owner.bubble.setVisibility(View.GONE);
        owner.bubbleAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        owner.bubble.setVisibility(View.GONE);
        owner.bubbleAnimator = null;
    }
}
