/*
 * Builds screen fragments from two stored values: a product list, product detail, payment, web
 * view or filter-options fragment. Each fragment gets both values in an argument Bundle under
 * fixed keys. The constructor that was called picks the screen, and create() later reads the
 * stored pair back with matching casts, so the factory can be built before any fragment exists.
 * The same object can also serve as a toolbar menu listener.
 */
package app.catalog2;

import android.os.Bundle;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.catalog.ProductListFragment;
import app.checkout.CheckoutData;
import app.filter.SearchFilter;
import app.filter2.FilterOptionsFragment;
import app.order.OrderFragment;
import app.productdetails.ProductDetailFragment;
import app.payment2.PaymentFragment;
import app.screens.webview.WebViewFragment;
import app.tail.Tail;

import com.melrovio.ua.data.Category;
import com.melrovio.ua.data.Product;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.util.FragmentCreator;

/**
 * One class serves several screens. The constructor overload sets kind, and create() casts arg1 and
 * arg2 back to the types that overload took.
 */
public final class ArgFragmentFactory implements
    Toolbar.OnMenuItemClickListener, FragmentCreator
{

    /**
     * Screen selector, set only by the constructors: 0 product list, 1 product detail, 2 payment,
     * 3 web view, 4 filter options, 6 toolbar listener; no constructor sets 5.
     */
    public final int kind;
    /**
     * Both values are held as Object, so their real types are known only through kind.
     */
    public final Object arg1;
    public final Object arg2;

    public ArgFragmentFactory(final Category category, final Tail tail) {
        kind = 0;
        arg1 = category;
        arg2 = tail;
    }

    public ArgFragmentFactory(final Product product, final Tail tail) {
        kind = 1;
        arg1 = product;
        arg2 = tail;
    }

    /**
     * This overload and the (String, String) one differ only in the static type of the second
     * parameter; a literal null there matches both and will not compile without a cast.
     */
    public ArgFragmentFactory(final String paymentId, final CheckoutData data) {
        kind = 2;
        arg1 = paymentId;
        arg2 = data;
    }

    public ArgFragmentFactory(final String title, final String url) {
        kind = 3;
        arg1 = title;
        arg2 = url;
    }

    public ArgFragmentFactory(final Category category, final SearchFilter filter) {
        kind = 4;
        arg1 = category;
        arg2 = filter;
    }

    public ArgFragmentFactory(final Toolbar toolbar, final OrderFragment fragment) {
        kind = 6;
        this.arg1 = toolbar;
        this.arg2 = fragment;
    }

    /**
     * The order toolbar (kind 6) inflates no menu, so there is no item to handle.
     */
    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        return false;
    }

    /**
     * The argument is ignored, and each call builds a new fragment from arg1 and arg2. The null
     * checks run here rather than in the constructors, so a factory built with a null value fails
     * only when create() is called.
     */
    @Override public Object create(final Object arg) {
        switch(kind) {
        case 0: {
            final Category category = (Category) arg1;
            final Tail tail = (Tail) arg2;
            Intrinsics.checkNotNullParameter(category, "$category");
            Intrinsics.checkNotNullParameter(tail, "$tail");
            final Fragment result = new ProductListFragment();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("DATA_CATEGORY", category);
            // Kinds 0 and 1 both store the Tail under DATA_ANALYTICS.
            bundle.putParcelable("DATA_ANALYTICS", tail);
            result.setArguments(bundle);
            return result;
        }
        case 1: {
            final Product product = (Product) arg1;
            final Tail tail = (Tail) arg2;
            Intrinsics.checkNotNullParameter(product, "$product");
            Intrinsics.checkNotNullParameter(tail, "$tail");
            final Fragment result = new ProductDetailFragment();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("DATA_PRODUCT", product);
            bundle.putParcelable("DATA_ANALYTICS", tail);
            result.setArguments(bundle);
            return result;
        }
        case 2: {
            final String id = (String) arg1;
            final CheckoutData data = (CheckoutData) arg2;
            Intrinsics.checkNotNullParameter(id, "$paymentId");
            Intrinsics.checkNotNullParameter(data, "$data");
            final Fragment result = new PaymentFragment();
            final Bundle bundle = new Bundle();
            // The payment bundle holds two types: the checkout data as a Parcelable and the id as
            // a String.
            bundle.putParcelable("DATA_CART", data);
            bundle.putString("PAYMENT_ID", id);
            result.setArguments(bundle);
            return result;
        }
        case 3: {
            final String title = (String) arg1;
            final String url = (String) arg2;
            Intrinsics.checkNotNullParameter(title, "$title");
            Intrinsics.checkNotNullParameter(url, "$url");
            Objects.requireNonNull(WebViewFragment.Companion);
            final Fragment result = new WebViewFragment();
            // The capacity of 2 matches the two entries put below.
            final Bundle bundle = new Bundle(2);
            bundle.putString("title", title);
            bundle.putString("url", url);
            result.setArguments(bundle);
            return result;
        }
        // Kind 4 reaches this branch, as does any kind not matched by the cases above.
        default: {
            final Category category = (Category) arg1;
            final SearchFilter filter = (SearchFilter) arg2;
            Intrinsics.checkNotNullParameter(category, "$category");
            Intrinsics.checkNotNullParameter(filter, "$filter");
            final Fragment result = new FilterOptionsFragment();
            final Bundle bundle = new Bundle(2);
            bundle.putParcelable("DATA_CATEGORY", category);
            bundle.putParcelable("DATA_FILTER", filter);
            result.setArguments(bundle);
            return result;
        }
        }
    }
}
