/*
 * Carries a card's expiry month, expiry year, number and security code as four non-null strings,
 * and passes them between Android components in a Parcel. The constructor rejects null for every
 * field, and equals and hashCode use all four fields. toString masks the number and the code, but
 * the parcel holds both of them in full.
 */
package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

/**
 * Parcel layout is four strings in the order expireMonth, expireYear, pan, csc. The creator reads
 * them in the same order.
 */
public final class PaymentCard implements Parcelable {
    /**
     * The Parcelable contract finds this static field by name when rebuilding instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PaymentCard> CREATOR = new ParcelCreator();

    public final String expireMonth;

    public final String expireYear;

    public final String pan;

    public final String csc;

    /**
     * Each argument is checked for null. ParcelCreator passes readString results straight in, so a
     * parcel that is short or holds null strings throws here instead of producing a partial card.
     */
    public PaymentCard(String expireMonth, String expireYear, String pan, String csc) {
        Intrinsics.checkNotNullParameter(expireMonth, "expireMonth");
        Intrinsics.checkNotNullParameter(expireYear, "expireYear");
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(csc, "csc");
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
        this.pan = pan;
        this.csc = csc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false when other is null.
        if (!(other instanceof PaymentCard)) {
            return false;
        }
        PaymentCard that = (PaymentCard) other;
        if (!Intrinsics.areEqual(this.expireMonth, that.expireMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireYear, that.expireYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pan, that.pan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.csc, that.csc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // All four fields feed the hash, matching equals, so equal cards hash alike.
        return this.csc.hashCode() + ((((this.expireMonth.hashCode() * 31) + this.expireYear.hashCode()) * 31) + this.pan.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PaymentCard(expireMonth=");
        builder.append(this.expireMonth);
        builder.append(", expireYear=");
        builder.append(this.expireYear);
        builder.append(", pan=");
        // Fixed masks replace pan and csc, so the text carries neither value nor its length. For
        // example, a card with month 04 and year 27 prints as PaymentCard(expireMonth=04,
        // expireYear=27, pan=****, csc=***).
        builder.append("****");
        builder.append(", csc=");
        return builder.append("***").append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order of these four writes must match the four reads in ParcelCreator. Changing the
        // order on only one side swaps the values without any error.
        out.writeString(this.expireMonth);
        out.writeString(this.expireYear);
        out.writeString(this.pan);
        out.writeString(this.csc);
    }

    public static final class ParcelCreator implements Parcelable.Creator<PaymentCard> {
        @Override
        public PaymentCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation maps the four reads back onto the fields in write
            // order. All four are strings, so swapping constructor parameters would swap values
            // without any error.
            return new PaymentCard(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PaymentCard[] newArray(int size) {
            // The framework fills this array, and until then every slot is null.
            return new PaymentCard[size];
        }
    }
}
