package app.cart.address;

import android.text.style.ClickableSpan;
import android.view.View;

import j3.e_2;

/**
 * Clickable text span that sends every tap to the owning checkout item's terms navigation
 * callback.
 */
public final class TermsClickSpan extends ClickableSpan {
    public final CheckoutItem owner;

    @Override
    public void onClick(final View view) {
        e_2.e((Object)view, "widget");
        this.owner.onNavigateTermsAndConditions.h();
    }

    public TermsClickSpan(final CheckoutItem owner) {
        this.owner = owner;
    }
}
