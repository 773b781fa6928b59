/*
 * A one-argument predicate, shared through a single instance, that findBuiltinOverride passes to
 * k8.a_2.c as its match test. A descriptor passes only if c7.g_2.A holds, its name is in c0_2.f,
 * and a descriptor found through k8.a_2.c with an i_2 test yields a non-null k7.f_2.m signature,
 * so that a parameter kind can be chosen.
 */
package typemapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import typemapping.c0_2;
import typemapping.h_2;
import typemapping.i_2;

public final class BuiltinOverrideCheck extends Lambda implements Function1 {

    public static final BuiltinOverrideCheck instance = new BuiltinOverrideCheck();

    public BuiltinOverrideCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 descriptor = (f7.b_2) o;
        Intrinsics.checkNotNullParameter(descriptor, "it");
        boolean builtIn = c7.g_2.A(descriptor);
        boolean result = true;
        if (builtIn) {
            h_2 renamedMethods = h_2.m;
            Intrinsics.checkNotNullParameter(descriptor, "<this>");
            boolean contains = c0_2.f.contains(descriptor.getName());
            c0_2.b_2 parameterKind = null;
            if (contains) {
                f7.b_2 overridden = k8.a_2.c(descriptor, false, new i_2(renamedMethods), 1);
                String signature;
                if (overridden == null) {
                    signature = null;
                } else {
                    signature = k7.f_2.m(overridden);
                }
                if (signature != null) {
                    Intrinsics.checkNotNullParameter(signature, "builtinSignature");
                    // The kind is picked in this order: ONE_COLLECTION_PARAMETER when c0_2.c lists
                    // the signature, OBJECT_PARAMETER_GENERIC when the c0_2.e lookup gives NULL,
                    // and non-generic otherwise; every branch yields a kind.
                    parameterKind = ((ArrayList) c0_2.c).contains(signature) ? c0_2.b_2.ONE_COLLECTION_PARAMETER
                            : (c0_2.c_2) g6.y_2.W(c0_2.e, signature) == c0_2.c_2.NULL ? c0_2.b_2.OBJECT_PARAMETER_GENERIC
                            : c0_2.b_2.OBJECT_PARAMETER_NON_GENERIC;
                }
            }
            // The kind stays null only when the name test or the signature search failed.
            if (parameterKind == null) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
