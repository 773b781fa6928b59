/*
 * View model factory that passes the interactors, router and tab emitter it was built with into a
 * new FavoritesViewModel on each create call.
 */
package app.favorites;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cart.domain.CartInteractor;
import app.holder.Router;
import app.screens.main.TabEmitter;

public final class FavoritesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FavoritesInteractor favoritesInteractor;
    public final Router scope;
    public final TabEmitter tabNavigator;
    public final CartInteractor cartInteractor;

    public FavoritesViewModelFactory(FavoritesInteractor favoritesInteractor, Router scope, TabEmitter tabNavigator, CartInteractor cartInteractor) {
        super();
        this.favoritesInteractor = favoritesInteractor;
        this.scope = scope;
        this.tabNavigator = tabNavigator;
        this.cartInteractor = cartInteractor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A FavoritesViewModel is built whatever class is requested, and the cast is unchecked, so
        // callers must request FavoritesViewModel.
        return (T) new FavoritesViewModel(favoritesInteractor, scope, tabNavigator, cartInteractor);
    }
}
