/*
 * Turns a delivery info update into the selected company's id and sends it to the screen's
 * onTextChanged callback.
 */
package app.cart.address;

import app.cart.UiDeliveryCompany;
import app.cart.UiDeliveryInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeliveryTextAction extends Lambda<Unit> implements Function1<UiDeliveryInfo, Unit> {
    public final DeliveryScreen screen;

    public DeliveryTextAction(DeliveryScreen screen) {
        super(1);
        this.screen = screen;
    }

    @Override
    public Unit invoke(UiDeliveryInfo it) {
        UiDeliveryCompany selected = it.selectedDelivery;
        // A null selection and a null id both become an empty string, so this callback never
        // passes null to onTextChanged.
        screen.onTextChanged.invoke(selected == null || selected.id == null ? "" : selected.id);
        return Unit.INSTANCE;
    }
}
