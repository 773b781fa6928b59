/*
 * A two-argument callback for a tap on a product parameter value. It copies that value to the
 * clipboard, gives haptic feedback on the tapped view, and confirms with a snackbar on the product
 * card.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.cart.ContextUtils;
import databinding.ProductDetailBinding;
import app.config.SnackbarUtils;

/**
 * Takes the tapped view and its parameter. It copies the parameter value to the clipboard, gives
 * long-press haptic feedback (constant 0), and shows a snackbar on the product card.
 */
public final class ProductCodeCopyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ProductDetailFragment fragment;

    public ProductCodeCopyHandler(ProductDetailFragment productDetailFragment) {
        super(2);
        this.fragment = productDetailFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ProductSpec productSpec = (ProductSpec) obj2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(productSpec, "parameter");
        // requireContext throws if the fragment is not attached to a context, so the copy only
        // runs while it is attached.
        ContextUtils.copyToClipboard(this.fragment.requireContext(), productSpec.value);
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.performHapticFeedback(0);
        ProductDetailBinding productDetailBinding = this.fragment.binding;
        // This throws if the fragment's binding is null. A tap that arrives after the binding is
        // cleared fails here, after the copy and the haptic feedback have already happened.
        Intrinsics.checkNotNull(productDetailBinding);
        CoordinatorLayout coordinatorLayout = productDetailBinding.productCard;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.cvProduct");
        SnackbarUtils.showSnackbar(coordinatorLayout, com.melrovio.de.R.string.productCodeCopied);
        return kotlin.Unit.INSTANCE;
    }
}
