package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Email field: on each edit it refreshes the summary. It calls validateEmail only while the
 * shared flag records an earlier failed check.
 */
public final class EmailChangeHandler extends Lambda implements Function1 {

    public final ContactViewHolder form;
    public final ReceiverItem item;
    public final BooleanRef hasError;

    public EmailChangeHandler(ContactViewHolder contactViewHolder, ReceiverItem item, BooleanRef hasError) {
        super(1);
        this.form = contactViewHolder;
        this.item = item;
        this.hasError = hasError;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.form.updateSummary(this.item);
        if (this.hasError.element) {
            this.form.validateEmail(it, this.item);
        }
        return Unit.INSTANCE;
    }
}
