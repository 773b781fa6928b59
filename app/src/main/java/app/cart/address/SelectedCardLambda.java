/*
 * A shared one-argument function that ignores the given delivery option, null included, and
 * returns Unit. Unlike the card-ignoring variant, it performs no null check.
 */
package app.cart.address;

import app.cart.DeliveryOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedCardLambda extends Lambda<Unit> implements Function1<DeliveryOption, Unit> {
    public static final SelectedCardLambda INSTANCE = new SelectedCardLambda();

    public SelectedCardLambda() {
        super(1);
    }

    @Override
    public Unit invoke(DeliveryOption deliveryOption) {
        return Unit.INSTANCE;
    }
}
