/*
 * Represents a reflected property whose getter takes two arguments, typed D and E, and yields a V.
 * The getter is a PropertyGetter built by GetterInitializer, held in _getter and reached through
 * M. The backing Java field is computed by J through FieldInitializer, passed with
 * LazyThreadSafetyMode.PUBLICATION. A call to D on either the property or its getter ends in
 * callGetter, which passes both arguments to g on the getter M returns.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

import p6.p_2;

import reflect.c0_2;
import reflect.o0_2;
import reflect.o_2;

public class PropertyImpl<D, E, V> extends c0_2<V> implements p_2 {

    /**
     * Built with a GetterInitializer whose h creates a PropertyGetter bound to this property. Read
     * only through M, which casts the value the holder returns.
     */
    public final o0_2.b_2<PropertyGetter<D, E, V>> _getter;
    public final f6.c_2<Field> javaField;

    public static final class PropertyGetter<D, E, V> extends c0_2.b_2<V> implements p_2 {

        public final PropertyImpl<D, E, V> property;

        /**
         * Null-checks the property and stores it with its value type widened to V by an unchecked
         * cast.
         */
        public PropertyGetter(PropertyImpl<D, E, ? extends V> propertyImpl) {
            super();
            Intrinsics.checkNotNullParameter(propertyImpl, "property");
            this.property = (PropertyImpl<D, E, V>) propertyImpl;
        }

        @Override
        public c0_2 K() {
            // K here and x below both return the owning property, so the getter and the property
            // refer to each other.
            return this.property;
        }

        @Override
        public w6.k_2 x() {
            return this.property;
        }

        @Override
        public Object D(Object obj, Object obj2) {
            return this.property.callGetter((D) obj, (E) obj2);
        }
    }

    public PropertyImpl(o_2 container, f7.h0_2 descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        final class GetterInitializer extends q6.i_2 implements p6.a_2 {
            @Override
            public Object h() {
                return new PropertyGetter<>(PropertyImpl.this);
            }

            public GetterInitializer() {
                super(0);
            }
        }
        this._getter = new o0_2.b_2<>(new GetterInitializer());
        final class FieldInitializer extends q6.i_2 implements p6.a_2 {
            @Override
            public Object h() {
                return PropertyImpl.this.J();
            }

            public FieldInitializer() {
                super(0);
            }
        }
        this.javaField = m2.a_2.x(kotlin.LazyThreadSafetyMode.PUBLICATION, new FieldInitializer());
    }

    @Override
    public Object D(Object obj, Object obj2) {
        return callGetter((D) obj, (E) obj2);
    }

    public V callGetter(D d, E e) {
        return M().g(d, e);
    }

    @Override
    public PropertyGetter<D, E, V> M() {
        Object getter = this._getter.h();
        // Throws if the holder yields null, so the cast below always receives a getter.
        Intrinsics.checkNotNullExpressionValue(getter, "_getter()");
        return (PropertyGetter) getter;
    }

    @Override
    public w6.k_2.b_2 m() {
        return M();
    }
}
