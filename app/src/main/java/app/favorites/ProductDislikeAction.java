package app.favorites;

import app.coroutines.CoroutineLauncher;
import app.lifecycle.ViewModelScopes;

import com.melrovio.ua.data.Product;

import f9.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/** Undo action of the "disliked" snackbar: puts the product back into the favorites. */
public final class ProductDislikeAction extends Lambda implements Function0 {
    public final FavoritesFragment fragment;
    public final Product product;
    public final int position;

    @Override
    public Object invoke() {
        FavoritesViewModel viewModel = fragment.getViewModel();
        CoroutineScope scope = ViewModelScopes.getViewModelScope(viewModel);
        CoroutineLauncher.launch(scope, g0_2.b, 0, new UndoDislikeTask(viewModel, product, position, null), 2, null);
        return Unit.INSTANCE;
    }

    public ProductDislikeAction(FavoritesFragment fragment, Product product, int position) {
        super(0);
        this.fragment = fragment;
        this.product = product;
        this.position = position;
    }
}
