/*
 * Static helpers that relate a descriptor to a built-in declaration it overrides.
 * findOverriddenBuiltin filters by name lists, then searches with a predicate chosen by the
 * descriptor's kind. getBuiltinSignature and findBuiltinOverride both build on it, and
 * findBuiltinOverride adds a fallback search with BuiltinOverrideCheck. hasMatchingSuperclass
 * climbs a class's superclasses and walks each one's supertypes breadth-first, looking for the
 * type that declares a given callable. The helpers keep no state of their own.
 */
package typemapping;

import f7.g0_2;
import f7.h0_2;
import f7.n0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import typemapping.c0_2;
import typemapping.g_2;
import typemapping.h_2;
import typemapping.j_2;
import typemapping.l_2;

import u8.a1_2;
import u8.c1_2;
import u8.e0_2;
import u8.e1_2;
import u8.i1_2;
import u8.l0_2;
import u8.u0_2;
import u8.w0_2;
import u8.x0_2;

public final class BuiltinSignaturesKt {

    /**
     * Returns a string only when c7.g_2.A holds, findOverriddenBuiltin finds a match, and k8.a_2.m
     * of that match is an h0_2 or an n0_2; any other outcome returns null.
     */
    public static final String getBuiltinSignature(f7.b_2 callableMemberDescriptor) {
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
        f7.b_2 overriddenBuiltin = c7.g_2.A(callableMemberDescriptor)
                ? findOverriddenBuiltin(callableMemberDescriptor)
                : null;
        f7.b_2 descriptor = overriddenBuiltin == null ? null : k8.a_2.m(overriddenBuiltin);

        if (descriptor == null) {
            return null;
        }

        String str = null;
        if (descriptor instanceof h0_2) {
            str = l_2.a.a(descriptor);
        } else if (descriptor instanceof n0_2) {
            g_2 genericMethods = g_2.m;
            n0_2 functionDescriptor = (n0_2) descriptor;
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            Map<String, d8.e_2> specialSignatures = c0_2.j;
            String name = k7.f_2.m(functionDescriptor);
            // A null k7.f_2.m key and a key missing from c0_2.j both leave str null; a hit returns
            // the entry's d() text.
            d8.e_2 jvmName = name == null ? null : (d8.e_2) ((LinkedHashMap) specialSignatures).get(name);
            if (jvmName != null) {
                str = jvmName.d();
            }
        }
        return str;
    }

    /**
     * Two gates: the name must be in c0_2.k, or the name of k8.a_2.m(descriptor) must be in j_2.e;
     * otherwise null is returned without searching.
     */
    public static final <T extends f7.b_2> T findOverriddenBuiltin(T descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        c0_2.a_2 overriddenBuiltinStrategy = c0_2.a;
        List<d8.e_2> names = c0_2.k;
        boolean contains = ((ArrayList) names).contains(descriptor.getName());

        if (!contains) {
            j_2 specialProperties = j_2.a;
            if (!j_2.e.contains(k8.a_2.m(descriptor).getName())) {
                return null;
            }
        }
        Function1 check;
        // h0_2 and g0_2 descriptors search with OriginalMapper, n0_2 descriptors with
        // SpecialFunctionCheck, and every other kind returns null.
        if (descriptor instanceof h0_2 || descriptor instanceof g0_2) {
            check = OriginalMapper.instance;
        } else {
            if (!(descriptor instanceof n0_2)) {
                return null;
            }
            check = SpecialFunctionCheck.instance;
        }
        // The cast to T is unchecked, so callers get back whatever k8.a_2.c finds under the chosen
        // test.
        return (T) k8.a_2.c(descriptor, false, check, 1);
    }

    /**
     * Answers whether some superclass above classDescriptor reaches, through its supertypes, the
     * type constructor of the class declaring specialCallableDescriptor; for the first such
     * superclass it returns the negation of c7.g_2.A. p7.d_2 superclasses are skipped, and running
     * out of superclasses gives false.
     */
    public static final boolean hasMatchingSuperclass(f7.e_2 classDescriptor, f7.a_2 specialCallableDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(specialCallableDescriptor, "specialCallableDescriptor");
        e0_2 substituted = ((f7.e_2) specialCallableDescriptor.c()).A();
        Intrinsics.checkNotNullExpressionValue(substituted, "specialCallableDescriptor.containingDeclaration as ClassDescriptor).defaultType");

        while (true) {
            // Moves up before testing, so the starting class itself is never checked.
            classDescriptor = g8.g_2.l(classDescriptor);
            if (classDescriptor == null) {
                return false;
            }
            if (!(classDescriptor instanceof p7.d_2)) {
                l0_2 supertype = classDescriptor.A();
                e0_2 substitution = null;
                if (supertype == null) {
                    v8.p_2.a(0);
                    // throw null raises a NullPointerException, so a missing type ends the call.
                    throw null;
                }
                i1_2 invariant = i1_2.INVARIANT;

                // Breadth-first walk over the supertypes, keeping the path to each one
                ArrayDeque queue = new ArrayDeque<>();
                // Each node holds a type and its parent node; the root has no parent, and that
                // ends the walk back later.
                queue.add(new v8.o_2(supertype, null));

                u0_2 subtypeConstructor = substituted.V0();

                while (!queue.isEmpty()) {
                    v8.o_2 pathNode = (v8.o_2) queue.poll();
                    e0_2 superTypeFromQueue = pathNode.a;
                    u0_2 supertypeConstructor = superTypeFromQueue.V0();

                    if (supertypeConstructor == null) {
                        c7.f_2.a(3);
                        throw null;
                    }
                    if (subtypeConstructor == null) {
                        c7.f_2.a(4);
                        throw null;
                    }

                    // The first match in breadth-first order wins, so the matching supertype
                    // fewest steps from the start is used.
                    if (supertypeConstructor.equals(subtypeConstructor)) {
                        e0_2 substituted2 = superTypeFromQueue;
                        boolean isNullable = substituted2.W0();

                        // Substitute back along the path to the starting type
                        while (true) {
                            // Example: on a path Start -> Mid -> Target, the matched type is
                            // substituted first with Mid's arguments and then with Start's, so it
                            // ends up in terms of the starting type.
                            pathNode = pathNode.b;
                            if (pathNode == null) {
                                break;
                            }
                            e0_2 superType = pathNode.a;
                            List<x0_2> collection = superType.U0();

                            boolean hasNonInvariant = false;
                            for (x0_2 projection : collection) {
                                if (projection.c() != invariant) {
                                    hasNonInvariant = true;
                                    break;
                                }
                            }
                            // A non-invariant projection among the arguments needs a capturing
                            // substitution, whose result is unwrapped with z8.d_2.a(...).b; when
                            // all arguments are invariant, a plain substitutor is used.
                            if (hasNonInvariant) {
                                a1_2 capturingSubstitution = h8.d_2.c(w0_2.b.a(superType), false, 1);
                                e0_2 baseSubstituted = new c1_2(capturingSubstitution).i(substituted2, invariant);
                                Intrinsics.checkNotNullExpressionValue(baseSubstituted, "TypeConstructorSubstitution.create(currentType)\n                            .wrapWithCapturingSubstitution().buildSubstitutor()\n                            .safeSubstitute(substituted, Variance.INVARIANT)");
                                substituted2 = (e0_2) z8.d_2.a(baseSubstituted).b;
                            } else {
                                a1_2 typeSubstitution = w0_2.b.a(superType);
                                substituted2 = new c1_2(typeSubstitution).i(substituted2, invariant);
                                Intrinsics.checkNotNullExpressionValue(substituted2, "{\n                    TypeConstructorSubstitution.create(currentType)\n                            .buildSubstitutor()\n                            .safeSubstitute(substituted, Variance.INVARIANT)\n                }");
                            }
                            // Nullability accumulates: the result is nullable if the matched type
                            // or any type on the path is nullable.
                            isNullable = isNullable || superType.W0();
                        }

                        u0_2 substitutedSuperTypeConstructor = substituted2.V0();

                        if (substitutedSuperTypeConstructor == null) {
                            c7.f_2.a(3);
                            throw null;
                        }

                        // Substitution must keep the type constructor; if it changes, an
                        // AssertionError naming both constructors is thrown.
                        if (!substitutedSuperTypeConstructor.equals(subtypeConstructor)) {
                            String message = androidx.activity.result.a_2.a("Type constructors should be equals!\nsubstitutedSuperType: ")
                                    .append(v8.t_2.a(substitutedSuperTypeConstructor)).append(", \n\nsupertype: ").append(v8.t_2.a(subtypeConstructor))
                                    .append(" \n").append(substitutedSuperTypeConstructor.equals(subtypeConstructor)).toString();
                            throw new AssertionError(message);
                        }
                        // e1_2.j applies the accumulated nullability, and break ends the search at
                        // this first match.
                        substitution = e1_2.j(substituted2, isNullable);
                        break;
                    }

                    // Each immediate supertype is queued with the current node as its parent, so a
                    // type reachable by two routes is queued once per route.
                    for (e0_2 supertype2 : supertypeConstructor.g()) {
                        Intrinsics.checkNotNullExpressionValue(supertype2, "immediateSupertype");
                        queue.add(new v8.o_2(supertype2, pathNode));
                    }
                }

                // A null substitution means the queue emptied without a match, and the outer loop
                // climbs to the next superclass.
                if (substitution != null) {
                    return !c7.g_2.A(classDescriptor);
                }
            }
        }
    }

    /**
     * Tries findOverriddenBuiltin first; only when that finds nothing and h_2.m.b accepts the name
     * does it search again with BuiltinOverrideCheck, otherwise it returns null.
     */
    public static final <T extends f7.b_2> T findBuiltinOverride(T descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        T builtinOverride = findOverriddenBuiltin(descriptor);
        if (builtinOverride != null) {
            return builtinOverride;
        }

        h_2 renamedMethods = h_2.m;
        d8.e_2 name = descriptor.getName();

        Intrinsics.checkNotNullExpressionValue(name, "name");
        if (renamedMethods.b(name)) {
            return (T) k8.a_2.c(descriptor, false, BuiltinOverrideCheck.instance, 1);
        }

        return null;
    }
}
