/*
 * Serves as one click listener for two controls of the recently viewed screen, chosen by the type
 * passed in. Type 0 calls the fragment's onBackPressed. Any other type makes the fragment's view
 * model emit the categories tab through its tab navigator.
 */
package app.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.screens.main.MainTab;

/** Type 0 navigates back; any other type switches to the categories tab. */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final RecentlyViewedFragment fragment;

    public ClickHandler(RecentlyViewedFragment recentlyViewedFragment, int i) {
        this.type = i;
        this.fragment = recentlyViewedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RecentlyViewedFragment recentlyViewedFragment = this.fragment;
                int i = RecentlyViewedFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(recentlyViewedFragment, "this$0");
                recentlyViewedFragment.onBackPressed();
                return;
            default:
                RecentlyViewedFragment recentlyViewedFragment2 = this.fragment;
                int i2 = RecentlyViewedFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(recentlyViewedFragment2, "this$0");
                // The tab change is emitted on the view model's TabEmitter, and this listener
                // performs no navigation itself.
                recentlyViewedFragment2.getViewModel().tabNavigator.emitTab(MainTab.CATEGORIES);
                return;
        }
    }
}
