/*
 * A stateless one-argument function, shared through the static instance, that answers whether a
 * callable member descriptor resolves to a builtin special property.
 */
package typemapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

/**
 * Override predicate for property and accessor descriptors: applies hasBuiltinSpecialPropertyFqName
 * to the getPropertyIfAccessor form of the argument.
 */
public final class OriginalMapper extends Lambda implements Function1 {

    public static final OriginalMapper instance = new OriginalMapper();

    public OriginalMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a callable member descriptor fails this cast with
        // ClassCastException; a null passes the cast and is then rejected by the null check.
        kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) o;
        Intrinsics.checkNotNullParameter(descriptor, "it");
        // A property accessor is swapped for its property before the check, so a getter and its
        // property get the same answer, returned as a boxed Boolean.
        return ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(DescriptorUtilsKt.getPropertyIfAccessor(descriptor));
    }
}
