/*
 * Callback taking one Boolean argument that asks the DeliveryViewHolder to save the DeliveryItem
 * captured at construction as the selected company, then returns Unit so it fits Function1.
 */
package app.cart.address;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoveItemAction extends Lambda implements Function1 {
    public final DeliveryItem item;
    public final DeliveryViewHolder holder;

    public RemoveItemAction(DeliveryViewHolder deliveryViewHolder, DeliveryItem item) {
        super(1);
        this.holder = deliveryViewHolder;
        this.item = item;
    }

    @Override
    public Object invoke(Object isSaved) {
        ((Boolean) isSaved).booleanValue();
        this.holder.saveSelectedCompany(this.item);
        return Unit.INSTANCE;
    }
}
