/*
 * Submits the screen's current state. Each call builds it with buildState and passes it to the
 * same DeliveryScreen's onSubmit, returning Unit.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveAddressLambda extends Lambda implements Function0 {
    public final DeliveryScreen owner;

    public SaveAddressLambda(DeliveryScreen deliveryScreen) {
        super(0);
        this.owner = deliveryScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        DeliveryScreen deliveryScreen = this.owner;
        deliveryScreen.onSubmit.invoke(deliveryScreen.buildState());
        return Unit.INSTANCE;
    }
}
