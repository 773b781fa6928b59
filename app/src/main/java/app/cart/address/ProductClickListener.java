/*
 * Click listener for a cart product row: kind 0 passes the product id to onCountChanged, and any
 * other kind passes it to onRemove.
 */
package app.cart.address;

import android.view.View;

import app.cart.UiCartItem;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the count callback and every other value removes the line, so a new action
     * needs its own case ahead of default.
     */
    public final int kind;
    public final ProductItem item;
    public final UiCartItem product;

    public ProductClickListener(ProductItem item, UiCartItem product, int kind) {
        this.kind = kind;
        this.item = item;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        ProductItem item = this.item;
        UiCartItem product = this.product;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(product, "$product");
                item.onCountChanged.invoke(product.id);
                break;
            default:
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(product, "$product");
                item.onRemove.invoke(product.id);
                break;
        }
    }
}
