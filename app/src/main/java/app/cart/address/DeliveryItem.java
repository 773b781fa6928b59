/*
 * Wraps the delivery section as a list item that holds a replaceable delivery value and two
 * callbacks. Content equality depends only on the selected delivery company, and the stable id is
 * a fixed string.
 */
package app.cart.address;

import app.cart.UiDeliveryInfo;
import app.ui.decoration.ListItem;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryItem implements ListItem {
    /**
     * Not final, so it can be replaced after construction. isSameContent reads this field from
     * both items.
     */
    public UiDeliveryInfo delivery;
    public final Function1<UiDeliveryInfo, Unit> onChange;
    public final Function0<Unit> onAction;

    public DeliveryItem(UiDeliveryInfo delivery,
                        Function1<? super UiDeliveryInfo, Unit> onChange,
                        Function0<Unit> onAction) {
        this.delivery = delivery;
        // Unchecked cast that narrows the wildcard type so the field can be invoked with a
        // UiDeliveryInfo.
        this.onChange = (Function1<UiDeliveryInfo, Unit>) onChange;
        this.onAction = onAction;
    }

    @Override
    public boolean isSameContent(Object other) {
        // Only selectedDelivery is compared, through Objects.equals, so two null selections count
        // as equal. Any other object gives false.
        return other instanceof DeliveryItem
                ? Objects.equals(delivery.selectedDelivery, ((DeliveryItem) other).delivery.selectedDelivery)
                : false;
    }

    @Override
    public String getStableId() {
        // Every DeliveryItem reports this same id.
        return "delivery";
    }
}
