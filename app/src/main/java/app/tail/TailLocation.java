/*
 * Places a Tail can record, each carrying a short code string; DEFAULT is what Tail's no-arg and
 * mask constructors substitute when none is given.
 */
package app.tail;

public enum TailLocation {
    CART("CRT"),
    SIMILAR("ICL"),
    LAST_SEEN("RWA"),
    CATEGORY("CCC"),
    PAST_ORDERS("DLV"),
    SEARCH_TEXT_QUERY("STA"),
    SEARCH_SUGGESTION("STH"),
    SEARCH_POPULAR("SPH"),
    SEARCH_RECENT("SHS"),
    BRAND_BUTTON("IBN"),
    BOTTOM_BANNER("CBB"),
    PRODUCT_URL("AAA"),
    BRAND_URL("AAB"),
    CATEGORY_URL("AAC"),
    SEARCH_URL("AAS"),
    DEFAULT("DF");

    public final String code;

    TailLocation(String code) {
        this.code = code;
    }
}
