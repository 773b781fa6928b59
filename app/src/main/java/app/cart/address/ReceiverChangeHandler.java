/*
 * Takes a Boolean, discards its value and refreshes the contact summary from the ReceiverItem;
 * unboxing makes a null argument throw before the summary is touched.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiverChangeHandler extends Lambda implements Function1 {

    public final ContactViewHolder form;
    public final ReceiverItem item;

    public ReceiverChangeHandler(ContactViewHolder contactViewHolder, ReceiverItem item) {
        super(1);
        this.form = contactViewHolder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.form.updateSummary(this.item);
        return Unit.INSTANCE;
    }
}
