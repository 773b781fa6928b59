/*
 * Holds four address strings as a value object whose equality, hash and text form all cover the
 * same four fields in declaration order. Every field is checked for null at construction, so the
 * methods below dereference them without further checks.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutAddressData {
    public final String address;
    public final String city;
    public final String region;
    public final String zip;

    public CheckoutAddressData(String address, String city, String region, String zip) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(zip, "zip");
        this.address = address;
        this.city = city;
        this.region = region;
        this.zip = zip;
    }

    /**
     * Builds an address with all four fields set to the empty string.
     */
    public CheckoutAddressData() {
        this("", "", "", "");
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CheckoutAddressData)) return false;
      
      CheckoutAddressData o = (CheckoutAddressData) other;
      if (!Intrinsics.areEqual(this.address, o.address)) return false;
      if (!Intrinsics.areEqual(this.city, o.city)) return false;
      if (!Intrinsics.areEqual(this.region, o.region)) return false;
      if (!Intrinsics.areEqual(this.zip, o.zip)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash folds the fields with multiplier 31 in the same order equals compares them, so
      // two instances built from the same four strings are equal and share one hash code.
      int result = this.address.hashCode();
      result = result * 31 + this.city.hashCode();
      result = result * 31 + this.region.hashCode();
      result = result * 31 + this.zip.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return ("CheckoutAddressData(address=" + this.address + ", city=" + this.city + ", region=" + this.region + ", zip=" + this.zip + ')');
    }
}
