/*
 * Turns a signal into a call to the ProductItem's onSizeChanged with the product's id and sizeId.
 * The Unit argument carries no data, but it is cast and null-checked, so any other value throws.
 */
package app.cart.address;

import app.cart.UiCartItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductChangeHandler extends Lambda implements Function1 {

    public final ProductItem item;
    public final UiCartItem product;

    public ProductChangeHandler(ProductItem item, UiCartItem product) {
        super(1);
        this.item = item;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj) {
        Object it = (Unit) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.item.onSizeChanged.invoke(this.product.id, this.product.sizeId);
        return Unit.INSTANCE;
    }
}
