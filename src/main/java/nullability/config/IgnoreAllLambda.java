package nullability.config;

import f6.l_2;
import p6.q_2;
import q6.i_2;

/**
 * Shared three-argument function that ignores its arguments and returns one fixed value.
 */
public final class IgnoreAllLambda extends i_2 implements q_2 {
    public static final IgnoreAllLambda INSTANCE = new IgnoreAllLambda();

    public IgnoreAllLambda() {
        super(3);
    }

    @Override
    public Object B(Object obj, Object obj2, Object obj3) {
        return l_2.a;
    }
}
