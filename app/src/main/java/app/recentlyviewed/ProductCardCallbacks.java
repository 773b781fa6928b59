/*
 * Handles the actions of a product card on the recently viewed screen: binding its image, opening
 * the product, liking it and adding it to the cart. It reaches the router and view model through
 * the fragment it holds. Opening and cart adds carry a Tail with location LAST_SEEN and the card's
 * position. A click on the image loops back through the adapter's listener to onProductClick.
 */
package app.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melrovio.de.R;
import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.Size;

import app.catalog.ProductAdapter;
import app.catalog.SizeChooserBottomSheet;
import app.util.NavigateToWebCommand;
import app.databinding.RecentlyViewedBinding;
import app.image.ImageLoader;
import app.navigation.FragmentNavigation;
import app.holder.Router;
import app.catalog2.ArgFragmentFactory;
import app.screens.sizes.SizeItem;
import app.tail.Tail;
import app.tail.TailLocation;
import app.config.SnackbarUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ProductCardCallbacks implements ProductAdapter.ProductActionListener {
    public final RecentlyViewedFragment fragment;
    public final ProductAdapter adapter;

    public ProductCardCallbacks(RecentlyViewedFragment recentlyViewedFragment, ProductAdapter productAdapter) {
        this.fragment = recentlyViewedFragment;
        this.adapter = productAdapter;
    }

    @Override
    public void onImageBound(ImageView imageView, String imageUrl, Product product, int i, int i2) {
        Intrinsics.checkNotNullParameter(product, "product");
        // The ProductClickHandler given to the loader, when invoked, calls onProductClick on the
        // adapter's listener with this product and position i.
        new ImageLoader().load(this.fragment.requireActivity(), imageView, imageUrl, new ProductClickHandler(this.adapter, product, i));
    }

    @Override
    public void onProductClick(Product product, int i) {
        Intrinsics.checkNotNullParameter(product, "product");
        RecentlyViewedViewModel recentlyViewedViewModel = this.fragment.getViewModel();
        // Throws NullPointerException if the fragment returns no view model.
        Objects.requireNonNull(recentlyViewedViewModel);
        Router router = recentlyViewedViewModel.router;
        Tail tail = new Tail(TailLocation.LAST_SEEN, null, null, i, 6);
        // Opens the product by forwarding, on the view model's router, a NavigateToWebCommand that
        // wraps an ArgFragmentFactory for the product and its tail.
        Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(product, tail)), false, 2, null);
    }

    @Override
    public void onFavoriteClick(Product product, int i) {
        RecentlyViewedFragment recentlyViewedFragment = this.fragment;
        RecentlyViewedViewModel recentlyViewedViewModel = recentlyViewedFragment.getViewModel();
        // Adds the product at position i to favorites through the view model first, then shows the
        // didLike snackbar.
        AddToFavoritesContinuationKt.addToFavorites(recentlyViewedViewModel, product, i);
        RecentlyViewedBinding binding = this.fragment.getBinding();
        // Throws if the fragment's binding is null, so this handler must only run while the
        // binding is set.
        Intrinsics.checkNotNull(binding);
        CoordinatorLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        SnackbarUtils.showSnackbar(root, R.string.didLike);
    }

    @Override
    public void onCartClick(Product product, int i) {
        Tail tail = new Tail(TailLocation.LAST_SEEN, null, null, i, 6);
        // A product with a single unnamed size goes straight to the cart, otherwise a size has to be chosen.
        if (product.sizes.size() != 1 || product.sizes.get(0).name.length() != 0) {
            // Example: a product with three sizes becomes a three-item list of SizeItems, each
            // marked false, in getSortedSizes order, and that list is shown in the chooser sheet.
            Iterable<Size> sortedSizes = product.getSortedSizes();
            // The capacity hint is the iterable's size when it is a collection, and 10 otherwise.
            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedSizes, 10));
            for (Size size : sortedSizes) {
                arrayList.add(new SizeItem(size, false));
            }
            FragmentNavigation.show(this.fragment, SizeChooserBottomSheet.Companion.newInstance(product, new ArrayList<>(arrayList), tail), "SizeChooserBottomSheet");
            return;
        }
        // Reached only for the single unnamed size, which goes straight to the fragment with the
        // same LAST_SEEN tail.
        this.fragment.onSizeSelected(product, product.sizes.get(0), tail);
    }
}
