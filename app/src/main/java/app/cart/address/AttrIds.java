package app.cart.address;

public final class AttrIds {
    /**
     * Holds a single attribute id, so its only index is 0.
     */
    public static final int[] styleableIds = {2130903866};

}
