package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.FragmentProductListBinding;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final ProductListFragment fragment;

    public ScrollToTopObserver(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    // scrolls back to the top when the change starts near the beginning of the list
    @Override
    public void onItemRangeInserted(int i, int i2) {
        // Positions 0 to 2 count as near the top. Changes further down keep the current scroll
        // position.
        if (i <= 2) {
            FragmentProductListBinding binding = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            ((RecyclerView) binding.recyclerView).scrollToPosition(0);
        }
    }
}
