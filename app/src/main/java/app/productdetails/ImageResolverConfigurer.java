package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.melrovio.de.R;

/**
 * Configures a product card image load against the holder's imageView.
 */
public final class ImageResolverConfigurer extends q6.i_2 implements p6.l_2 {
    public final ProductViewHolder holder;

    @Override
    public Object L(Object obj) {
        f2.i_2.a_2 load = (f2.i_2.a_2) obj;
        Intrinsics.checkNotNullParameter(load, "$this$load");

        load.b(R.drawable.placeholder_photo);
        int defaultSize = g2.j_2.b;
        ImageView imageView = this.holder.imageView;
        Intrinsics.checkNotNullParameter(imageView, "view");
        g2.f_2<ImageView> resolver = new g2.f_2<>(imageView, true);
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        load.o = resolver;
        load.H = null;
        load.I = null;
        load.J = null;
        return f6.l_2.a;
    }

    public ImageResolverConfigurer(ProductViewHolder productViewHolder) {
        super(1);
        this.holder = productViewHolder;
    }

}
