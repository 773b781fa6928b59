package app.productdetails;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.cart.ContextUtils;
import databinding.ProductDetailBinding;
import app.config.SnackbarUtils;

/**
 * Takes the tapped view and its parameter. It copies the parameter value to the clipboard, gives
 * long-press haptic feedback (constant 0), and shows a snackbar on the product card.
 */
public final class ProductCodeCopyHandler extends q6.i_2 implements p6.p_2 {
    public final ProductDetailFragment fragment;

    public ProductCodeCopyHandler(ProductDetailFragment productDetailFragment) {
        super(2);
        this.fragment = productDetailFragment;
    }

    @Override
    public Object D(Object obj, Object obj2) {
        View view = (View) obj;
        ProductSpec productSpec = (ProductSpec) obj2;
        j3.e_2.e(view, "view");
        j3.e_2.e(productSpec, "parameter");
        ContextUtils.copyToClipboard(this.fragment.j0(), productSpec.value);
        j3.e_2.e(view, "<this>");
        view.performHapticFeedback(0);
        ProductDetailBinding productDetailBinding = this.fragment.binding;
        j3.e_2.c(productDetailBinding);
        CoordinatorLayout coordinatorLayout = productDetailBinding.productCard;
        j3.e_2.d(coordinatorLayout, "binding.cvProduct");
        SnackbarUtils.showSnackbar(coordinatorLayout, com.melrovio.de.R.string.productCodeCopied);
        return f6.l_2.a;
    }
}
