/*
 * Describes one search filter group, named and keyed, with an optional option list and optional
 * price bounds, and moves it across Parcels. writeToParcel and CREATOR share one layout: name,
 * key, then a presence flag before each nullable part and its data.
 */
package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilter implements Parcelable {
    public static final Creator<SearchFilter> CREATOR = new Creator<SearchFilter>() {
        public SearchFilter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            Integer num = null;
            ArrayList arrayList = null;
            // A flag of 0 means the list was null; otherwise a count follows, then that many
            // parcelables.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    arrayList2.add(parcel.readParcelable(SearchFilter.class.getClassLoader()));
                }
                arrayList = arrayList2;
            }
            // Arguments evaluate left to right, so the minPrice flag and value are read before the
            // maxPrice ones, matching the write order.
            return new SearchFilter(readString, readString2, arrayList,
                    (parcel.readInt() == 0 ? num : Integer.valueOf(parcel.readInt())),
                    (parcel.readInt() == 0 ? num : Integer.valueOf(parcel.readInt())));
        }

        public SearchFilter[] newArray(int i) {
            return new SearchFilter[i];
        }
    };
    public final String key;

    public final List<FilterOption2> items;

    public final String name;

    public final Integer minPrice;

    public final Integer maxPrice;

    public SearchFilter() {
        // Mask 31 selects every default: empty name and key, no items and no prices.
        this(null, null, null, null, null, 31);
    }

    public SearchFilter(String str, String str2, List<? extends FilterOption2> list, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "key");
        this.name = str;
        this.key = str2;
        this.items = (List<FilterOption2>) list;
        this.minPrice = num;
        this.maxPrice = num2;
    }

    public SearchFilter(String str, String str2, List list, Integer num, Integer num2, int i) {
        this(
                (i & 1) != 0 ? "" : str,
                (i & 2) != 0 ? "" : str2,
                null,
                (i & 8) != 0 ? null : num,
                (i & 16) != 0 ? null : num2);
    }

    public final boolean hasPriceRange() {
        // True only for the key priceU with both bounds set; for example, min 100 with max null
        // gives false.
        return Intrinsics.areEqual(key, "priceU") && minPrice != null && maxPrice != null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name);
        parcel.writeString(key);
        if (items == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(items.size());
            // Each item is written with its class information so readParcelable can restore it,
            // and the flags argument is passed through.
            for (Parcelable parcelable : items) {
                parcel.writeParcelable(parcelable, i);
            }
        }
        // Each price has a 0 or 1 flag before its value, so a null price takes one int and a set
        // price takes two.
        if (minPrice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(minPrice.intValue());
        }
        if (maxPrice == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(maxPrice.intValue());
        }
    }
}
