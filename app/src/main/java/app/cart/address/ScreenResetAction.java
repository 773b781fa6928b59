/*
 * Forwards each invocation to the DeliveryScreen's onDismiss callback, taking no arguments and
 * adding no work of its own.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenResetAction extends Lambda implements Function0 {

    public final DeliveryScreen screen;

    public ScreenResetAction(DeliveryScreen deliveryScreen) {
        super(0);
        this.screen = deliveryScreen;
    }

    @Override
    public final Object invoke() {
        this.screen.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
