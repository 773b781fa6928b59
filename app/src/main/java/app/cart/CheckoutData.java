/*
 * Bundles the receiver, address, card, delivery id and price info collected at checkout into one
 * value object. SubmitCheckoutAction passes it on unchanged, while ValidateCheckoutAction reads
 * its receiver, address and card sections for validation. Equality and hashing cover all five
 * fields.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutData {
    public final CheckoutAddressData address;
    public final CheckoutCardData card;
    public final DeliveryOptions cartPriceInfo;
    public final String deliveryId;
    public final CheckoutReceiverData receiver;

    /**
     * Only cartPriceInfo is checked for null; the other four arguments are stored as given.
     */
    public CheckoutData(CheckoutReceiverData receiver, CheckoutAddressData address, CheckoutCardData card, String deliveryId, DeliveryOptions cartPriceInfo) {
        Intrinsics.checkNotNullParameter(cartPriceInfo, "cartPriceInfo");
        this.receiver = receiver;
        this.address = address;
        this.card = card;
        this.deliveryId = deliveryId;
        this.cartPriceInfo = cartPriceInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutData)) {
            return false;
        }
        CheckoutData checkoutData = (CheckoutData) obj;
        // Intrinsics.areEqual compares with equals and accepts null on either side, so two
        // instances with the same null section still compare equal.
        if (!Intrinsics.areEqual(this.receiver, checkoutData.receiver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, checkoutData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.card, checkoutData.card)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryId, checkoutData.deliveryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cartPriceInfo, checkoutData.cartPriceInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds receiver, address, card, deliveryId and cartPriceInfo in that order, each step
        // multiplying the running value by 31 before adding the next hash.
        return this.cartPriceInfo.hashCode() + ((this.card.hashCode() + ((this.address.hashCode() + (this.receiver.hashCode() * 31)) * 31)) * 31 + this.deliveryId.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CheckoutData(receiver=").append(this.receiver).append(", address=").append(this.address).append(", card=").append(this.card).append(", deliveryId=").append(this.deliveryId).append(", cartPriceInfo=");
        sb.append(this.cartPriceInfo);
        sb.append(')');
        return sb.toString();
    }
}
