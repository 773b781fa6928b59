package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A second shared no-op callback. invoke does nothing and returns Unit.
 */
public final class EmptyLambdaKt extends Lambda implements Function0 {

    public static final EmptyLambdaKt INSTANCE = new EmptyLambdaKt();

    public EmptyLambdaKt() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
