package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelListKt {
    // Reads one item into the list and returns the next index.
    public static final <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, ArrayList<T> arrayList, int index, int step) {
        // This consumes one item's data from the parcel. Callers loop until the returned index
        // reaches the count.
        arrayList.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
