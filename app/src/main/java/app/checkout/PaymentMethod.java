/*
 * Holds an optional payment card, a card id string and an integer type as an immutable Parcelable
 * value, with equals and hashCode over all three fields. writeToParcel writes a presence flag,
 * then the card if present, then the id and the type. ParcelCreator reads them back in that same
 * order, so the two methods must change together.
 */
package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod implements Parcelable {
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new ParcelCreator();

    public final PaymentCard card;

    public final String cardId;

    public final int type;

    public PaymentMethod() {
        // Mask 7 has the 4 bit set, so the type becomes 0 and every field holds its default.
        this(null, null, 0, 7);
    }

    public PaymentMethod(PaymentCard card, String cardId, int type) {
        this.card = card;
        this.cardId = cardId;
        this.type = type;
    }

    // Card and card id always start empty; bit 4 of mask substitutes the default type.
    public PaymentMethod(PaymentCard card, String cardId, int type, int mask) {
        // With mask 4 the type is 0. With mask 0 a type of 2 stays 2. The card and id arguments
        // are not used either way.
        this(null, null, (mask & 4) != 0 ? 0 : type);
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
        if (!(other instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod that = (PaymentMethod) other;
        if (!Intrinsics.areEqual(this.card, that.card)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, that.cardId)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PaymentCard paymentCard = this.card;
        int hashCode = paymentCard != null ? paymentCard.hashCode() : 0;
        String str = this.cardId;
        // With a null card, a null id and type 3, this gives ((0*31)+0)*31+3 = 3. It matches
        // equals because both use the same three fields.
        return (((hashCode * 31) + (str != null ? str.hashCode() : 0)) * 31) + this.type;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PaymentMethod(card=");
        builder.append(this.card);
        builder.append(", cardId=");
        builder.append((Object) this.cardId);
        builder.append(", type=");
        return builder.append(this.type).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        PaymentCard paymentCard = this.card;
        // The 0 or 1 flag tells the reader whether card bytes follow, since a nullable object
        // cannot be written directly.
        if (paymentCard == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            paymentCard.writeToParcel(out, flags);
        }
        out.writeString(this.cardId);
        out.writeInt(this.type);
    }

    public static final class ParcelCreator implements Parcelable.Creator<PaymentMethod> {
        @Override
        public PaymentMethod createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the flag, card, id and type are read in
            // the order they were written.
            return new PaymentMethod(parcel.readInt() == 0 ? null : PaymentCard.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt());
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    }
}
