/*
 * Asks the DeliveryScreen for a CheckoutData through buildState and hands it to the screen's
 * onStateChange callback, so each invocation sends a freshly built state.
 */
package app.cart.address;

import app.cart.CheckoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveStateAction extends Lambda implements Function0 {
    public final DeliveryScreen screen;

    public SaveStateAction(DeliveryScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        CheckoutData deliveryState = this.screen.buildState();
        this.screen.onStateChange.invoke(deliveryState);
        return Unit.INSTANCE;
    }
}
