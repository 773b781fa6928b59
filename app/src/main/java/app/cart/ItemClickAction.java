/*
 * Callback taking one numeric argument: it looks up the fragment's view model and starts
 * launchMoveToFavorites with that argument as an int.
 */
package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public ItemClickAction(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number or the cast throws ClassCastException; intValue drops any
        // fractional part.
        int intValue = ((Number) obj).intValue();
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Runs on the view model's scope with the Default dispatcher.
        viewModel.launchMoveToFavorites(intValue);
        return Unit.INSTANCE;
    }
}
