package app.cart.address;

import core.UnitValue;
import functions.Callback0;
import lambdas.LambdaBase;

/**
 * A second shared no-op callback. invoke does nothing and returns UnitValue.
 */
public final class EmptyLambdaKt extends LambdaBase implements Callback0 {

    public static final EmptyLambdaKt INSTANCE = new EmptyLambdaKt();

    public EmptyLambdaKt() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
