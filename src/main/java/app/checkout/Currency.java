package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;
import androidx.recyclerview.widget.s_2;

import hashing.HashCombiner;
import j3.e_2;

public final class Currency implements Parcelable {
    public static final Parcelable.Creator<Currency> CREATOR = new ParcelCreator();

    public final String symbol;

    public final String name;

    public final boolean symbolBeforeNumber;

    public Currency(String symbol, String name, boolean symbolBeforeNumber) {
        e_2.e(symbol, "symbol");
        e_2.e(name, "name");
        this.symbol = symbol;
        this.name = name;
        this.symbolBeforeNumber = symbolBeforeNumber;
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
        if (!(other instanceof Currency)) {
            return false;
        }
        Currency that = (Currency) other;
        if (!e_2.b(this.symbol, that.symbol)) {
            return false;
        }
        if (!e_2.b(this.name, that.name)) {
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
        return HashCombiner.combine(this.name, this.symbol.hashCode() * 31, 31) + (this.symbolBeforeNumber ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = a_2.a("Currency(symbol=");
        builder.append(this.symbol);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", symbolBeforeNumber=");
        return s_2.a(builder, this.symbolBeforeNumber, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        e_2.e(out, "out");
        out.writeString(this.symbol);
        out.writeString(this.name);
        // The flag is stored as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        out.writeInt(this.symbolBeforeNumber ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator<Currency> {
        @Override
        public Currency createFromParcel(Parcel parcel) {
            e_2.e(parcel, "parcel");
            // Arguments are read left to right as symbol, name, then flag, matching writeToParcel.
            return new Currency(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    }
}
