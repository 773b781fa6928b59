/*
 * Immutable summary of a checkout: six display strings, the delivery price info and a ready-to-pay
 * flag, with equality over all eight fields. The no-argument constructor passes through the masked
 * constructor, which substitutes defaults for the arguments its mask selects. It then calls the
 * main constructor, where the null checks run.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;


public final class UiCheckout {
    public final String itemsCountText;
    public final String totalCost;
    public final String totalWithoutDiscount;
    public final String deliveryCost;
    public final String totalDiscount;
    public final String priceToFreeDelivery;
    public final DeliveryOptions priceInfo;
    public final boolean readyToPay;

    public UiCheckout() {
        // Mask 255 sets all eight bits, so every null argument is replaced: six empty strings, a
        // DeliveryOptions built with its own mask 127, and false. The nulls therefore never reach
        // the null checks.
        this(null, null, null, null, null, null, null, false, 255);
    }

    /**
     * Each of the seven reference arguments is checked first, so a null throws before any field is
     * assigned; readyToPay is a primitive and needs no check.
     */
    public UiCheckout(String itemsCountText, String totalCost, String totalWithoutDiscount, String deliveryCost, String totalDiscount, String priceToFreeDelivery, DeliveryOptions priceInfo, boolean readyToPay) {
        Intrinsics.checkNotNullParameter(itemsCountText, "itemsCountText");
        Intrinsics.checkNotNullParameter(totalCost, "totalCost");
        Intrinsics.checkNotNullParameter(totalWithoutDiscount, "totalWithoutDiscount");
        Intrinsics.checkNotNullParameter(deliveryCost, "deliveryCost");
        Intrinsics.checkNotNullParameter(totalDiscount, "totalDiscount");
        Intrinsics.checkNotNullParameter(priceToFreeDelivery, "priceToFreeDelivery");
        Intrinsics.checkNotNullParameter(priceInfo, "priceInfo");
        this.itemsCountText = itemsCountText;
        this.totalCost = totalCost;
        this.totalWithoutDiscount = totalWithoutDiscount;
        this.deliveryCost = deliveryCost;
        this.totalDiscount = totalDiscount;
        this.priceToFreeDelivery = priceToFreeDelivery;
        this.priceInfo = priceInfo;
        this.readyToPay = readyToPay;
    }

    /**
     * Each mask bit selects one argument to replace, from 1 for itemsCountText up to 128 for
     * readyToPay. Example: mask 6 sets bits 2 and 4, so totalCost and totalWithoutDiscount become
     * empty strings and the other six arguments pass through unchanged.
     */
    public UiCheckout(String str, String str2, String str3, String str4, String str5, String str6, DeliveryOptions deliveryOptions, boolean z, int mask) {
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? "" : str2, (mask & 4) != 0 ? "" : str3, (mask & 8) != 0 ? "" : str4, (mask & 16) != 0 ? "" : str5, (mask & 32) == 0 ? str6 : "", ((mask & 64) != 0) ? new DeliveryOptions(0, 0, 0, 0, 0, 0, 0, 127) : deliveryOptions, (mask & 128) != 0 ? false : z);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiCheckout)) {
            return false;
        }

        UiCheckout other = (UiCheckout) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.itemsCountText, other.itemsCountText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalCost, other.totalCost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalWithoutDiscount, other.totalWithoutDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryCost, other.deliveryCost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalDiscount, other.totalDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceToFreeDelivery, other.priceToFreeDelivery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceInfo, other.priceInfo)) {
            return false;
        }
        if (this.readyToPay != other.readyToPay) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The six strings are hashed with a chain that multiplies by 31. priceInfo's hash is then
        // added before the last multiply, and readyToPay adds 1 or 0. Every field used here is
        // also compared in equals, so equal objects hash alike.
        int hashCode = this.itemsCountText.hashCode();
        int totalCostHash = (hashCode * 31 + this.totalCost.hashCode()) * 31;

        int totalWithoutDiscountHash = (totalCostHash + this.totalWithoutDiscount.hashCode()) * 31;
        int deliveryCostHash = (totalWithoutDiscountHash + this.deliveryCost.hashCode()) * 31;
        int totalDiscountHash = (deliveryCostHash + this.totalDiscount.hashCode()) * 31;
        int priceToFreeDeliveryHash = (totalDiscountHash + this.priceToFreeDelivery.hashCode()) * 31;
        int hash = this.priceInfo.hashCode();
        int readyToPayHash = this.readyToPay ? 1 : 0;
        return (hash + priceToFreeDeliveryHash) * 31 + readyToPayHash;
    }

    @Override
    public String toString() {
        // The output label starts with "UICheckout(", so logs show that spelling rather than the
        // class name.
        StringBuilder v = new StringBuilder("UICheckout(itemsCountText=");
        v.append(this.itemsCountText);
        v.append(", totalCost=");
        v.append(this.totalCost);
        v.append(", totalWithoutDiscount=");
        v.append(this.totalWithoutDiscount);
        v.append(", deliveryCost=");
        v.append(this.deliveryCost);
        v.append(", totalDiscount=");
        v.append(this.totalDiscount);
        v.append(", priceToFreeDelivery=");
        v.append(this.priceToFreeDelivery);
        v.append(", priceInfo=");
        v.append(this.priceInfo);
        v.append(", readyToPay=");
        return v.append(this.readyToPay).append(')').toString();
    }

}
