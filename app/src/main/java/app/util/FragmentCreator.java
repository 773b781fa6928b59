/*
 * Bridges fragment creation through untyped parameters; callers cast both ends.
 */
package app.util;

/**
 * Creator of a screen's fragment: create receives the FragmentFactory and returns the Fragment.
 */
public interface FragmentCreator {
    Object create(Object fragmentFactory);
}
