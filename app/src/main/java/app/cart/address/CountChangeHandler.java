/*
 * Forwards a new quantity from a count control to the ProductItem's onCountChangedWithIndex,
 * passing the product's id and sizeId along with the count.
 */
package app.cart.address;

import app.cart.UiCartItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountChangeHandler extends Lambda implements Function1 {

    public final ProductItem item;
    public final UiCartItem product;

    public CountChangeHandler(ProductItem item, UiCartItem product) {
        super(1);
        this.item = item;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj) {
        int count = ((Number) obj).intValue();
        this.item.onCountChangedWithIndex.invoke(this.product.id, this.product.sizeId, count);
        return Unit.INSTANCE;
    }
}
