/*
 * Callback taking a delivery id string: it saves the id as the region's delivery choice, then asks
 * the cart interactor to refresh.
 */
package app.cart;

import app.cart.domain.CartInteractor;
import app.config.RegionSettings;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveDeliveryAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public RemoveDeliveryAction(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null id fails here, before any state changes.
        Intrinsics.checkNotNullParameter(str, "it");
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "companyId");
        CartInteractor cartInteractor = viewModel.cartInteractor;
        Objects.requireNonNull(cartInteractor);
        Intrinsics.checkNotNullParameter(str, "deliveryId");
        // The id is saved before the refresh is emitted, so the refresh request is raised only
        // after the new delivery is stored.
        RegionSettings.INSTANCE.saveDelivery(str);
        cartInteractor.tryEmitRefresh();
        return Unit.INSTANCE;
    }
}
