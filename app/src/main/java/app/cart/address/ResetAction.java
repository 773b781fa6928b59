package app.cart.address;

import f6.Unit;

import p6.Function0;

import q6.Lambda;

/**
 * Zero-argument callback that forwards to the screen's onRefresh and returns Unit.
 */
public final class ResetAction extends Lambda implements Function0 {
    public final DeliveryScreen screen;

    public ResetAction(DeliveryScreen deliveryScreen) {
        super(0);
        this.screen = deliveryScreen;
    }

    @Override
    public Object invoke() {
        this.screen.onRefresh.invoke();
        return Unit.INSTANCE;
    }
}
