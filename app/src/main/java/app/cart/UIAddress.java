/*
 * Mutable form state for the checkout address section: a collapse flag plus street address, city,
 * region, zip and country, all required to be non-null. The no-argument constructor goes through
 * the mask constructor with every bit set. That gives a collapsed section, empty text fields and
 * the country that RegionSettings holds at that moment. Equality and hashing cover every field, so
 * both change whenever a public field is reassigned.
 */
package app.cart;

import app.checkout.Country;
import app.config.RegionSettings;
import kotlin.jvm.internal.Intrinsics;

public final class UIAddress {
    public String address;
    public String city;
    public Country country;
    public String region;
    public boolean isCollapsed;
    public String zip;

    public UIAddress() {
        // 63 is 1+2+4+8+16+32, so all six arguments passed here are ignored and replaced by their
        // defaults.
        this(false, (String) null, (String) null, (String) null, (String) null, (Country) null, 63);
    }

    public UIAddress(boolean isCollapsed, String address, String city, String region, String zip, Country country) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(zip, "zip");
        Intrinsics.checkNotNullParameter(country, "country");
        this.isCollapsed = isCollapsed;
        this.address = address;
        this.city = city;
        this.region = region;
        this.zip = zip;
        this.country = country;
    }

    // Each set bit of the mask selects the default value of the matching argument
    public UIAddress(boolean isCollapsed, String address, String city, String region, String zip, Country country, int mask) {
        // Example: mask 32 keeps the passed flag and strings but takes RegionSettings.country as
        // read at construction time.
        this((mask & 1) != 0 ? true : isCollapsed, (mask & 2) != 0 ? "" : address, (mask & 4) != 0 ? "" : city, (mask & 8) != 0 ? "" : region, (mask & 16) != 0 ? "" : zip, (mask & 32) != 0 ? RegionSettings.country : country);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UIAddress)) {
            return false;
        }
        UIAddress uIAddress = (UIAddress) obj;
        if (this.isCollapsed != uIAddress.isCollapsed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, uIAddress.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, uIAddress.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, uIAddress.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zip, uIAddress.zip)) {
            return false;
        }
        // Country is compared by reference rather than with equals.
        if (this.country != uIAddress.country) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.isCollapsed ? 1 : 0;
        // The hash is ((((collapsed*31 + address)*31 + city)*31 + region)*31 + zip)*31 + country,
        // with collapsed counted as 1 or 0.
        return this.country.hashCode() + ((((i * 31 + this.address.hashCode()) * 31 + this.city.hashCode()) * 31 + this.region.hashCode()) * 31 + this.zip.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The collapse flag is printed under the label collapse, not isCollapsed.
        sb.append("UIAddress(collapse=").append(this.isCollapsed).append(", address=").append(this.address).append(", city=");
        sb.append(this.city);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", zip=");
        sb.append(this.zip);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(')');
        return sb.toString();
    }
}
