package nullability.config;

import p6.l_2;
import q6.i_2;

/**
 * Shared one-argument function returning true for any input, null included.
 */
public final class AlwaysTrueLambda extends i_2 implements l_2 {
    public static final AlwaysTrueLambda INSTANCE = new AlwaysTrueLambda();

    public AlwaysTrueLambda() {
        super(1);
    }

    @Override
    public Object L(Object obj) {
        return Boolean.TRUE;
    }
}
