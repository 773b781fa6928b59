package reflect;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.KProperty1Impl;

/** Lazily creates the getter of the given property. */
public final class ReflectiveLazyGetter extends Lambda implements Function0 {
    public final KProperty1Impl property;

    public ReflectiveLazyGetter(KProperty1Impl property) {
        super(0);
        this.property = property;
    }

    @Override
    public Object invoke() {
        // Each invoke() call creates a new getter bound to this property.
        return new KProperty1Impl.Getter<>(this.property);
    }
}
