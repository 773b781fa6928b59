package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import kotlin.jvm.functions.Function3;

/**
 * Adapts a three-argument call (image view, url, number) into onImageBound. It adds the
 * placeholder's product and the source holder's adapter position (the list position) to the
 * arguments; the number is the photo's position.
 */
public final class ImageLoadAction extends kotlin.jvm.internal.Lambda implements Function3 {
    public final ProductAdapter.ProductActionListener callback;
    public final CatalogItem.ProductItem placeholder;
    public final ProductAdapter.ProductViewHolder source;

    public ImageLoadAction(ProductAdapter.ProductActionListener callback, CatalogItem.ProductItem placeholder, ProductAdapter.ProductViewHolder source) {
        super(3);
        this.callback = callback;
        this.placeholder = placeholder;
        this.source = source;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ImageView imageView = (ImageView) obj;
        String url = (String) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        ProductAdapter.ProductActionListener productActionListener = this.callback;
        // With no callback set, the call does nothing and still returns Unit.
        if (productActionListener != null) {
            productActionListener.onImageBound(imageView, url, this.placeholder.product, this.source.getAdapterPosition(), intValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
