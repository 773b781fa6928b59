/*
 * Way kinds for a Tail, each with a code; DEFAULT fills in unset values.
 */
package app.tail;

public enum TailLocationWay {
    PRODUCT_CARD("IT"),
    CATALOG("CT"),
    FAVORITES("WL"),
    DEFAULT("DF");

    public final String code;

    TailLocationWay(String code) {
        this.code = code;
    }
}
