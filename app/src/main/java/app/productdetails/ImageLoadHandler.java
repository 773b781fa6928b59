/*
 * Binds one pager image: given an ImageView, a URL and a position, it loads the URL into the view.
 * The click handler it attaches carries the whole image list and that position.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import app.image.ImageLoader;
import app.product.data.ProductLink;

import java.util.List;

public final class ImageLoadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ProductDetailFragment fragment;
    public final List<ProductLink> images;

    public ImageLoadHandler(ProductDetailFragment productDetailFragment, List<ProductLink> list) {
        super(3);
        this.fragment = productDetailFragment;
        this.images = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ImageView imageView = (ImageView) obj;
        String url = (String) obj2;
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        new ImageLoader().load(this.fragment.requireActivity(), imageView, url, new ImageClickHandler(this.fragment, this.images, position));
        return kotlin.Unit.INSTANCE;
    }
}
