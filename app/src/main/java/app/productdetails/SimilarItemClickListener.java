/*
 * Click handler for the similar-products list. A tap on a product item forwards the view model's
 * router with a command built from that product and a Tail that records the similar-list location
 * and the tapped position.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.catalog.CatalogItem;
import app.util.NavigateToWebCommand;
import app.ui.decoration.ItemActionListener;
import app.ui.decoration.ListItem;
import app.holder.Router;
import app.catalog2.ArgFragmentFactory;
import app.tail.Tail;
import app.tail.TailLocation;
import product.ProductDetailViewModel;

import com.melrovio.ua.data.Product;

import java.util.Objects;

public final class SimilarItemClickListener implements ItemActionListener {
    public final ProductDetailFragment fragment;

    public SimilarItemClickListener(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override
    public void onItemClick(View view, ListItem listItem, int position) {
        // A null item throws before the type check, so even items that are not products must be
        // non-null.
        Intrinsics.checkNotNullParameter(listItem, "item");
        // Only product items navigate. Other item types are ignored.
        if (listItem instanceof CatalogItem.ProductItem) {
            ProductDetailFragment productDetailFragment = this.fragment;
            int offset = ProductDetailFragment.DEFAULT_OFFSET;
            ProductDetailViewModel viewModel = productDetailFragment.getViewModel();
            Product product = ((CatalogItem.ProductItem) listItem).product;
            // This throws NullPointerException if getViewModel returned null, before the router is
            // read.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(product, "product");
            Router router = viewModel.router;
            // The Tail records the SIMILAR location and the clicked position for the opened
            // product.
            Tail tail = new Tail(TailLocation.SIMILAR, null, null, position, 6);
            // The command's first argument is null and its second is the factory built from the
            // product and the tail. The trailing false, 2 and null are passed to Router.forward
            // unchanged.
            Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(product, tail)), false, 2, null);
        }
    }

    /**
     * Always reports the long click as consumed, with no other action.
     */
    @Override
    public boolean onItemLongClick(View view, ListItem listItem, int position) {
        return true;
    }
}
