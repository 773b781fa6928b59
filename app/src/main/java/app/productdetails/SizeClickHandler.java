/*
 * Bridges a size-list tap to the fragment. The optionId of the SizeItem's nested size is what gets
 * handed on.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import app.screens.sizes.SizeItem;

/**
 * Passes the clicked size's id to the fragment, which does the selection itself.
 */
public final class SizeClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProductDetailFragment fragment;

    public SizeClickHandler(ProductDetailFragment productDetailFragment) {
        super(1);
        this.fragment = productDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for anything but a SizeItem, and a null item fails
        // the check on the next line.
        SizeItem sizeItem = (SizeItem) obj;
        Intrinsics.checkNotNullParameter(sizeItem, "it");
        this.fragment.selectSizeById(sizeItem.size.optionId);
        return kotlin.Unit.INSTANCE;
    }
}
