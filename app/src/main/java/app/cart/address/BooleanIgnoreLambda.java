/*
 * A one-argument Kotlin function that unboxes its Boolean argument, discards the value and returns
 * Unit; INSTANCE is a shared ready-made instance.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoreLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final BooleanIgnoreLambda INSTANCE = new BooleanIgnoreLambda();

    public BooleanIgnoreLambda() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
