/*
 * Tracker whose only method with a body is trackScreen: it derives a screen class and a screen
 * name from the fragment's runtime class and publishes them as a new map in screenParams. Every
 * other tracking call returns without doing anything, and the constructor keeps nothing from the
 * Country it is given.
 */
package app.tracking;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.checkout.Country;
import app.tail.TailArgs;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;


import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public final class ScreenTracker implements Tracker {

    /**
     * Null until the first trackScreen call, and each call replaces the whole map; volatile so a
     * map assigned on one thread is seen by readers on other threads.
     */
    public volatile Map<String, String> screenParams = null;

    public ScreenTracker(Country currentCountry) {
    }

    @Override
    public void trackProductView(TailArgs tail) {

    }

    @Override
    public void trackAddToCart(TailArgs tail) {

    }

    @Override
    public void trackRemoveFromCart(TailArgs tail) {

    }

    @Override
    public void trackCheckoutStep(TailArgs tail) {

    }

    @Override
    public void trackProductClick(TailArgs tail) {

    }

    @Override
    public void trackDeepLink(Uri uri) {

    }

    @Override
    public void trackPurchase(String orderId, BigDecimal value, String paymentMethod, String deliveryService, List<TailArgs> tails) {

    }

    @Override
    public void trackScreen(Fragment fragment) {
        String className = fragment.getClass().getSimpleName();
        // Removes every "Fragment" occurrence with case-sensitive matching: "CartFragment" becomes
        // "Cart", while "Checkout" is kept unchanged.
        String screenName = StringsKt.contains(className, "Fragment", false) ?
                StringsKt.replace(className, "Fragment", "", false) : className;
        screenParams = MapsKt.mapOf(
                new Pair<>("screen_class", className),
                new Pair<>("screen_name", screenName)
        );
    }

}
