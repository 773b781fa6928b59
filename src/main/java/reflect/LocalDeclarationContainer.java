package reflect;

import java.util.Collection;

import reflect.m0_2;
import reflect.o_2;

/** Container for local declarations; every lookup except {@link #C(int)} is unsupported. */
public final class LocalDeclarationContainer extends o_2 {

    /**
     * Single shared instance. It holds no state.
     */
    public static final LocalDeclarationContainer INSTANCE = new LocalDeclarationContainer();

    public final Void throwUnsupported() {
        throw new m0_2("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public Collection<f7.j_2> A() {
        throwUnsupported();
        // Never reached, because throwUnsupported always throws. It only satisfies the declared
        // return type.
        throw null;
    }

    @Override
    public Collection<f7.u_2> B(d8.e_2 name) {
        throwUnsupported();
        throw null;
    }

    @Override
    public Class<?> h() {
        throwUnsupported();
        throw null;
    }

    /**
     * The only lookup that does not throw, and it always returns null.
     */
    @Override
    public f7.h0_2 C(int i) {
        return null;
    }

    @Override
    public Collection<f7.h0_2> F(d8.e_2 name) {
        throwUnsupported();
        throw null;
    }
}
