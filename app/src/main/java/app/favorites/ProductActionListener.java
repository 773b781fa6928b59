/*
 * Handles actions on product cards in the favorites screen. A cart click either adds the product
 * directly or opens a size chooser sheet. A product click navigates forward through the view
 * model's router, and a favorite click asks the view model to remove the item at its position.
 * Cart and product actions first get a tail for the product from the view model and pass it along.
 * Image binding loads the picture through ImageLoader, with a callback that routes an image click
 * back to the adapter's listener.
 */
package app.favorites;

import android.widget.ImageView;

import app.catalog.ProductAdapter;
import app.catalog.SizeChooserBottomSheet;
import app.catalog2.ArgFragmentFactory;
import app.holder.Router;
import app.image.ImageLoader;
import app.navigation.FragmentNavigation;
import app.util.NavigateToWebCommand;
import app.screens.sizes.SizeItem;
import app.tail.Tail;

import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.Size;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductActionListener implements ProductAdapter.ProductActionListener {
    public final FavoritesFragment owner;
    public final ProductAdapter viewModel;

    @Override
    public void onCartClick(Product product, int position) {
        Tail tail = owner.getViewModel().favoritesTail(product);
        // A single size without a name means the product has no real sizes to choose from
        if (product.sizes.size() == 1 && product.sizes.get(0).name.length() == 0) {
            owner.addToCart(product, product.sizes.get(0), tail);
        } else {
            // Sizes are taken in sorted order and each is wrapped as unselected, so three sizes
            // become three SizeItems with selection false; the list is then copied into a new
            // ArrayList for the sheet.
            Iterable iterable = product.getSortedSizes();
            // collectionSizeOrDefault presizes the list to the iterable's size when it is a
            // collection, and to 10 otherwise.
            ArrayList sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Size size : (Iterable<Size>) iterable) {
                sizeList.add(new SizeItem(size, false));
            }
            FragmentNavigation.show(owner, SizeChooserBottomSheet.Companion.newInstance(product, new ArrayList<>(sizeList), tail), "SizeChooserBottomSheet");
        }
    }

    @Override
    public void onProductClick(Product product, int position) {
        FavoritesViewModel favoritesViewModel = owner.getViewModel();
        Router router = favoritesViewModel.router;
        Tail tail = favoritesViewModel.favoritesTail(product);
        Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(product, tail), 1), false, 2, null);
    }

    @Override
    public void onFavoriteClick(Product product, int position) {
        FavoritesViewModel favoritesViewModel = owner.getViewModel();
        favoritesViewModel.removeFromFavorites(position, product);
    }

    public ProductActionListener(FavoritesFragment owner, ProductAdapter viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onImageBound(ImageView imageView, String url, Product product, int position, int duration) {
        // The handler captures the adapter, product and position when the image is bound, so a
        // click reports the position the row had at bind time.
        new ImageLoader().load(owner.requireActivity(), imageView, url, new ProductClickHandler(viewModel, product, position));
    }

    /** Forwards a click on the product image to the adapter's listener. */
    public static final class ProductClickHandler extends Lambda implements Function1 {
        public final ProductAdapter viewModel;
        public final Product product;
        public final int position;

        @Override
        public Object invoke(Object o) {
            ProductAdapter.ProductActionListener listener = viewModel.listener;
            // The adapter may have no listener set, and then an image click does nothing.
            if (listener != null) {
                listener.onProductClick(product, position);
            }
            return Unit.INSTANCE;
        }

        public ProductClickHandler(ProductAdapter viewModel, Product product, int position) {
            super(1);
            this.viewModel = viewModel;
            this.product = product;
            this.position = position;
        }
    }
}
