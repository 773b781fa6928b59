/*
 * Parcelable pair of a required url and an optional title; writeToParcel writes url then title,
 * and LinkCreator reads two strings back in that same order, so both sides must change together.
 */
package app.product.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ProductLink implements Parcelable {
    public static final Parcelable.Creator<ProductLink> CREATOR = new LinkCreator();

    public final String title;

    public final String url;

    private static final class LinkCreator implements Parcelable.Creator<ProductLink> {
        @Override
        public ProductLink createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // The first string read becomes url and the second becomes title, matching the write
            // order; a null first string fails the constructor's check.
            return new ProductLink(source.readString(), source.readString());
        }

        @Override
        public ProductLink[] newArray(int size) {
            return new ProductLink[size];
        }
    }

    public ProductLink(String url, String title) {
        super();
        // Only url is checked, so title may be null.
        Intrinsics.checkNotNullParameter(url, "src");
        this.url = url;
        this.title = title;
    }

    public ProductLink(String src, String title, int nParams) {
        // Drops the given title and nParams and builds a link whose title is null.
        this(src, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(url);
        dest.writeString(title);
    }

}
