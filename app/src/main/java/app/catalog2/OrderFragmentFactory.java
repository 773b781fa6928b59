/*
 * Defers creating an order details screen: holds one order and builds a fresh OrderFragment
 * whenever the FragmentCreator is asked for one.
 */
package app.catalog2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.order.OrderFragment;
import app.util.FragmentCreator;

import com.melrovio.ua.data.OrderModel;

public final class OrderFragmentFactory implements FragmentCreator {

    public final OrderModel order;

    public OrderFragmentFactory(final OrderModel order) {
        this.order = order;
    }

    /**
     * arg is never read. Each call builds a new OrderFragment with the order under DATA_ORDER.
     */
    @Override public final Object create(final Object arg) {
        final Fragment result = new OrderFragment();
        final Bundle bundle = new Bundle();
        // Every fragment from this factory gets the same order object under the same key.
        bundle.putParcelable("DATA_ORDER", order);
        result.setArguments(bundle);
        return result;
    }
}
