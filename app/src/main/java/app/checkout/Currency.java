/*
 * Holds a currency's symbol, its name and whether the symbol goes before the amount, and carries
 * them between Android components in a Parcel. writeToParcel writes the two strings and then the
 * flag, and CREATOR reads them back in that order to build an equal value. equals and hashCode
 * both use all three fields.
 */
package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Currency implements Parcelable {
    /**
     * The Parcelable contract finds this static field by name when rebuilding instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Currency> CREATOR = new ParcelCreator();

    public final String symbol;

    public final String name;

    public final boolean symbolBeforeNumber;

    /**
     * Both strings are checked for null here, so a parcel that yields a null for either string
     * makes createFromParcel throw instead of returning a Currency.
     */
    public Currency(String symbol, String name, boolean symbolBeforeNumber) {
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        Intrinsics.checkNotNullParameter(name, "name");
        this.symbol = symbol;
        this.name = name;
        this.symbolBeforeNumber = symbolBeforeNumber;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false when other is null.
        if (!(other instanceof Currency)) {
            return false;
        }
        Currency that = (Currency) other;
        if (!Intrinsics.areEqual(this.symbol, that.symbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (this.symbolBeforeNumber != that.symbolBeforeNumber) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash covers all three fields that equals compares. The flag adds 1 when true and 0
        // when false.
        return (this.symbol.hashCode() * 31 + this.name.hashCode()) * 31 + (this.symbolBeforeNumber ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Currency(symbol=");
        builder.append(this.symbol);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", symbolBeforeNumber=");
        // For example, Currency("$", "Dollar", true) prints as Currency(symbol=$, name=Dollar,
        // symbolBeforeNumber=true).
        return builder.append(this.symbolBeforeNumber).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.symbol);
        out.writeString(this.name);
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        out.writeInt(this.symbolBeforeNumber ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator<Currency> {
        @Override
        public Currency createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right as symbol, name, then flag, matching writeToParcel.
            return new Currency(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Currency[] newArray(int size) {
            // The framework fills this array, and until then every slot is null.
            return new Currency[size];
        }
    }
}
