/*
 * Holds one selectable filter choice (id, name, value and optional extra text) and carries it
 * across Android Parcels. writeToParcel writes the four fields and CREATOR reads them back in the
 * same order, so the two must change together.
 */
package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class FilterOption2 implements Parcelable {
    public static final Creator<FilterOption2> CREATOR = new Creator<FilterOption2>() {
        public FilterOption2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, name, value and extra in the order writeToParcel writes them, since Java
            // evaluates the arguments left to right.
            return new FilterOption2(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public FilterOption2[] newArray(int i) {
            return new FilterOption2[i];
        }
    };
    public final int id;

    public final String name;

    public final String value;

    public final String extra;

    public FilterOption2() {
        // Mask 15 sets bits 1, 2 and 4, which gives id 0, an empty name and value, and a null
        // extra.
        this(0, null, null, null, 15);
    }

    public FilterOption2(int i, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.id = i;
        this.name = str;
        this.value = str2;
        this.extra = str3;
    }

    public FilterOption2(int i, String str, String str2, String str3, int i2) {
        this(
                (i2 & 1) != 0 ? 0 : i,
                (i2 & 2) != 0 ? "" : null,
                (i2 & 4) == 0 ? null : "",
                null);
    }

    public String getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeString(extra);
    }
}
