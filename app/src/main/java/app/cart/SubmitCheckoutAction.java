package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import typemapping.CoroutineLauncher;

/**
 * Takes non-null CheckoutData and launches UpdateUserDataCoroutine with it, without the checks
 * done in ValidateCheckoutAction.
 */
public final class SubmitCheckoutAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public SubmitCheckoutAction(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj) {
        CheckoutData checkoutData = (CheckoutData) obj;
        Intrinsics.checkNotNullParameter(checkoutData, "checkoutData");
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Mask 2 defaults only the 0 argument; the one before it is passed explicitly.
        CoroutineLauncher.launch$default(c.b_2.e(viewModel), f9.g0_2.b, 0, new UpdateUserDataCoroutine(viewModel, checkoutData, null), 2, null);
        return Unit.INSTANCE;
    }
}
