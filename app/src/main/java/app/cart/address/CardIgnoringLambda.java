/*
 * A shared, stateless one-argument function over a delivery option that does nothing and returns
 * Unit, but throws if it is given a null card.
 */
package app.cart.address;

import app.cart.DeliveryOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardIgnoringLambda extends Lambda<Unit> implements Function1<DeliveryOption, Unit> {
    public static final CardIgnoringLambda INSTANCE = new CardIgnoringLambda();

    public CardIgnoringLambda() {
        super(1);
    }

    @Override
    public Unit invoke(DeliveryOption deliveryOption) {
        Intrinsics.checkNotNullParameter(deliveryOption, "it");
        return Unit.INSTANCE;
    }
}
