package app.cart.address;

import p6.Function1;

import q6.Lambda;

import f6.Unit;

public final class RemoveItemAction extends Lambda implements Function1 {
    public final DeliveryItem item;
    public final DeliveryViewHolder holder;

    public RemoveItemAction(DeliveryViewHolder deliveryViewHolder, DeliveryItem item) {
        super(1);
        this.holder = deliveryViewHolder;
        this.item = item;
    }

    /**
     * The argument is cast to Boolean but its value is ignored, so the company is saved either
     * way. A non-Boolean argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object isSaved) {
        ((Boolean) isSaved).booleanValue();
        this.holder.saveSelectedCompany(this.item);
        return Unit.INSTANCE;
    }
}
