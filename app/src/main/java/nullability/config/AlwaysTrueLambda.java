/*
 * A shared one-argument function that returns Boolean.TRUE whatever it is given.
 */
package nullability.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueLambda extends Lambda implements Function1 {
    public static final AlwaysTrueLambda INSTANCE = new AlwaysTrueLambda();

    public AlwaysTrueLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.TRUE;
    }
}
