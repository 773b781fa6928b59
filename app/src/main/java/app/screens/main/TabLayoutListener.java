/*
 * Global-layout callback that, after each layout pass, asks the tab navigator for the current tab
 * container and publishes that container's active child fragment to the TabHolder's state flow.
 */
package app.screens.main;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import app.screens.container.TabContainerFragment;

public final class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TabNavigator $tabController;
    public final TabHolder this$0;

    public TabLayoutListener(TabNavigator $tabController, TabHolder $outer) {
        this.$tabController = $tabController;
        this.this$0 = $outer;
    }

    @Override
    public final void onGlobalLayout() {
        TabNavigator $tabController = this.$tabController;
        TabHolder this$0 = this.this$0;
        Intrinsics.checkNotNullParameter($tabController, "$tabController");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TabContainerFragment container = $tabController.findCurrentScreen();
        if (container != null) {
            Fragment child = container.findActiveChildFragment();
            // Nothing is published when there is no container or no active child, so the flow
            // keeps the last fragment it held.
            if (child != null) {
                this$0.stateFlow.setValue(child);
            }
        }
    }
}
