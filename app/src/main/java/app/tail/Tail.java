/*
 * Immutable value holding a TailLocation, a TailLocationWay, a TailSort and an int position,
 * passed around as a Parcelable. A parcel carries the three enums by constant name and then the
 * position, and TailCreator reads them back in that same order. The mask constructor swaps in
 * defaults and copyWithMask keeps old values, each chosen per bit. equals and hashCode compare all
 * four fields.
 */
package app.tail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class Tail implements Parcelable {
    public static final Creator<Tail> CREATOR = new TailCreator();

    public final TailLocation location;
    public final TailLocationWay locationWay;
    public final int position;
    public final TailSort sort;

    private static final class TailCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes; an unknown enum name makes valueOf throw
            // IllegalArgumentException.
            return new Tail(TailLocation.valueOf(parcel.readString()), TailLocationWay.valueOf(parcel.readString()), TailSort.valueOf(parcel.readString()), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Tail[size];
        }
    }

    public Tail() {
        // Mask 15 sets every field to its default, so position becomes -1 and the 0 passed here is
        // ignored.
        this((TailLocation) null, (TailLocationWay) null, (TailSort) null, 0, 15);
    }

    // Bits of mask select defaults: 1 location, 2 locationWay, 4 sort, 8 position
    public Tail(TailLocation tailLocation, TailLocationWay tailLocationWay, TailSort tailSort, int position, int mask) {
        // E.g. mask 4 keeps the given location, way and position but uses TailSort.DEFAULT.
        this((mask & 1) != 0 ? TailLocation.DEFAULT : tailLocation, (mask & 2) != 0 ? TailLocationWay.DEFAULT : tailLocationWay, (mask & 4) != 0 ? TailSort.DEFAULT : tailSort, (mask & 8) != 0 ? -1 : position);
    }

    /**
     * Here a set mask bit keeps the value from tail instead of the argument, so mask 15 returns an
     * equal copy; the merged enum values must be non-null or the checks below throw.
     */
    public static Tail copyWithMask(Tail tail, TailLocation tailLocation, TailLocationWay tailLocationWay, TailSort tailSort, int position, int mask) {
        if ((mask & 1) != 0) {
            tailLocation = tail.location;
        }
        if ((mask & 2) != 0) {
            tailLocationWay = tail.locationWay;
        }
        if ((mask & 4) != 0) {
            tailSort = tail.sort;
        }
        if ((mask & 8) != 0) {
            position = tail.position;
        }
        Objects.requireNonNull(tail);
        Intrinsics.checkNotNullParameter(tailLocation, "location");
        Intrinsics.checkNotNullParameter(tailLocationWay, "locationWay");
        Intrinsics.checkNotNullParameter(tailSort, "sort");
        return new Tail(tailLocation, tailLocationWay, tailSort, position);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tail)) {
            return false;
        }
        Tail tail = (Tail) obj;
        return this.location == tail.location && this.locationWay == tail.locationWay && this.sort == tail.sort && this.position == tail.position;
    }

    public final int hashCode() {
        // Expands to ((location*31 + locationWay)*31 + sort)*31 + position, over the same four
        // fields that equals compares.
        return ((this.sort.hashCode() + ((this.locationWay.hashCode() + (this.location.hashCode() * 31)) * 31)) * 31) + this.position;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Tail(location=");
        sb.append(this.location);
        sb.append(", locationWay=");
        sb.append(this.locationWay);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", position=");
        return sb.append(this.position).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.location.name());
        parcel.writeString(this.locationWay.name());
        parcel.writeString(this.sort.name());
        parcel.writeInt(this.position);
    }

    public Tail(TailLocation tailLocation, TailLocationWay tailLocationWay, TailSort tailSort, int position) {
        // The enum fields must be non-null, because hashCode and writeToParcel call methods on
        // them without further checks.
        Intrinsics.checkNotNullParameter(tailLocation, "location");
        Intrinsics.checkNotNullParameter(tailLocationWay, "locationWay");
        Intrinsics.checkNotNullParameter(tailSort, "sort");
        this.location = tailLocation;
        this.locationWay = tailLocationWay;
        this.sort = tailSort;
        this.position = position;
    }
}
