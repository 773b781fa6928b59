/*
 * Holds a cart's items in two lists, products and notAvailableProducts, as an immutable value
 * whose equality, hash and text form cover both lists. The no-argument constructor builds an empty
 * cart.
 */
package app.cart;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class UiCartProducts {
    public final List<UiCartItem> notAvailableProducts;
    public final List<UiCartItem> products;

    public UiCartProducts() {
        EmptyList products = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(products, "notAvailableProducts");
        this.products = products;
        // Both fields point to the one shared Kotlin EmptyList instance.
        this.notAvailableProducts = this.products;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiCartProducts)) {
            return false;
        }
        UiCartProducts uiCartProducts = (UiCartProducts) obj;
        // Lists compare by their elements in order, so two carts built from different list objects
        // holding equal items are equal.
        return Intrinsics.areEqual(this.products, uiCartProducts.products) && Intrinsics.areEqual(this.notAvailableProducts, uiCartProducts.notAvailableProducts);
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1, so an empty cart gives 1 * 31 + 1 = 32.
        return this.notAvailableProducts.hashCode() + (this.products.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UICartProducts(products=");
        builder.append(this.products);
        builder.append(", notAvailableProducts=");
        builder.append(this.notAvailableProducts);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Both lists are stored as passed, with no null check and no copy.
     */
    public UiCartProducts(List<UiCartItem> products, List<UiCartItem> notAvailableProducts) {
        this.products = products;
        this.notAvailableProducts = notAvailableProducts;
    }
}
