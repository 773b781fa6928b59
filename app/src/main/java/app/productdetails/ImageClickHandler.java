/*
 * A one-argument click callback that opens the fragment's gallery over a fixed image list at a
 * fixed index. ImageLoadHandler creates one per pager image and passes that image's position.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.product.data.ProductLink;

import java.util.List;

/**
 * Holds the image list and index fixed at creation. A click opens the gallery at that index.
 */
public final class ImageClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProductDetailFragment fragment;
    public final List<ProductLink> images;
    public final int position;

    public ImageClickHandler(ProductDetailFragment productDetailFragment, List<ProductLink> list, int index) {
        super(1);
        this.fragment = productDetailFragment;
        this.images = list;
        this.position = index;
    }

    @Override
    public Object invoke(Object obj) {
        // The clicked view is only null-checked. The gallery call ignores it, so any view reaching
        // this callback opens the same position.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.fragment.showGallery(this.images, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
