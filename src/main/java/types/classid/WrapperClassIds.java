package types.classid;

import d8.a_2;
import d8.b_2;

import java.util.LinkedHashSet;
import java.util.Set;

import typemapping.z_2;

import app.cart.a1_2;

public final class WrapperClassIds {

    public static final Set<a_2> ids;
    public static final WrapperClassIds NONE = null;

    static
    {
        Iterable names = a1_2.z(new b_2[]{z_2.a,
                z_2.h, z_2.i, z_2.c, z_2.d, z_2.f});

        // LinkedHashSet keeps the order of the names listed above and drops duplicate ids.
        ids = new LinkedHashSet<>();

        for (b_2 name : (Iterable<b_2>) names)
        {
            a_2 classId = a_2.l(name);
            ids.add(classId);
        }
    }
}
