/*
 * On each edit of the text it is attached to, refreshes the holder's summary from the AddressItem
 * and then calls validateAddress with the new text. The validation runs only while addressValid is
 * set, which the address focus listener's default branch does after a failed check.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityChangeHandler extends Lambda implements Function1 {

    public final AddressViewHolder form;
    public final AddressItem item;

    public CityChangeHandler(AddressViewHolder addressViewHolder, AddressItem addressItem) {
        super(1);
        this.form = addressViewHolder;
        this.item = addressItem;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.form.updateSummary(this.item);
        if (this.form.addressValid) {
            this.form.validateAddress(it, this.item);
        }
        return Unit.INSTANCE;
    }
}
