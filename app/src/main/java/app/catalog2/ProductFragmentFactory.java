/*
 * Creates a FeedbackFragment whose argument Bundle carries a product id and, when one is given, a
 * root id.
 */
package app.catalog2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.feedback.FeedbackFragment;
import app.util.FragmentCreator;

public final class ProductFragmentFactory implements FragmentCreator {

    public final int productId;
    public final Integer rootId;

    public ProductFragmentFactory(final int productId, final Integer rootId) {
        this.productId = productId;
        this.rootId = rootId;
    }

    /**
     * The argument is ignored. root_id is added only when rootId is non-null, so with a null
     * rootId the bundle holds just product_id.
     */
    @Override public final Object create(final Object arg) {
        final Fragment result = new FeedbackFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("product_id", productId);
        if (rootId != null) {
            bundle.putInt("root_id", rootId.intValue());
        }
        result.setArguments(bundle);
        return result;
    }
}
