package app.productdetails;

import app.product.data.ProductLink;

import java.util.List;

/**
 * Receives the clicked position and opens the gallery there, over the photo list captured at
 * creation.
 */
public final class PhotoClickHandler extends q6.i_2 implements p6.l_2 {
    public final ProductDetailFragment fragment;
    public final List<ProductLink> images;

    public PhotoClickHandler(ProductDetailFragment productDetailFragment, List<ProductLink> list) {
        super(1);
        this.fragment = productDetailFragment;
        this.images = list;
    }

    @Override
    public Object L(Object obj) {
        int position = ((Number) obj).intValue();
        ProductDetailFragment.showGallery(this.fragment, this.images, position);
        return f6.l_2.a;
    }
}
