/*
 * Callback run when a delivery company is chosen: it asks the view holder to save the selection
 * for the item, then passes the item's delivery info to the item's onChange callback.
 */
package app.cart.address;

import app.cart.UiDeliveryCompany;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeliveryItemSelectAction extends Lambda<Unit> implements Function1<UiDeliveryCompany, Unit> {
    public final DeliveryViewHolder info;
    public final DeliveryItem item;

    public DeliveryItemSelectAction(DeliveryViewHolder info, DeliveryItem item) {
        super(1);
        this.info = info;
        this.item = item;
    }

    @Override
    public Unit invoke(UiDeliveryCompany company) {
        // Runs before onChange. The company argument is not passed on.
        info.saveSelectedCompany(item);
        item.onChange.invoke(item.delivery);
        return Unit.INSTANCE;
    }
}
