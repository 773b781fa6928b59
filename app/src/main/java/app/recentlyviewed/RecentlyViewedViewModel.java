package app.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.q_2;

import f9.g0_2;

import h9.h_2;

import i9.j_2;
import i9.u_2;
import i9.y_2;

import typemapping.k_2;

import java.util.List;

import app.cart.domain.CartInteractor;
import catalog.CatalogItem;
import app.favorites.FavoritesInteractor;
import app.screens.main.TabEmitter;
import app.checkout.Resource;
import app.holder.Router;

/**
 * Presents recently viewed products as a resource. It stays Loading until the first product list
 * arrives.
 */
public final class RecentlyViewedViewModel extends ViewModel {
    public final Router router;
    public final RecentlyViewedInteractor recentlyViewedInteractor;
    public final FavoritesInteractor favoritesInteractor;
    public final CartInteractor cartInteractor;
    public final TabEmitter tabNavigator;
    /**
     * Starts as Resource.Loading. RecentlyViewedObserver replaces it with a Success for every
     * product list received.
     */
    public final q_2<Resource<List<CatalogItem.ProductEntry>>> items;

    /**
     * Always builds a RecentlyViewedViewModel whatever class is requested. The router is passed on
     * unchecked, and only the view model's constructor checks it.
     */
    public static final class Factory extends a0_2 {
        public final Router router;
        public final RecentlyViewedInteractor recentlyViewedInteractor;
        public final FavoritesInteractor favoritesInteractor;
        public final CartInteractor cartInteractor;
        public final TabEmitter tabNavigator;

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
        public <T extends ViewModel> T a(Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new RecentlyViewedViewModel(this.router, this.recentlyViewedInteractor, this.favoritesInteractor, this.cartInteractor, this.tabNavigator);
        }
    }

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
        // Must be assigned before the collection below starts, because the observer writes into
        // items.
        this.items = new q_2<>(Resource.Loading.INSTANCE);
        // Keeps the items in sync with the interactor's products, collected off the main dispatcher.
        h_2.n(new u_2(h_2.j(new y_2<>(new ProductsFlow(new j_2(new RefreshOnStart(recentlyViewedInteractor, null), recentlyViewedInteractor.products), null, recentlyViewedInteractor)), g0_2.c), new RecentlyViewedObserver(this, null)), c.b_2.e(this));
        // The initial load runs as a separate job on the same dispatcher and scope as the
        // collection above. The two are not ordered against each other.
        k_2.D(c.b_2.e(this), g0_2.c, 0, new InitialLoadJob(this, null), 2, null);
    }
}
