/*
 * Image-tap callback that ProductActionHandler.onImageBound gives to ImageLoader. When invoked
 * with the tapped view, it reads the adapter's listener at tap time and passes the stored product
 * and list position to onProductClick. It does nothing if no listener is set, and always returns
 * Unit.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.melrovio.ua.data.Product;

public final class ProductImageClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProductAdapter catalog;
    public final Product product;
    public final int position;

    public ProductImageClickListener(ProductAdapter productAdapter, Product product, int i) {
        super(1);
        this.catalog = productAdapter;
        this.product = product;
        this.position = i;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ProductAdapter.ProductActionListener productActionListener = this.catalog.listener;
        if (productActionListener != null) {
            productActionListener.onProductClick(this.product, this.position);
        }
        return kotlin.Unit.INSTANCE;
    }
}
