package typemapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import typemapping.l_2;

/**
 * Override predicate for h0_2 and g0_2 descriptors: applies l_2.a.b to the k8.a_2.m form of the
 * argument.
 */
public final class OriginalMapper extends Lambda implements Function1 {

    public static final OriginalMapper instance = new OriginalMapper();

    public OriginalMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 descriptor = (f7.b_2) o;
        Intrinsics.checkNotNullParameter(descriptor, "it");
        return l_2.a.b(k8.a_2.m(descriptor));
    }
}
