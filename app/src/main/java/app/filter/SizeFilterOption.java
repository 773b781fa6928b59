package app.filter;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Range variant whose value is built from min and max; key is not part of the value.
 */
public final class SizeFilterOption extends FilterOption2 {
    public static final Creator<SizeFilterOption> CREATOR = new Creator<SizeFilterOption>() {
        public SizeFilterOption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Field order must match writeToParcel exactly: key, min, max.
            return new SizeFilterOption(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        public SizeFilterOption[] newArray(int i) {
            return new SizeFilterOption[i];
        }
    };
    public final String key;
    public final int min;
    public final int max;

    public SizeFilterOption() {
        this("", 0, 0);
    }

    public SizeFilterOption(String key, int min, int max) {
        super(0, "", min + ";" + max, null);
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.min = min;
        this.max = max;
    }

    @Override
    public String getValue() {
        // Format is "min;max"; for example, 40 and 60 give "40;60".
        return min + ";" + max;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(key);
        parcel.writeInt(min);
        parcel.writeInt(max);
    }
}
