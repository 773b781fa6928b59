package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Surname field: on each edit it refreshes the summary. It re-validates the surname only after a
 * failed check has set the flag.
 */
public final class NameChangeHandler extends Lambda implements Function1 {

    public final ContactViewHolder form;
    public final ReceiverItem item;
    public final BooleanRef hasError;

    public NameChangeHandler(ContactViewHolder contactViewHolder, ReceiverItem item, BooleanRef hasError) {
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
            this.form.validateSurname(it, this.item);
        }
        return Unit.INSTANCE;
    }
}
