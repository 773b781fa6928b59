/*
 * Holds two constant integer arrays of attribute identifiers shared across the app.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] themeAttrs = {2130903526, 2130903869};
    public static final int[] cardAttrs = {16842931, 2130903535, 2130903536, 2130903537, 2130903586, 2130903596, 2130903597};
}
