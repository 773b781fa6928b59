/*
 * Binds a CheckoutItem to a DebouncedClickListener built with the arguments 0L and 1.
 */
package app.cart.address;

import app.config.DebouncedClickListener;

public final class DelayedAction extends DebouncedClickListener {

    public final CheckoutItem cart;

    public DelayedAction(CheckoutItem cartItem) {
        super(0L, 1);
        this.cart = cartItem;
    }
}
