/*
 * Turns a click on a feedback photo, identified by its position, into opening the fragment's
 * gallery over the captured photo list at that index.
 */
package app.productdetails;

import app.product.data.ProductLink;

import java.util.List;

public final class PhotoClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProductDetailFragment fragment;
    public final List<ProductLink> images;

    public PhotoClickHandler(ProductDetailFragment productDetailFragment, List<ProductLink> list) {
        super(1);
        this.fragment = productDetailFragment;
        this.images = list;
    }

    @Override
    public Object invoke(Object obj) {
        int position = ((Number) obj).intValue();
        this.fragment.showGallery(this.images, position);
        return kotlin.Unit.INSTANCE;
    }
}
