/*
 * Clickable text span that, when tapped, runs the owning CheckoutItem's terms-and-conditions
 * callback.
 */
package app.cart.address;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickSpan extends ClickableSpan {
    public final CheckoutItem owner;

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter((Object)view, "widget");
        this.owner.onNavigateTermsAndConditions.invoke();
    }

    /**
     * The owner is not null-checked here; a null owner fails only on the first click.
     */
    public TermsClickSpan(final CheckoutItem owner) {
        this.owner = owner;
    }
}
