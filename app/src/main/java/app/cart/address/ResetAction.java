/*
 * Zero-argument callback that runs the onRefresh callback of the DeliveryScreen it was built with,
 * then returns Unit to satisfy Function0.
 */
package app.cart.address;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
