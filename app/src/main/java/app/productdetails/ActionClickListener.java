/*
 * One listener class handles several product-detail controls, and the action code given at
 * construction picks what a click does. Codes 0 to 4 open the brand, open feedback, refresh the
 * product, go back, or share a product link. Any other code toggles the product as a favorite.
 * Each branch gets the view model from the host fragment at click time.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.catalog2.ArgFragmentFactory;
import app.config.SnackbarUtils;
import app.holder.Router;
import app.product.data.ProductDetailInteractor;
import app.tail.Tail;
import app.tail.TailLocation;
import app.util.NavigateToWebCommand;
import com.melrovio.de.R;
import com.melrovio.ua.data.Category;
import databinding.ProductDetailBinding;
import product.ProductDetailViewModel;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 have their own branches; every other value falls into the favorite toggle.
     */
    public final int action;
    public final ProductDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ProductDetailFragment host = fragment;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ProductDetailViewModel viewModel = host.getViewModel();
                Router router = viewModel.router;
                // The category carries only the product's brand. It is wrapped with a brand-button
                // tail into a navigation command, and that command is forwarded through the view
                // model's router.
                Category category = new Category(null, viewModel.product.brand, null, null, 0, null);
                Tail tail = new Tail(TailLocation.BRAND_BUTTON, null, null, 0, 14);
                Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(category, tail)), false, 2, null);
                return;
            }
            case 1: {
                ProductDetailFragment host = fragment;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.getViewModel().openFeedback();
                return;
            }
            case 2: {
                ProductDetailFragment host = fragment;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.getViewModel().updateProduct(true);
                return;
            }
            case 3: {
                ProductDetailFragment host = fragment;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.onBackPressed();
                return;
            }
            case 4: {
                ProductDetailFragment host = fragment;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                ProductDetailViewModel viewModel2 = host.getViewModel();
                // Example: a product with id 42 gives the country URL followed by
                // "/product?card=42".
                String link = viewModel2.currentCountry.getUrl() + "/product?card=" + viewModel2.product.id;
                Intrinsics.checkNotNullParameter(link, "link");
                // Builds a plain-text ACTION_SEND intent and starts the system chooser, with no
                // title, from the clicked view's context.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", link);
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, null));
                return;
            }
            default: {
                ProductDetailFragment host = fragment;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ProductDetailViewModel viewModel3 = host.getViewModel();
                ProductDetailInteractor interactor = viewModel3.interactor;
                int productId = viewModel3.product.id;
                // Direction comes from the current state: the id, as a string, is looked up in the
                // favorite ids, so an id not yet present means add and a present one means remove.
                boolean addToFavorites = !interactor.favoritesInteractor.getFavoriteIds().contains(String.valueOf(productId));
                ProductDetailViewModel viewModel4 = host.getViewModel();
                Objects.requireNonNull(viewModel4);
                viewModel4.toggleFavorite(addToFavorites);
                // The snackbar text follows the decision made before the toggle, not a fresh read
                // after it.
                int messageRes = addToFavorites ? R.string.didLike : R.string.didDislike;
                ProductDetailBinding binding = host.binding;
                // Throws if the fragment's binding is null at click time, by which point the
                // favorite has already been toggled.
                Intrinsics.checkNotNull(binding);
                CoordinatorLayout coordinatorLayout = binding.cvProduct;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.cvProduct");
                SnackbarUtils.showSnackbar(coordinatorLayout, messageRes);
                return;
            }
        }
    }

    public ActionClickListener(ProductDetailFragment productDetailFragment, int action) {
        this.action = action;
        this.fragment = productDetailFragment;
    }

}
