package reflect;

import p6.a_2;

import q6.i_2;

import reflect.a0_2;

/** Lazily creates the getter of the given property. */
public final class ReflectiveLazyGetter extends i_2 implements a_2 {
    public final a0_2 property;

    public ReflectiveLazyGetter(a0_2 property) {
        super(0);
        this.property = property;
    }

    @Override
    public Object h() {
        // Each h() call creates a new getter bound to this property.
        return new a0_2.a_2<>(this.property);
    }
}
