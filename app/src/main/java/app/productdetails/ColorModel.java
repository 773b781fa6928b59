/*
 * Value object that pairs a product with a selection flag. Two models are equal only when both the
 * product and the flag match, and the hash mixes both.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.ua.data.Product;

public final class ColorModel {
    public final Product product;
    public final boolean isSelected;

    public ColorModel(Product product, boolean isSelected) {
        this.product = product;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorModel)) {
            return false;
        }

        ColorModel colorModel = (ColorModel) obj;
        if (!Intrinsics.areEqual(this.product, colorModel.product)) {
            return false;
        }
        if (this.isSelected != colorModel.isSelected) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Example: a product hashing to 10 gives 311 when selected and 310 when not.
        int productHash = this.product.hashCode() * 31;
        int selectedHash = this.isSelected ? 1 : 0;
        return productHash + selectedHash;
    }

    @Override
    public String toString() {
        StringBuilder v = new StringBuilder("ColorModel(product=");
        v.append(this.product);
        v.append(", isSelected=");
        return v.append(this.isSelected).append(')').toString();
    }

}
