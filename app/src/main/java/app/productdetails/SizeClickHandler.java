package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import app.screens.sizes.SizeItem;

/**
 * Passes the clicked size's id to the fragment, which does the selection itself.
 */
public final class SizeClickHandler extends q6.i_2 implements p6.l_2 {
    public final ProductDetailFragment fragment;

    public SizeClickHandler(ProductDetailFragment productDetailFragment) {
        super(1);
        this.fragment = productDetailFragment;
    }

    @Override
    public Object L(Object obj) {
        SizeItem sizeItem = (SizeItem) obj;
        Intrinsics.checkNotNullParameter(sizeItem, "it");
        this.fragment.selectSizeById(sizeItem.size.id);
        return f6.l_2.a;
    }
}
