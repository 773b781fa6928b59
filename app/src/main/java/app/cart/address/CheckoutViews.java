/*
 * Groups six cart-related UI models into one value, each stored in a final field set once by the
 * constructor. No field is checked for null. There are no methods beyond the constructor, so a
 * changed model needs a new CheckoutViews.
 */
package app.cart.address;

import app.cart.ReceiverInfo;
import app.cart.UIAddress;
import app.cart.UICard;
import app.cart.UiCartProducts;
import app.cart.UiCheckout;
import app.cart.UiDeliveryInfo;

public final class CheckoutViews {

    public final UiCartProducts cartProducts;
    public final UIAddress address;
    public final UICard card;
    public final ReceiverInfo receiverInfo;
    public final UiDeliveryInfo deliveryInfo;
    public final UiCheckout checkout;

    /**
     * Arguments are stored as given, in parameter order, with no copying or validation.
     */
    public CheckoutViews(UiCartProducts cartProducts,
                         UIAddress address,
                         UICard card,
                         ReceiverInfo receiverInfo,
                         UiDeliveryInfo deliveryInfo,
                         UiCheckout checkout) {

        this.cartProducts = cartProducts;
        this.address = address;
        this.card = card;
        this.receiverInfo = receiverInfo;
        this.deliveryInfo = deliveryInfo;
        this.checkout = checkout;
    }
}
