/*
 * An immutable checkout summary (products, money totals, delivery, user and payment) that is
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and ParcelCreator reads them back in that same order, so the two must change together.
 * equals, hashCode and toString cover all ten fields, in declaration order. The no-argument
 * constructor goes through the mask constructor, which fills in defaults and then hands the values
 * to the checking constructor.
 */
package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;


import com.melrovio.ua.data.ProductInOrder;
import com.melrovio.ua.data.UserData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CheckoutData implements Parcelable {
    /**
     * Android finds the creator through this public static CREATOR field when it rebuilds a
     * CheckoutData from a Parcel.
     */
    public static final Parcelable.Creator<CheckoutData> CREATOR = new ParcelCreator();

    public final List<ProductInOrder> availableProducts;

    public final int totalCost;

    public final int goodsCost;

    public final int deliveryCost;

    public final String deliveryService;

    public final int allAvailableItemsCount;

    public final int totalDiscount;

    public final int totalWithoutDiscount;

    public final UserData userData;

    public final PaymentMethod payment;

    /**
     * Mask 1023 has all ten low bits set (1 + 2 + … + 512), so every field takes its default: an
     * empty list, zeros, an empty delivery service, a new UserData and a default PaymentMethod.
     */
    public CheckoutData() {
        this(null, 0, 0, 0, null, 0, 0, 0, null, null, 1023);
    }

    /**
     * The four object fields are checked for null here, and the check throws on a null value; the
     * six int fields need no check.
     */
    public CheckoutData(List<ProductInOrder> availableProducts, int totalCost, int goodsCost, int deliveryCost, String deliveryService, int allAvailableItemsCount, int totalDiscount, int totalWithoutDiscount, UserData userData, PaymentMethod payment) {
        Intrinsics.checkNotNullParameter(availableProducts, "availableProducts");
        Intrinsics.checkNotNullParameter(deliveryService, "deliveryService");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(payment, "payment");
        this.availableProducts = availableProducts;
        this.totalCost = totalCost;
        this.goodsCost = goodsCost;
        this.deliveryCost = deliveryCost;
        this.deliveryService = deliveryService;
        this.allAvailableItemsCount = allAvailableItemsCount;
        this.totalDiscount = totalDiscount;
        this.totalWithoutDiscount = totalWithoutDiscount;
        this.userData = userData;
        this.payment = payment;
    }

    // Each set bit in mask substitutes the default value for that argument.
    public CheckoutData(List list, int totalCost, int goodsCost, int deliveryCost, String deliveryService, int allAvailableItemsCount, int totalDiscount, int totalWithoutDiscount, UserData userData, PaymentMethod payment, int mask) {
        // The bits follow the parameter order: 1 availableProducts, 2 totalCost, 4 goodsCost, 8
        // deliveryCost, 16 deliveryService, 32 allAvailableItemsCount, 64 totalDiscount, 128
        // totalWithoutDiscount, 256 userData, 512 payment. PaymentMethod gets its own mask 7,
        // which asks for its own first three defaults.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : null, (mask & 2) != 0 ? 0 : totalCost, (mask & 4) != 0 ? 0 : goodsCost, (mask & 8) != 0 ? 0 : deliveryCost, (mask & 16) != 0 ? "" : null, (mask & 32) != 0 ? 0 : allAvailableItemsCount, (mask & 64) != 0 ? 0 : totalDiscount, (mask & 128) != 0 ? 0 : totalWithoutDiscount, (mask & 256) != 0 ? new UserData() : null, (mask & 512) != 0 ? new PaymentMethod(null, null, 0, 7) : null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutData)) {
            return false;
        }
        CheckoutData that = (CheckoutData) other;
        if (!Intrinsics.areEqual(this.availableProducts, that.availableProducts)) {
            return false;
        }
        if (this.totalCost != that.totalCost) {
            return false;
        }
        if (this.goodsCost != that.goodsCost) {
            return false;
        }
        if (this.deliveryCost != that.deliveryCost) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryService, that.deliveryService)) {
            return false;
        }
        if (this.allAvailableItemsCount != that.allAvailableItemsCount) {
            return false;
        }
        if (this.totalDiscount != that.totalDiscount) {
            return false;
        }
        if (this.totalWithoutDiscount != that.totalWithoutDiscount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userData, that.userData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment, that.payment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash over the same fields, in the same order, that
        // equals compares, so equal objects give equal hashes. Int overflow simply wraps around.
        int hash = ((((((this.availableProducts.hashCode() * 31) + this.totalCost) * 31) + this.goodsCost) * 31) + this.deliveryCost) * 31;
        int restHash = ((((((((hash) + this.deliveryService.hashCode()) * 31 + this.allAvailableItemsCount) * 31) + this.totalDiscount) * 31) + this.totalWithoutDiscount) * 31);
        // userData and payment are folded in last, which keeps the field order used in equals.
        return this.payment.hashCode() + ((this.userData.hashCode() + restHash) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CheckoutData(availableProducts=");
        builder.append(this.availableProducts);
        builder.append(", totalCost=");
        builder.append(this.totalCost);
        builder.append(", goodsCost=");
        builder.append(this.goodsCost);
        builder.append(", deliveryCost=");
        builder.append(this.deliveryCost);
        builder.append(", deliveryService=");
        builder.append(this.deliveryService);
        builder.append(", allAvailableItemsCount=");
        builder.append(this.allAvailableItemsCount);
        builder.append(", totalDiscount=");
        builder.append(this.totalDiscount);
        builder.append(", totalWithoutDiscount=");
        builder.append(this.totalWithoutDiscount);
        builder.append(", userData=");
        builder.append(this.userData);
        builder.append(", payment=");
        builder.append(this.payment);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<ProductInOrder> list = this.availableProducts;
        // The count goes first so the reader knows how many products to read before the scalar
        // fields begin.
        out.writeInt(list.size());
        Iterator<ProductInOrder> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
        // The order of these writes must match, one for one, the argument order in
        // createFromParcel's constructor call.
        out.writeInt(this.totalCost);
        out.writeInt(this.goodsCost);
        out.writeInt(this.deliveryCost);
        out.writeString(this.deliveryService);
        out.writeInt(this.allAvailableItemsCount);
        out.writeInt(this.totalDiscount);
        out.writeInt(this.totalWithoutDiscount);
        this.userData.writeToParcel(out, flags);
        this.payment.writeToParcel(out, flags);
    }

    public static final class ParcelCreator implements Parcelable.Creator<CheckoutData> {
        @Override
        public CheckoutData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This reads the product count that writeToParcel wrote first. The list is pre-sized
            // to that count.
            int readInt = parcel.readInt();
            ArrayList<ProductInOrder> arrayList = new ArrayList<>(readInt);
            int index = 0;
            // The loop stops only when the index returned by addFromParcel equals the count that
            // was read. With a count of 0, no product is read.
            while (index != readInt) {
                index = ParcelListKt.addFromParcel(ProductInOrder.CREATOR, parcel, arrayList, index, 1);
            }
            // Java evaluates arguments from left to right. So these reads consume the parcel in
            // exactly the order writeToParcel wrote it: three ints, the string, three ints, then
            // userData and payment.
            return new CheckoutData(arrayList, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), UserData.CREATOR.createFromParcel(parcel), PaymentMethod.CREATOR.createFromParcel(parcel));
        }

        @Override
        public CheckoutData[] newArray(int size) {
            return new CheckoutData[size];
        }
    }
}
