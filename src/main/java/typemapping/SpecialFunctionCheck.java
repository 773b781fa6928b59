/*
 * A one-argument predicate, shared through a single instance, that findOverriddenBuiltin uses for
 * n0_2 descriptors; any other argument makes the cast throw ClassCastException.
 */
package typemapping;

import f7.n0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import typemapping.f_2;
import typemapping.g_2;

public final class SpecialFunctionCheck extends Lambda implements Function1 {

    public static final SpecialFunctionCheck instance = new SpecialFunctionCheck();

    public SpecialFunctionCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 descriptor = (f7.b_2) o;
        Intrinsics.checkNotNullParameter(descriptor, "it");
        g_2 genericMethods = g_2.m;
        n0_2 functionDescriptor = (n0_2) descriptor;
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        // The && skips the k8.a_2.c search whenever c7.g_2.A fails; otherwise the search uses an
        // f_2 test built from this same function.
        return c7.g_2.A(functionDescriptor) && k8.a_2.c(functionDescriptor, false, new f_2(functionDescriptor), 1) != null;
    }
}
