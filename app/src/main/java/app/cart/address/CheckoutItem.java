/*
 * List model for the checkout summary cell. It carries a UiCheckout plus two no-argument
 * callbacks, all required to be non-null.
 */
package app.cart.address;

import androidx.annotation.NonNull;

import app.cart.UiCheckout;
import app.ui.decoration.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutItem implements ListItem {
    @NonNull public final UiCheckout checkout;
    @NonNull public final Function0<Unit> onClickCallback;
    @NonNull public final Function0<Unit> onNavigateTermsAndConditions;

    public CheckoutItem(@NonNull UiCheckout checkout,
                        @NonNull Function0<Unit> onClickCallback,
                        @NonNull Function0<Unit> onNavigateTermsAndConditions) {

        this.checkout = checkout;
        this.onClickCallback = onClickCallback;
        this.onNavigateTermsAndConditions = onNavigateTermsAndConditions;
    }

    @NonNull
    @Override
    public String getStableId() {
        // The id is constant, so any two CheckoutItems count as the same entry, and only
        // isSameContent decides whether it changed.
        return "check_out";
    }

    @Override
    public boolean isSameContent(Object o) {
        if (o instanceof CheckoutItem) {
            CheckoutItem item = (CheckoutItem) o;

            // Only checkout is compared; two items that differ only in their callbacks report the
            // same content.
            return checkout.equals(item.checkout);
        }

        return false;
    }
}
