/*
 * Callback taking a CheckoutData and passing it straight to the view model's launchUpdateUserData
 * without checking any of its fields; ValidateCheckoutAction does the field checks.
 */
package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitCheckoutAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public SubmitCheckoutAction(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj) {
        CheckoutData checkoutData = (CheckoutData) obj;
        // A null argument throws here under the parameter name checkoutData, before the view model
        // is looked up.
        Intrinsics.checkNotNullParameter(checkoutData, "checkoutData");
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Runs on the view model's scope with the Default dispatcher.
        viewModel.launchUpdateUserData(checkoutData);
        return Unit.INSTANCE;
    }
}
