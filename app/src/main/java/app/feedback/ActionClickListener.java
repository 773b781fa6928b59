/*
 * Handles two buttons of the feedback screen with one click listener. The type is fixed at
 * construction and picks the action: type 0 sends the fragment back, and any other type asks its
 * view model to load the feedback list again.
 */
package app.feedback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final FeedbackFragment fragment;

    public ActionClickListener(FeedbackFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FeedbackFragment fragment = this.fragment;
                int clsPos = FeedbackFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                break;
            }
            default: {
                FeedbackFragment fragment = this.fragment;
                int clsPos = FeedbackFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment's generic view model must be a FeedbackViewModel, or this cast
                // fails.
                FeedbackViewModel viewModel = (FeedbackViewModel) fragment.getViewModel();
                viewModel.loadFeedbacks();
            }
        }
    }
}
