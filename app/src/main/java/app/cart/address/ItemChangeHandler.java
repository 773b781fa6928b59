/*
 * Takes a Boolean from its caller, ignores the value and refreshes the address summary from the
 * AddressItem, so any toggle that reports a Boolean keeps the summary current.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemChangeHandler extends Lambda implements Function1 {

    public final AddressViewHolder form;
    public final AddressItem item;

    public ItemChangeHandler(AddressViewHolder addressViewHolder, AddressItem addressItem) {
        super(1);
        this.form = addressViewHolder;
        this.item = addressItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.form.updateSummary(this.item);
        return Unit.INSTANCE;
    }
}
