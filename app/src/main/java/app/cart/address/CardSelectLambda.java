/*
 * Adapts DeliveryScreen's card click into a one-argument Kotlin function. Each call casts its
 * argument to DeliveryOption, rejects null, forwards it to the screen's onItemClick and returns
 * Unit.
 */
package app.cart.address;

import app.cart.DeliveryOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardSelectLambda extends Lambda implements Function1 {
    public final DeliveryScreen owner;

    public CardSelectLambda(DeliveryScreen deliveryScreen) {
        super(1);
        this.owner = deliveryScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // An argument of another type fails here with ClassCastException, before the null check
        // runs.
        DeliveryOption deliveryOption = (DeliveryOption) obj;
        Intrinsics.checkNotNullParameter(deliveryOption, "it");
        this.owner.onItemClick.invoke(deliveryOption);
        return Unit.INSTANCE;
    }
}
