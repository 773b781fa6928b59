package app.cart.address;

import core.UnitValue;
import functions.Callback0;
import lambdas.LambdaBase;

/**
 * Shared no-op callback. invoke does nothing and returns UnitValue.
 */
public final class EmptyLambda extends LambdaBase implements Callback0 {

    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
