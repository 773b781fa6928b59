/*
 * A shared three-argument function that ignores its arguments and always returns Unit.
 */
package nullability.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IgnoreAllLambda extends Lambda implements Function3 {
    public static final IgnoreAllLambda INSTANCE = new IgnoreAllLambda();

    public IgnoreAllLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }
}
