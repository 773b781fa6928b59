/*
 * Converts one value of type V into a value of type H.
 */
package app.livedata;

public interface Transformer<V, H> {

    H transform(V value);
}
