/*
 * Maps a visited descriptor to a reflection object tied to the container given at construction.
 * The visits b, c and i all delegate to j, which wraps the descriptor in s_2. Property visits in e
 * pick one of six classes, and every other visit method returns null.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

import reflect.a0_2;
import reflect.m0_2;
import reflect.o_2;
import reflect.s_2;
import reflect.t_2;
import reflect.u_2;
import reflect.v_2;
import reflect.y_2;

/** Creates the reflection object for a visited function or property; other descriptors yield null. */
public class PropertyVisitor implements f7.m_2 {
    public final o_2 container;

    public PropertyVisitor(o_2 container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
    }

    @Override
    public Object b(f7.j0_2 descriptor, Object data) {
        return j(descriptor, data);
    }

    @Override
    public Object c(f7.j_2 descriptor, Object data) {
        return j(descriptor, data);
    }

    @Override
    public Object e(f7.h0_2 descriptor, Object data) {
        // The data argument is only cast and null-checked, and it has no other effect on the
        // result.
        Intrinsics.checkNotNullParameter((f6.l_2) data, "data");
        i7.e0_2 propertyDescriptor = (i7.e0_2) descriptor;
        // The property class is picked by how many of the two fields are set and by the flag below.
        int count = (propertyDescriptor.y != null ? 1 : 0) + (propertyDescriptor.z != null ? 1 : 0);
        // Example: with this flag set and both y and z non-null, count is 2 and a v_2 is built.
        // With the flag clear and only y set, count is 1 and an a0_2 is built.
        if (((i7.p0_2) descriptor).l) {
            if (count == 0) {
                return new t_2<>(this.container, descriptor);
            }
            if (count == 1) {
                return new u_2<>(this.container, descriptor);
            }
            if (count == 2) {
                return new v_2<>(this.container, descriptor);
            }
        } else {
            if (count == 0) {
                return new y_2<>(this.container, descriptor);
            }
            if (count == 1) {
                return new a0_2<>(this.container, descriptor);
            }
            if (count == 2) {
                // The flag-clear case with both fields set yields PropertyImpl, whose getter takes
                // two arguments.
                return new PropertyImpl<>(this.container, descriptor);
            }
        }
        throw new m0_2("Unsupported property: " + descriptor);
    }

    @Override
    public Object i(f7.i0_2 descriptor, Object data) {
        return j(descriptor, data);
    }

    @Override
    public Object j(f7.u_2 descriptor, Object data) {
        f6.l_2 unit = (f6.l_2) data;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(unit, "data");
        // Every function-like descriptor gets a new s_2 bound to this visitor's container. The
        // data argument must be non-null, although it is only checked.
        return new s_2(this.container, descriptor);
    }

    @Override
    public Object a(f7.e_2 descriptor, Object data) {
        // This descriptor kind yields no object, as do the remaining visit methods below, so
        // callers must handle a null result.
        return null;
    }

    @Override
    public Object d(f7.k0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object f(f7.w0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object g(f7.e0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object h(f7.y_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object k(f7.s0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object l(f7.t0_2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object m(f7.a0_2 descriptor, Object data) {
        return null;
    }
}
