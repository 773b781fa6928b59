/*
 * Holds four fixed arrays of integer attribute ids, grouped for badge, card, text and chip
 * styling, with no behaviour of their own.
 */
package app.catalog2;

public final class AttrIds {

    /**
     * Each array lists its ids in ascending numeric order; keep that order when adding an entry.
     */
    public static final int[] badgeAttrs = new int[] {
        2130903835,
        2130903836,
        2130903837,
        2130903838,
        2130903839,
        2130903840,
        2130903841,
        2130903842,
        2130903843,
        2130903844
    };

    public static final int[] cardAttrs = new int[] {
        2130903244,
        2130903245,
        2130903246
    };

    /**
     * This array mixes two numeric ranges, with the five lower ids first.
     */
    public static final int[] textAttrs = new int[] {
        16842970,
        16843039,
        16843088,
        16843296,
        16843364,
        2130903234,
        2130903273,
        2130903334,
        2130903450,
        2130903481,
        2130903531,
        2130903603,
        2130903772,
        2130903773,
        2130903800,
        2130903801,
        2130903875,
        2130903884,
        2130904038
    };

    public static final int[] chipAttrs = new int[] {
        2130903155,
        2130903156,
        2130903157,
        2130903158,
        2130903453,
        2130903464,
        2130903817,
        2130903824,
        2130904009
    };
}
