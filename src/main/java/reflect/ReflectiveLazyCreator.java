package reflect;

import p6.a_2;

import q6.i_2;

import reflect.a0_2;

/** Lazily reads the value computed by {@code J()} of the given property. */
public final class ReflectiveLazyCreator extends i_2 implements a_2 {
    public final a0_2 property;

    public ReflectiveLazyCreator(a0_2 property) {
        super(0);
        this.property = property;
    }

    @Override
    public Object h() {
        // Computes nothing itself. Each h() call goes straight to the property's J().
        return this.property.J();
    }
}
