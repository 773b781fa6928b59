/*
 * A shared no-op one-argument function over integers: the boxed invoke unboxes its argument,
 * forwards it to an empty int overload, then returns Unit.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntIgnoringLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntIgnoringLambda INSTANCE = new IntIgnoringLambda();

    public IntIgnoringLambda() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxing throws if the argument is null.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
    }
}
