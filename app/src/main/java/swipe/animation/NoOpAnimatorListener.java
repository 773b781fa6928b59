package swipe.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * {@link AnimatorListenerAdapter} that does nothing
 */

public final class NoOpAnimatorListener extends AnimatorListenerAdapter { }
