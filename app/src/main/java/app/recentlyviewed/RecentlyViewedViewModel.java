/*
 * Holds the state of the recently viewed screen: the router, the interactors for recently viewed
 * items, favorites and cart, the tab emitter, and items, a LiveData of Resource over product rows.
 * Construction sets items to Loading and launches, in viewModelScope, a collection of the rows
 * built from the recently viewed interactor. RecentlyViewedObserver publishes each collected list
 * as Resource.Data, and construction ends by calling refreshRecentlyViewed. The nested Factory
 * holds the same five dependencies and passes them to a new instance on each create call.
 */
package app.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import app.cart.domain.CartInteractor;
import app.catalog.CatalogItem;
import app.favorites.FavoritesInteractor;
import app.screens.main.TabEmitter;
import app.checkout.Resource;
import app.holder.Router;

public final class RecentlyViewedViewModel extends ViewModel {
    public final Router router;
    public final RecentlyViewedInteractor recentlyViewedInteractor;
    public final FavoritesInteractor favoritesInteractor;
    public final CartInteractor cartInteractor;
    public final TabEmitter tabNavigator;
    /**
     * Starts as Resource.Loading and is replaced with Resource.Data by each list the flow emits,
     * so observers see Loading until the first emission.
     */
    public final MutableLiveData<Resource<List<CatalogItem.ProductItem>>> items;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Router router;
        public final RecentlyViewedInteractor recentlyViewedInteractor;
        public final FavoritesInteractor favoritesInteractor;
        public final CartInteractor cartInteractor;
        public final TabEmitter tabNavigator;

        /**
         * The router is the one argument not checked here, but a null router is still rejected
         * when create calls the view model constructor.
         */
        public Factory(Router router, RecentlyViewedInteractor recentlyViewedInteractor, FavoritesInteractor favoritesInteractor, CartInteractor cartInteractor, TabEmitter tabEmitter) {
            super();
            Intrinsics.checkNotNullParameter(recentlyViewedInteractor, "recentlyViewedInteractor");
            Intrinsics.checkNotNullParameter(favoritesInteractor, "favoritesInteractor");
            Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
            Intrinsics.checkNotNullParameter(tabEmitter, "tabNavigator");
            this.router = router;
            this.recentlyViewedInteractor = recentlyViewedInteractor;
            this.favoritesInteractor = favoritesInteractor;
            this.cartInteractor = cartInteractor;
            this.tabNavigator = tabEmitter;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Ignores which class is requested and always returns a RecentlyViewedViewModel, so
            // this factory fits only that class.
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new RecentlyViewedViewModel(this.router, this.recentlyViewedInteractor, this.favoritesInteractor, this.cartInteractor, this.tabNavigator);
        }
    }

    /**
     * Every dependency is null-checked, and a null tabEmitter is reported under the name
     * tabNavigator.
     */
    public RecentlyViewedViewModel(Router router, RecentlyViewedInteractor recentlyViewedInteractor, FavoritesInteractor favoritesInteractor, CartInteractor cartInteractor, TabEmitter tabEmitter) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(recentlyViewedInteractor, "recentlyViewedInteractor");
        Intrinsics.checkNotNullParameter(favoritesInteractor, "favoritesInteractor");
        Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
        Intrinsics.checkNotNullParameter(tabEmitter, "tabNavigator");
        this.router = router;
        this.recentlyViewedInteractor = recentlyViewedInteractor;
        this.favoritesInteractor = favoritesInteractor;
        this.cartInteractor = cartInteractor;
        this.tabNavigator = tabEmitter;
        // Assigned before the flow is launched below, because RecentlyViewedObserver writes to
        // this field.
        this.items = new MutableLiveData<>(Resource.Loading.INSTANCE);
        // Keeps the items in sync with the interactor's products, collected off the main dispatcher.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.flowOn(RecentlyViewedRowsKt.recentlyViewedRows(recentlyViewedInteractor), Dispatchers.getIO()), new RecentlyViewedObserver(this, null)), ViewModelKt.getViewModelScope(this));
        // Called last, after items is set and the collection is launched, so it runs against a
        // fully built view model.
        RefreshRecentlyViewedContinuationKt.refreshRecentlyViewed(this);
    }
}
