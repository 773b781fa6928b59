/*
 * List entry for one cart product, pairing the UiCartItem and its stock state with the callbacks
 * that the row's listeners and handlers call. getStableId matches entries across list updates by
 * product id, and isSameContent then tells whether the row's shown data changed.
 */
package app.cart.address;

import app.cart.UiCartItem;
import app.ui.decoration.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ProductItem implements ListItem {

    public final UiCartItem product;
    public final boolean inStock;
    public final Function1<Integer, Unit> onCountChanged;
    /**
     * Receives the id, the sizeId and the new count, in that order, from CountChangeHandler.
     */
    public final Function3<Integer, Integer, Integer, Unit> onCountChangedWithIndex;
    public final Function2<Integer, Integer, Unit> onSizeChanged;
    public final Function1<Integer, Unit> onRemove;

    public ProductItem(
            UiCartItem product,
            boolean inStock,
            Function1<? super Integer, Unit> onCountChanged,
            Function3<? super Integer, ? super Integer, ? super Integer, Unit> onCountChangedWithIndex,
            Function2<? super Integer, ? super Integer, Unit> onSizeChanged,
            Function1<? super Integer, Unit> onRemove) {
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
        this.inStock = inStock;
        this.onCountChanged = (Function1<Integer, Unit>) onCountChanged;
        this.onCountChangedWithIndex = (Function3<Integer, Integer, Integer, Unit>) onCountChangedWithIndex;
        this.onSizeChanged = (Function2<Integer, Integer, Unit>) onSizeChanged;
        this.onRemove = (Function1<Integer, Unit>) onRemove;
    }

    @Override
    public final String getStableId() {
        return String.valueOf(this.product.id);
    }

    @Override
    public final boolean isSameContent(Object obj) {
        // Compares the product with equals and compares inStock, leaving the callbacks out, so two
        // items with equal data but different lambdas count as the same content.
        return obj instanceof ProductItem &&
                Intrinsics.areEqual(
                        this.product,
                        ((ProductItem) obj).product) &&
                this.inStock == ((ProductItem) obj).inStock;
    }
}
