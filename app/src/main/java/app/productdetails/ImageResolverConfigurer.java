/*
 * Applied to a Coil request builder, it sets the photo placeholder and asks Coil to size the
 * decoded image from the holder's imageView instead of the source dimensions.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.melrovio.de.R;

/**
 * Configures a product card image load against the holder's imageView.
 */
public final class ImageResolverConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProductViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        coil.request.ImageRequest.Builder load = (coil.request.ImageRequest.Builder) obj;
        Intrinsics.checkNotNullParameter(load, "$this$load");

        load.placeholder(R.drawable.placeholder_photo);
        ImageView imageView = this.holder.imageView;
        Intrinsics.checkNotNullParameter(imageView, "view");
        // Passing true makes the resolver measure the view with its padding subtracted, so a view
        // with padding gets a smaller target size.
        coil.size.ViewSizeResolver<ImageView> resolver = coil.size.ViewSizeResolver.create(imageView, true);
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        load.size(resolver);
        return kotlin.Unit.INSTANCE;
    }

    public ImageResolverConfigurer(ProductViewHolder productViewHolder) {
        super(1);
        this.holder = productViewHolder;
    }

}
