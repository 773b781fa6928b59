/*
 * Rewrites the phone field on each edit so that it begins with "+", then refreshes the contact
 * summary and re-validates only while hasError records an earlier failed check.
 */
package app.cart.address;

import android.widget.EditText;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.StringsKt;

public final class PhoneChangeHandler extends Lambda implements Function1 {

    public final ContactViewHolder form;
    public final ReceiverItem item;
    public final BooleanRef hasError;

    public PhoneChangeHandler(ContactViewHolder contactViewHolder, ReceiverItem item, BooleanRef hasError) {
        super(1);
        this.form = contactViewHolder;
        this.item = item;
        this.hasError = hasError;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ContactViewHolder contactViewHolder = this.form;
        Objects.requireNonNull(contactViewHolder);
        // Keep a single leading "+" in the phone number
        if (!StringsKt.startsWith(it, "+", false)) {
            // Removes every "+" and prepends one, so "38+050" becomes "+38050", while text that
            // already starts with "+" skips this branch. If setText feeds back into this handler,
            // the rewritten text starts with "+", so the branch does not run again.
            String rawValue = "+" + StringsKt.replace(it, "+", "", false);
            contactViewHolder.phoneInput.setText(rawValue);
            EditText editText = contactViewHolder.phoneInput;
            // setText resets the cursor, so it is moved to the end for typing to continue after
            // the last digit.
            editText.setSelection(editText.length());
        }
        this.form.updateSummary(this.item);
        if (this.hasError.element) {
            // Validates the field's current text rather than the argument, because the branch
            // above may have rewritten it.
            this.form.validatePhone(String.valueOf(contactViewHolder.phoneInput.getText()), this.item);
        }
        return Unit.INSTANCE;
    }
}
