/*
 * Callback taking four numeric arguments: it unboxes each to an int and forwards them, in the
 * order received, to the view model's launchUpdateProductCount.
 */
package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class UpdateQuantityAction extends Lambda implements Function4 {
    public final CartFragment fragment;

    public UpdateQuantityAction(CartFragment cartFragment) {
        super(4);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument must be a Number, or its cast throws ClassCastException before the view
        // model is touched; intValue drops fractional parts.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Runs on the view model's scope with the Default dispatcher.
        viewModel.launchUpdateProductCount(intValue, intValue2, intValue3, intValue4);
        return Unit.INSTANCE;
    }
}
