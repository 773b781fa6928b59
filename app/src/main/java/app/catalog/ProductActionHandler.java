/*
 * Handles product-cell actions for a ProductListFragment and its ProductAdapter. Cart and product
 * clicks first build a Tail from the view model's tail, its sort type and the result of
 * previousPage for the clicked position. A cart click either adds a lone unnamed size directly or
 * opens a size chooser. A product click either asks for adult confirmation or forwards to the
 * product screen. A favourite click goes to the view model and then shows a snackbar. Image
 * binding loads the picture and routes its tap back to onProductClick through the adapter's
 * listener.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.catalog2.ArgFragmentFactory;
import app.config.SnackbarUtils;
import app.holder.Router;
import app.productlist.viewmodel.ProductListViewModel;
import app.screens.sizes.SizeItem;
import app.tail.Tail;
import app.tail.TailLocationWay;
import app.util.NavigateToWebCommand;

import com.melrovio.de.R;
import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.Size;

import com.melrovio.de.databinding.FragmentProductListBinding;

import app.image.ImageLoader;

import app.navigation.FragmentNavigation;

import java.util.ArrayList;
import java.util.Objects;

public final class ProductActionHandler implements ProductAdapter.ProductActionListener {
    public final ProductAdapter catalog;
    public final ProductListFragment fragment;

    public ProductActionHandler(ProductListFragment productListFragment, ProductAdapter productAdapter) {
        this.fragment = productListFragment;
        this.catalog = productAdapter;
    }

    @Override
    public void onCartClick(Product product, int i) {
        ProductListFragment productListFragment = this.fragment;
        int i2 = ProductListFragment.DEFAULT_INDEX;
        ProductListViewModel viewModel = productListFragment.getViewModel();
        // The clicked adapter position is converted by the view model before it goes into the
        // tail.
        int position = viewModel.previousPage(i);
        // The tail is marked with TailLocationWay.CATALOG, the current sort type and the converted
        // position, with mask 1.
        Tail tail = Tail.copyWithMask(viewModel.tail, null, TailLocationWay.CATALOG, viewModel.getSortType(), position, 1);
        // a single size without a name goes straight to the cart, otherwise the size chooser opens
        if (product.sizes.size() == 1 && product.sizes.get(0).name.length() == 0) {
            this.fragment.onSizeSelected(product, product.sizes.get(0), tail);
        } else {
            // Every sorted size becomes an unselected SizeItem. The list is presized from the
            // iterable, defaulting to 10.
            Iterable iterable = product.getSortedSizes();
            ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Size size : (Iterable<Size>) iterable) {
                arrayList2.add(new SizeItem(size, false));
            }
            // The chooser receives the product, the size items and the tail, and is shown under
            // the tag SizeChooserBottomSheet.
            FragmentNavigation.show(this.fragment, SizeChooserBottomSheet.Companion.newInstance(product, new ArrayList<>(arrayList2), tail), "SizeChooserBottomSheet");
        }
    }

    @Override
    public void onProductClick(Product product, int i) {
        Intrinsics.checkNotNullParameter(product, "product");
        ProductListFragment productListFragment = this.fragment;
        int i2 = ProductListFragment.DEFAULT_INDEX;
        ProductListViewModel viewModel = productListFragment.getViewModel();
        boolean hideAdult = this.catalog.hideAdult;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(product, "product");
        // Unlike onCartClick, the location way passed here is null and the mask is 3.
        Tail tail = Tail.copyWithMask(viewModel.tail, null, null, viewModel.getSortType(), viewModel.previousPage(i), 3);
        // An adult product is posted to adultConfirmRequests with its tail instead of navigating,
        // unless adult content was already confirmed.
        if (Intrinsics.areEqual(product.isAdult, Boolean.TRUE) && !hideAdult) {
            viewModel.getAdultConfirmRequests().setValue(new kotlin.Pair<>(product, tail));
            return;
        }
        Router router = viewModel.router;
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(tail, "tail");
        // Navigates forward with a NavigateToWebCommand whose fragment factory carries the product
        // and the tail.
        Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(product, tail), 1), false, 2, null);
    }

    @Override
    public void onFavoriteClick(Product product, int i) {
        ProductListFragment productListFragment = this.fragment;
        int i2 = ProductListFragment.DEFAULT_INDEX;
        ProductListViewModel viewModel = productListFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // The snackbar below is shown unconditionally, right after the favourite is handed to the
        // view model.
        viewModel.addToFavorites(product, i);
        FragmentProductListBinding binding = productListFragment.getBinding();
        // Throws a NullPointerException if the fragment's binding is null, for example once its
        // view is gone.
        Intrinsics.checkNotNull(binding);
        CoordinatorLayout coordinatorLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
        SnackbarUtils.showSnackbar(coordinatorLayout, R.string.didLike);
    }

    @Override
    public void onImageBound(ImageView imageView, String url, Product product, int i, int i2) {
        // The list position i goes into the click listener, so tapping the image acts like
        // onProductClick at that position. i2 is not used.
        Intrinsics.checkNotNullParameter(product, "product");
        new ImageLoader().load(this.fragment.requireActivity(), imageView, url, new ProductImageClickListener(this.catalog, product, i));
    }
}
