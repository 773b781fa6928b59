package app.cart.address;

import core.UnitValue;
import functions.Callback1;
import lambdas.LambdaBase;

public final class BooleanIgnoreLambda extends LambdaBase implements Callback1 {

    public static final BooleanIgnoreLambda INSTANCE = new BooleanIgnoreLambda();

    public BooleanIgnoreLambda() {
        super(1);
    }

    /**
     * Ignores the value but unboxes it, so a null argument throws NullPointerException.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return UnitValue.INSTANCE;
    }
}
