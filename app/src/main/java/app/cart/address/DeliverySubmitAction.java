/*
 * Callback that captures the screen's current checkout state with buildState and hands it to the
 * screen's onSubmit callback.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeliverySubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeliveryScreen screen;

    public DeliverySubmitAction(DeliveryScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Unit invoke() {
        // onSubmit is read at invoke time, so a replaced callback is used.
        screen.onSubmit.invoke(screen.buildState());
        return Unit.INSTANCE;
    }
}
