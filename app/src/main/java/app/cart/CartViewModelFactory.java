/*
 * Supplies CartViewModel instances to a ViewModelProvider, holding the five dependencies and
 * passing the same ones to every view model it creates. The constructor checks cartInteractor,
 * tabNavigator and currentCountry for null; orderInteractor and preferences are stored without a
 * check.
 */
package app.cart;

import app.cart.domain.CartInteractor;
import app.checkout.Country;
import app.holder.Router;
import app.screens.main.TabEmitter;
import kotlin.jvm.internal.Intrinsics;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CartViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    
    public final Router orderInteractor;

    public final CartInteractor cartInteractor;
    public final TabEmitter tabNavigator;
    public final Country currentCountry;
    public final PhoneNumberUtil preferences;

    public CartViewModelFactory(CartInteractor cartInteractor, Router orderInteractor, TabEmitter tabNavigator, Country currentCountry, PhoneNumberUtil preferences) {
        Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
        Intrinsics.checkNotNullParameter(tabNavigator, "tabNavigator");
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
        this.cartInteractor = cartInteractor;
        this.orderInteractor = orderInteractor;
        this.tabNavigator = tabNavigator;
        this.currentCountry = currentCountry;
        this.preferences = preferences;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CartViewModel(this.cartInteractor, this.orderInteractor, this.tabNavigator, this.currentCountry, this.preferences);
    }
}
