/*
 * Re-adds one product to the favorites when invoked, passing the stored product and position
 * unchanged to the fragment's view model and returning Unit.
 */
package app.favorites;

import com.melrovio.ua.data.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Undo action of the "disliked" snackbar: puts the product back into the favorites. */
public final class ProductDislikeAction extends Lambda implements Function0 {
    public final FavoritesFragment fragment;
    public final Product product;
    public final int position;

    @Override
    public Object invoke() {
        // The view model is fetched when the action runs, not when it is built, so the fragment's
        // current view model is used.
        FavoritesViewModel viewModel = fragment.getViewModel();
        viewModel.addToFavorites(product, position);
        return Unit.INSTANCE;
    }

    public ProductDislikeAction(FavoritesFragment fragment, Product product, int position) {
        super(0);
        this.fragment = fragment;
        this.product = product;
        this.position = position;
    }
}
