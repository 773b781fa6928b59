package app.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.melrovio.ua.data.Product;

import app.catalog.ProductAdapter;

import p6.l_2;

/** Forwards a click on the shown image to the adapter's product click callback. */
public final class ProductClickHandler extends q6.i_2 implements l_2 {
    public final ProductAdapter adapter;
    public final Product product;
    /**
     * Passed through unchanged to onProductClick.
     */
    public final int position;

    public ProductClickHandler(ProductAdapter productAdapter, Product product, int i) {
        super(1);
        this.adapter = productAdapter;
        this.product = product;
        this.position = i;
    }

    @Override
    public Object L(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ProductAdapter.Callbacks callbacks = this.adapter.callbacks;
        // If the adapter has no callbacks set, the click is ignored.
        if (callbacks != null) {
            callbacks.onProductClick(this.product, this.position);
        }
        return f6.l_2.a;
    }
}
