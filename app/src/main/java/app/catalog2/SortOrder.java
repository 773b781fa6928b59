/*
 * Lists sort orders, each keeping its lowercase string form in value; for example, PRICE_UP holds
 * priceup.
 */
package app.catalog2;

public enum SortOrder {

    POPULAR("popular"),
    RATE("rate"),
    PRICE_UP("priceup"),
    PRICE_DOWN("pricedown"),
    SALE("sale"),
    NEWLY("newly");


    public final String value;

    private SortOrder(final String value) {
        this.value = value;
    }
}
