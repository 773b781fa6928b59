package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import typemapping.CoroutineLauncher;

/**
 * One-argument callback; the argument must be a Number and its int value is handed to
 * ToggleFavoritesCoroutine.
 */
public final class ItemClickAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public ItemClickAction(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Mask 2 defaults only the 0 argument; the one before it is passed.
        CoroutineLauncher.launch$default(c.b_2.e(viewModel), f9.g0_2.b, 0, new ToggleFavoritesCoroutine(viewModel, intValue, null), 2, null);
        return Unit.INSTANCE;
    }
}
