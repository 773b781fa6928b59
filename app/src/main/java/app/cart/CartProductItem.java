/*
 * Wraps one ProductInOrder as a list item. getStableId gives it an identity from the product id,
 * and isSameContent compares it field by field with another item of the same class.
 */
package app.cart;

import com.melrovio.ua.data.ProductInOrder;

import app.ui.decoration.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A list item wrapping one product in an order.
 */
public final class CartProductItem implements ListItem {
    public final ProductInOrder productInOrder;

    public CartProductItem(ProductInOrder productInOrder) {
        Intrinsics.checkNotNullParameter(productInOrder, "productInOrder");
        this.productInOrder = productInOrder;
    }

    @Override // app.ui.decoration.ListItem
    public String getStableId() {
        // The product id as decimal text. For example, id 123456 gives "123456".
        return String.valueOf(this.productInOrder.product.id);
    }

    @Override // app.ui.decoration.ListItem
    public boolean isSameContent(Object obj) {
        if (!(obj instanceof CartProductItem) || !Intrinsics.areEqual(this.productInOrder.product.name, ((CartProductItem) obj).productInOrder.product.name)) {
            return false;
        }
        ProductInOrder productInOrder = this.productInOrder;
        if (productInOrder.product.brandId != ((CartProductItem) obj).productInOrder.product.brandId || productInOrder.size.optionId != ((CartProductItem) obj).productInOrder.size.optionId || !Intrinsics.areEqual(productInOrder.availableAmount, ((CartProductItem) obj).productInOrder.availableAmount)) {
            return false;
        }
        ProductInOrder current = this.productInOrder;
        return current.desiredAmount == ((CartProductItem) obj).productInOrder.desiredAmount && current.getSalePrice() == ((CartProductItem) obj).productInOrder.getSalePrice() && this.productInOrder.getPrice() == ((CartProductItem) obj).productInOrder.getPrice() && this.productInOrder.getSale() == ((CartProductItem) obj).productInOrder.getSale();
    }
}
