package app.cart;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import typemapping.CoroutineLauncher;

/**
 * Two-argument callback; both arguments must be Numbers, and their int values go to
 * ProductSelectedCoroutine in order.
 */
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
        Objects.requireNonNull(viewModel);
        // Mask 3 defaults both arguments before the coroutine, which is why they are passed as
        // null and 0.
        CoroutineLauncher.launch$default(c.b_2.e(viewModel), null, 0, new ProductSelectedCoroutine(viewModel, intValue, intValue2, null), 3, null);
        return Unit.INSTANCE;
    }
}
