package app.util;

/**
 * Creator of a screen's fragment: a receives the FragmentFactory and returns the Fragment.
 */
public interface d_2 {
    Object a(Object fragmentFactory);
}
