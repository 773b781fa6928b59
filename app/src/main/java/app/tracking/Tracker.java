/*
 * Analytics contract with one method per event: a screen shown, a product viewed or clicked, a
 * cart add or removal, a checkout step, a purchase and a deep link, each taking TailArgs, order
 * data or a Uri.
 */
package app.tracking;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.tail.TailArgs;

import java.math.BigDecimal;
import java.util.List;

public interface Tracker {

    void trackScreen(Fragment fragment);

    void trackProductView(TailArgs tail);

    void trackProductClick(TailArgs tail);

    void trackAddToCart(TailArgs tail);

    void trackRemoveFromCart(TailArgs tail);

    void trackCheckoutStep(TailArgs tail);

    void trackPurchase(String orderId, BigDecimal value, String paymentMethod, String deliveryService, List<TailArgs> tails);

    void trackDeepLink(Uri uri);
}
