/*
 * Carries the display data of one cart row: product and size ids, image, title, an optional color,
 * size, visibility flags, price and old price strings, count and maxCount, and a favourite flag.
 * All fields are final and set once by the constructor. The constructor rejects null for every
 * String except color. equals compares all thirteen fields, hashCode folds them with multiplier 31
 * in constructor order, and toString lists them in that same order.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class UiCartItem {
    public final int count;
    public final String color;
    public final String image;
    public final boolean isColorVisible;
    public final boolean isFavorite;
    public final boolean isSizeVisible;
    public final String oldPrice;
    public final String price;
    public final String size;
    public final String title;
    /**
     * id and sizeId both take part in equality, so the same id with two different sizeIds gives
     * two unequal items.
     */
    public final int id;
    public final int maxCount;
    public final int sizeId;

    /**
     * color is the only String not passed to Intrinsics.checkNotNullParameter; hashCode maps it, like the other strings,
     * to 0 when null.
     */
    public UiCartItem(int id, int sizeId, String image, String title, String color, boolean isColorVisible, String size, boolean isSizeVisible, String price, String oldPrice, int count, int maxCount, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
        this.id = id;
        this.sizeId = sizeId;
        this.image = image;
        this.title = title;
        this.color = color;
        this.isColorVisible = isColorVisible;
        this.size = size;
        this.isSizeVisible = isSizeVisible;
        this.price = price;
        this.oldPrice = oldPrice;
        this.count = count;
        this.maxCount = maxCount;
        this.isFavorite = isFavorite;
    }

    public final boolean equals(Object other) {
        // The same reference returns true at once and skips the field comparisons.
        if (this != other) {
            if (!(other instanceof UiCartItem)) {
                return false;
            }
            UiCartItem uiCartItem = (UiCartItem) other;
            // Intrinsics.areEqual is null-aware, which color needs because it may be null.
            if (this.id != uiCartItem.id || this.sizeId != uiCartItem.sizeId || !Intrinsics.areEqual(this.image, uiCartItem.image) || !Intrinsics.areEqual(this.title, uiCartItem.title) || !Intrinsics.areEqual(this.color, uiCartItem.color) || this.isColorVisible != uiCartItem.isColorVisible || !Intrinsics.areEqual(this.size, uiCartItem.size) || this.isSizeVisible != uiCartItem.isSizeVisible || !Intrinsics.areEqual(this.price, uiCartItem.price) || !Intrinsics.areEqual(this.oldPrice, uiCartItem.oldPrice) || this.count != uiCartItem.count || this.maxCount != uiCartItem.maxCount || this.isFavorite != uiCartItem.isFavorite) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Example: id 2 and sizeId 5 give (2*31 + 5)*31 = 2077 before the image hash is added.
        int i7 = ((this.id * 31) + this.sizeId) * 31;
        String str = this.image;
        // i stays 0 until near the end, where it takes oldPrice's hash if oldPrice is non-null.
        int i = 0;

        int hashCode = (i7 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;

        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.color;

        // A null color adds 0 here; color is the only field the constructor allows to be null.
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        boolean z = this.isColorVisible;
        int i2 = 0;
        if (z) {
            i2 = 1;
        }
        // Each boolean adds 1 when true and 0 when false before the next multiply.
        int i8 = (hashCode3 + i2) * 31;
        String str4 = this.size;

        int hashCode4 = (i8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        boolean z2 = this.isSizeVisible;
        if (z2) {
            z2 = true;
        }
        String str5 = this.price;

        int hashCode5 = (((hashCode4 + (z2 ? 1 : 0)) * 31) + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.oldPrice;

        if (str6 != null) {
            i = str6.hashCode();
        }
        // count and maxCount are added as raw ints; int overflow wraps, which still gives a stable
        // hash.
        int i9 = (((((hashCode5 + i) * 31) + this.count) * 31) + this.maxCount) * 31;
        boolean z3 = this.isFavorite;
        if (z3) {
            z3 = true;
        }
        // isFavorite is the last term and is added without a trailing multiply.
        return i9 + (z3 ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UICartItem(id=");
        builder.append(this.id);
        builder.append(", sizeId=");
        builder.append(this.sizeId);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", color=");
        builder.append(this.color);
        builder.append(", isColorVisible=");
        builder.append(this.isColorVisible);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", isSizeVisible=");
        builder.append(this.isSizeVisible);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", oldPrice=");
        builder.append(this.oldPrice);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", maxCount=");
        builder.append(this.maxCount);
        builder.append(", isFavorite=");
        // The output reads like UICartItem(id=2, sizeId=5, ..., isFavorite=false).
        return builder.append(this.isFavorite).append(')').toString();
    }
}
