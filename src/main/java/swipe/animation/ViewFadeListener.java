package swipe.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import j3.e_2;

/**
 * Hides the scrollbar once its fade stops, whether it finished or was cancelled.
 */
public final class ViewFadeListener extends AnimatorListenerAdapter {

    public final SwipeController owner;

    public ViewFadeListener(SwipeController controller) {
        owner = controller;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        e_2.e(animator, "animation");
        super.onAnimationCancel(animator);
        // A cancelled fade still leaves the scrollbar gone.
        owner.scrollbar.setVisibility(View.GONE);
        // A null field marks that no scrollbar fade is running.
        owner.scrollbarAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        e_2.e(animator, "animation");
        super.onAnimationEnd(animator);
        owner.scrollbar.setVisibility(View.GONE);
        owner.scrollbarAnimator = null;
    }
}
