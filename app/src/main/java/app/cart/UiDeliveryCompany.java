/*
 * Immutable value that describes one delivery option for display: id, name, a drawable resource
 * id, price text and delivery interval. Equality and hashing cover all five fields.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;


public final class UiDeliveryCompany {
    public final String id;
    public final String name;
    public final int drawableId;
    public final String price;
    public final String deliveryInterval;

    public UiDeliveryCompany() {
        // Fills every string with an empty string and drawableId with -1, so the null checks in
        // the main constructor pass.
        this("", "", -1, "", "");
    }

    /**
     * The four strings are checked for null before assignment; drawableId is a primitive and is
     * stored as given.
     */
    public UiDeliveryCompany(String id, String name, int drawableId, String price, String deliveryInterval) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(deliveryInterval, "deliveryInterval");
        this.id = id;
        this.name = name;
        this.drawableId = drawableId;
        this.price = price;
        this.deliveryInterval = deliveryInterval;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiDeliveryCompany)) {
            return false;
        }

        UiDeliveryCompany other = (UiDeliveryCompany) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.drawableId != other.drawableId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryInterval, other.deliveryInterval)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int idHash = this.id.hashCode() * 31;

        // Folds the fields in declaration order with multiplier 31, adding drawableId as its raw
        // int. equals compares the same five fields, so equal objects give equal hashes.
        int priceHash = (((idHash + this.name.hashCode()) * 31 + this.drawableId) * 31 + this.price.hashCode()) * 31;
        return priceHash + this.deliveryInterval.hashCode();
    }

    @Override
    public String toString() {
        // The output label starts with "UIDeliveryCompany(", which logs will show.
        StringBuilder v = new StringBuilder("UIDeliveryCompany(id=");
        v.append(this.id);
        v.append(", name=");
        v.append(this.name);
        v.append(", drawableId=");
        v.append(this.drawableId);
        v.append(", price=");
        v.append(this.price);
        v.append(", deliveryInterval=");
        return v.append(this.deliveryInterval).append(')').toString();
    }

}
