/*
 * Links focus changes on the three card inputs to the owning CardViewHolder. When a field gains
 * focus, this class attaches that field's FieldTextWatcher to it. When the field loses focus, it
 * removes the watcher, runs the matching validator of the holder against the CardItem, and writes
 * the negated result into a boolean on the holder. Each instance is built for one field, and its
 * four final fields never change afterwards.
 */
package app.cart.address;

import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single focus listener serving three card fields. kind selects the field: 0 is the month, 1 the
 * year, and any other value the cvc.
 */
public final class FocusWatcher implements View.OnFocusChangeListener {
    /**
     * Set once in the constructor, so an instance keeps serving the same field for its whole life.
     */
    public final int kind;
    /**
     * Holder whose inputs, validators and result flags are used; it is the only object this
     * listener changes.
     */
    public final CardViewHolder owner;
    /**
     * The same instance is passed to both add and remove, so the removal on focus loss undoes
     * exactly the add made on focus gain.
     */
    public final FieldTextWatcher textWatcher;
    /**
     * Passed to the validators on focus loss; the focus-gain branches only null-check it.
     */
    public final CardItem item;

    /**
     * Gaining focus attaches the field's text watcher. Losing focus detaches it and then validates
     * the final text, so checks made while typing run only while the field has focus.
     */
    @Override
    public final void onFocusChange(View view, final boolean value) {
        // value is the new focus state: true runs the attach path and returns early, and false
        // falls through to the detach-and-validate path.
        switch (kind) {
            case 0: {
                CardViewHolder holder;
                FieldTextWatcher monthTextWatcher;
                CardItem cardItem;
                if (value) {
                    final CardViewHolder cardViewHolder = this.owner;
                    final FieldTextWatcher fieldTextWatcher = this.textWatcher;
                    cardItem = this.item;
                    Intrinsics.checkNotNullParameter((Object)cardViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter((Object)fieldTextWatcher, "$monthTextWatcher");
                    Intrinsics.checkNotNullParameter((Object)cardItem, "$item");
                    // The watcher is attached to the month input itself, so typing in the other
                    // card fields does not trigger it.
                    cardViewHolder.validMonthInput.addTextChangedListener((TextWatcher)fieldTextWatcher);
                    return;
                }
                holder = owner;
                monthTextWatcher = this.textWatcher;
                cardItem = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(monthTextWatcher, "$monthTextWatcher");
                Intrinsics.checkNotNullParameter(cardItem, "$item");
                holder.validMonthInput.removeTextChangedListener((TextWatcher)monthTextWatcher);
                // The flag is the negation of isValid, so true means the month text failed its
                // check.
                holder.yearValid = !holder.validateMonth(String.valueOf(holder.validMonthInput.getText()), cardItem).isValid;
                return;
            }
            case 1: {
                CardViewHolder holder;
                FieldTextWatcher yearTextWatcher;
                CardItem cardItem;
                if (value) {
                    final CardViewHolder cardViewHolder2 = this.owner;
                    final FieldTextWatcher fieldTextWatcher2 = this.textWatcher;
                    cardItem = this.item;
                    Intrinsics.checkNotNullParameter((Object)cardViewHolder2, "this$0");
                    Intrinsics.checkNotNullParameter((Object)fieldTextWatcher2, "$yearTextWatcher");
                    Intrinsics.checkNotNullParameter((Object)cardItem, "$item");
                    cardViewHolder2.validYearInput.addTextChangedListener((TextWatcher)fieldTextWatcher2);
                    return;
                }
                holder = this.owner;
                yearTextWatcher = this.textWatcher;
                cardItem = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(yearTextWatcher, "$yearTextWatcher");
                Intrinsics.checkNotNullParameter(cardItem, "$item");
                // The watcher is removed before validateExpiry runs, so the validation does not
                // overlap the watcher's own handling of the text.
                holder.validYearInput.removeTextChangedListener((TextWatcher)yearTextWatcher);
                // Year validation reads both the month and the year text, so the pair is checked
                // together when the year field loses focus.
                holder.cvcValid = !holder.validateExpiry(String.valueOf(holder.validMonthInput.getText()), String.valueOf(holder.validYearInput.getText()), cardItem).isValid;
                // As in the month branch, the stored flag is true when the month and year pair is
                // invalid.
                return;
            }
            // Any kind other than 0 or 1 ends up here, so an unexpected value is handled as the
            // cvc field.
            default: {
                CardViewHolder holder;
                FieldTextWatcher cvvTextWatcher;
                CardItem cardItem;
                if (value) {
                    final CardViewHolder cardViewHolder3 = this.owner;
                    final FieldTextWatcher fieldTextWatcher3 = this.textWatcher;
                    cardItem = this.item;
                    Intrinsics.checkNotNullParameter((Object)cardViewHolder3, "this$0");
                    Intrinsics.checkNotNullParameter((Object)fieldTextWatcher3, "$cvvTextWatcher");
                    Intrinsics.checkNotNullParameter((Object)cardItem, "$item");
                    cardViewHolder3.cvcInput.addTextChangedListener((TextWatcher)fieldTextWatcher3);
                    return;
                }
                holder = this.owner;
                cvvTextWatcher = this.textWatcher;
                cardItem = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(cvvTextWatcher, "$cvvTextWatcher");
                Intrinsics.checkNotNullParameter(cardItem, "$item");
                holder.cvcInput.removeTextChangedListener((TextWatcher)cvvTextWatcher);
                // The negated cvc result is stored, so true means the cvc failed validation; this
                // branch ends the method without an explicit return.
                holder.expanded = !holder.validateCvc(String.valueOf(holder.cvcInput.getText()), cardItem).isValid;
            }
        }
    }

    /**
     * No null checks are made here; the owner, textWatcher and item arguments are null-checked
     * only later, inside onFocusChange.
     */
    public FocusWatcher(final CardViewHolder owner, final FieldTextWatcher textWatcher, final CardItem item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.textWatcher = textWatcher;
        this.item = item;
    }
}
