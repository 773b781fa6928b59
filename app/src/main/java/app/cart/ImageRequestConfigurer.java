package app.cart;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Configures an image load request. The transformation list is replaced only when applyTransform
 * is false.
 */
public final class ImageRequestConfigurer extends q6.i_2 implements p6.l_2 {
    public final boolean applyTransform;

    @Override
    public Object L(Object obj) {
        f2.i_2.a_2 load = (f2.i_2.a_2) obj;
        Intrinsics.checkNotNullParameter(load, "$this$load");

        if (!this.applyTransform) {
            i2.c_2[] transformations = {new i2.b_2()};
            Intrinsics.checkNotNullParameter(transformations, "transformations");
            List list = g6.i_2.h0(transformations);
            Intrinsics.checkNotNullParameter(list, "transformations");
            // This overwrites k with a one-element list built from i2.b_2.
            load.k = g6.o_2.G0(list);
        }
        return f6.l_2.a;
    }

    public ImageRequestConfigurer(boolean z) {
        super(1);
        this.applyTransform = z;
    }

}
