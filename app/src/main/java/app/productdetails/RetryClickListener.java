/*
 * Handles item events from a list: a tap on any item asks the fragment's view model to open
 * feedback, and a long press does nothing but report the event as handled.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.decoration.ItemActionListener;
import app.ui.decoration.ListItem;

public final class RetryClickListener implements ItemActionListener {
    public final ProductDetailFragment fragment;

    public RetryClickListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public void onItemClick(View view, ListItem listItem, int position) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        ProductDetailFragment productDetailFragment = this.fragment;
        int offset = ProductDetailFragment.DEFAULT_OFFSET;
        // The clicked item and its position are not used; every tap leads to the same call.
        productDetailFragment.getViewModel().openFeedback();
    }

    @Override
    public boolean onItemLongClick(View view, ListItem listItem, int position) {
        // Returning true consumes the long press even though no action is taken.
        return true;
    }
}
