/*
 * Fixes one shared Country constant, REGION, to GERMANY.
 */
package app.catalog2;

import app.checkout.Country;

public final class Region {

    public static final Country REGION = Country.GERMANY;
}
