/*
 * Sort orders a Tail records, each with a two-letter code; DEFAULT is Tail's fallback.
 */
package app.tail;

public enum TailSort {
    POPULAR("PP"),
    PRICE_UP("PU"),
    PRICE_DOWN("PD"),
    SALE("SA"),
    RATE("RT"),
    NEWLY("NW"),
    DEFAULT("DF");

    public final String code;

    TailSort(String code) {
        this.code = code;
    }
}
