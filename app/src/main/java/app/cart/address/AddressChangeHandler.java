/*
 * Kotlin one-argument lambda run with the region field's new text. It stores the field's own
 * current text on the holder and refreshes the summary for the captured item. It then may pass the
 * argument, not the field text, to validateRegion.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Copies the region field's text into regionValue before the summary refresh. It re-validates the
 * region only while regionValid is true.
 */
public final class AddressChangeHandler extends Lambda implements Function1 {

    public final AddressViewHolder form;
    public final AddressItem item;

    public AddressChangeHandler(AddressViewHolder addressViewHolder, AddressItem addressItem) {
        super(1);
        this.form = addressViewHolder;
        this.item = addressItem;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        AddressViewHolder addressViewHolder = this.form;
        // String.valueOf turns a null getText result into the string "null" rather than throwing.
        addressViewHolder.regionValue = String.valueOf(addressViewHolder.regionInput.getText());
        this.form.updateSummary(this.item);
        if (this.form.regionValid) {
            this.form.validateRegion(it, this.item);
        }
        return Unit.INSTANCE;
    }
}
