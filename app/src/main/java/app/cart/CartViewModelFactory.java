package app.cart;

import app.cart.domain.CartInteractor;
import app.checkout.Country;
import app.holder.Router;
import app.screens.main.TabEmitter;
import kotlin.jvm.internal.Intrinsics;
import phone.PhoneNumberUtils;

/**
 * Builds the cart view model from the dependencies captured here.
 */
public final class CartViewModelFactory extends androidx.lifecycle.a0_2 {
    
    public final Router orderInteractor;

    public final CartInteractor cartInteractor;
    public final TabEmitter tabNavigator;
    public final Country currentCountry;
    /**
     * orderInteractor and preferences are not null-checked and reach CartViewModel as given,
     * possibly null.
     */
    public final PhoneNumberUtils preferences;

    public CartViewModelFactory(CartInteractor cartInteractor, Router orderInteractor, TabEmitter tabNavigator, Country currentCountry, PhoneNumberUtils preferences) {
        Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
        Intrinsics.checkNotNullParameter(tabNavigator, "tabNavigator");
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
        this.cartInteractor = cartInteractor;
        this.orderInteractor = orderInteractor;
        this.tabNavigator = tabNavigator;
        this.currentCountry = currentCountry;
        this.preferences = preferences;
    }

    /**
     * modelClass is checked only for null, and the result is always a new CartViewModel.
     * Requesting any other class fails with ClassCastException where the result is used.
     */
    @Override
    public <T extends androidx.lifecycle.v_2> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CartViewModel(this.cartInteractor, this.orderInteractor, this.tabNavigator, this.currentCountry, this.preferences);
    }
}
