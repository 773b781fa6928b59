/*
 * Callback contract invoked with a product, its chosen size and a Tail value.
 */
package app.catalog;

import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.Size;

import app.tail.Tail;

public interface SizeSelectListener {
    void onSizeSelected(Product product, Size size, Tail sizeTail);
}
