/*
 * Callback taking two numeric arguments: it unboxes both to ints and forwards them, in the same
 * order, to the view model's launchProductSelected.
 */
package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveCardDetailsAction extends Lambda implements Function2 {
    public final CartFragment fragment;

    public SaveCardDetailsAction(CartFragment cartFragment) {
        super(2);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        // If getViewModel returns null, this throws NullPointerException before anything is
        // launched.
        Objects.requireNonNull(viewModel);
        // Runs on the view model's scope with its default (main) dispatcher.
        viewModel.launchProductSelected(intValue, intValue2);
        return Unit.INSTANCE;
    }
}
