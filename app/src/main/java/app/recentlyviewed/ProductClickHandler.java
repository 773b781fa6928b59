/*
 * Wraps a product and its position as a one-argument Kotlin function. When invoked with the
 * clicked View, it calls onProductClick on the adapter's current listener.
 */
package app.recentlyviewed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.melrovio.ua.data.Product;

import app.catalog.ProductAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Forwards a click on the shown image to the adapter's product click callback. */
public final class ProductClickHandler extends Lambda implements Function1 {
    public final ProductAdapter adapter;
    public final Product product;
    public final int position;

    public ProductClickHandler(ProductAdapter productAdapter, Product product, int i) {
        super(1);
        this.adapter = productAdapter;
        this.product = product;
        this.position = i;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a View: another type fails the cast, and null fails the check.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ProductAdapter.ProductActionListener callbacks = this.adapter.listener;
        // The listener is read at click time, so a listener set or cleared after binding takes
        // effect. When none is set, the click is dropped.
        if (callbacks != null) {
            callbacks.onProductClick(this.product, this.position);
        }
        return Unit.INSTANCE;
    }
}
