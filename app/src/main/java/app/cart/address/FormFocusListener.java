/*
 * Handles focus changes for the receiver contact fields and the card number field, with kind
 * picking the branch: 0 email, 1 surname, 2 given name, 3 phone, and 4 (set by the card
 * constructor) card number. On focus gain a branch attaches its watchers to the input. On focus
 * loss it detaches them, runs the holder's validator on the current text and stores the negated
 * isValid, so the flag is true after a failed check. The contact branches then call the item's
 * onSaveDataCallback, but the card branch does not.
 */
package app.cart.address;

import android.view.View;

import app.config.SpacingTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class FormFocusListener implements View.OnFocusChangeListener {

    /**
     * Set by the constructor: the contact constructor takes it as a parameter and the card
     * constructor fixes it at 4. Any value outside 0 to 3 runs the card branch, which casts
     * holder, extra and item to the card types.
     */
    public final int kind;

    /**
     * A ContactViewHolder for kinds 0 to 3, and a CardViewHolder for the card branch.
     */
    public final Object holder;

    public final FieldTextWatcher watcher;

    /**
     * Holds the error flag (a BooleanRef) for the contact kinds and the SpacingTextWatcher for the
     * card branch, so its type depends on kind.
     */
    public final Object extra;

    /**
     * A ReceiverItem for the contact kinds, and a CardItem for the card branch.
     */
    public final Object item;

    /**
     * The kind passed here must be 0 to 3, or the casts in onFocusChange will not match these
     * argument types.
     */
    public FormFocusListener(ContactViewHolder contactViewHolder, FieldTextWatcher textWatcher, BooleanRef hasError, ReceiverItem item, int kind) {
        this.kind = kind;
        this.holder = contactViewHolder;
        this.watcher = textWatcher;
        this.extra = hasError;
        this.item = item;
    }

    /**
     * Fixes kind at 4, so onFocusChange takes the default card branch.
     */
    public FormFocusListener(CardViewHolder cardViewHolder, SpacingTextWatcher spacingTextWatcher, FieldTextWatcher textWatcher, CardItem item) {
        this.kind = 4;
        this.holder = cardViewHolder;
        this.extra = spacingTextWatcher;
        this.watcher = textWatcher;
        this.item = item;
    }

    @Override 
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                ContactViewHolder contactViewHolder = (ContactViewHolder) this.holder;
                FieldTextWatcher textWatcher = this.watcher;
                BooleanRef hasError = (BooleanRef) this.extra;
                ReceiverItem receiverItem = (ReceiverItem) this.item;
                Intrinsics.checkNotNullParameter(contactViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$emailTextWatcher");
                Intrinsics.checkNotNullParameter(hasError, "$emailHasError");
                Intrinsics.checkNotNullParameter(receiverItem, "$item");
                if (z) {
                    contactViewHolder.emailInput.addTextChangedListener(textWatcher);
                } else {
                    contactViewHolder.emailInput.removeTextChangedListener(textWatcher);
                    // Example: an email that fails validation gives isValid false, so hasError
                    // becomes true, and an EmailChangeHandler sharing this BooleanRef then
                    // re-validates on each edit; a valid email sets it back to false.
                    hasError.element = !contactViewHolder.validateEmail(String.valueOf(contactViewHolder.emailInput.getText()), receiverItem).isValid;
                    // Runs after the flag is updated, so the save happens once per focus loss
                    // whatever the validation result.
                    receiverItem.onSaveDataCallback.invoke();
                }
                break;
            }
            case 1: {
                ContactViewHolder contactViewHolder = (ContactViewHolder) this.holder;
                FieldTextWatcher textWatcher = this.watcher;
                BooleanRef hasError = (BooleanRef) this.extra;
                ReceiverItem receiverItem = (ReceiverItem) this.item;
                Intrinsics.checkNotNullParameter(contactViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$surnameTextWatcher");
                Intrinsics.checkNotNullParameter(hasError, "$lastNameHasError");
                Intrinsics.checkNotNullParameter(receiverItem, "$item");
                if (z) {
                    contactViewHolder.surnameInput.addTextChangedListener(textWatcher);
                } else {
                    contactViewHolder.surnameInput.removeTextChangedListener(textWatcher);
                    hasError.element = !contactViewHolder.validateSurname(String.valueOf(contactViewHolder.surnameInput.getText()), receiverItem).isValid;
                    receiverItem.onSaveDataCallback.invoke();
                }
                break;
            }
            case 2: {
                ContactViewHolder contactViewHolder = (ContactViewHolder) this.holder;
                FieldTextWatcher textWatcher = this.watcher;
                BooleanRef hasError = (BooleanRef) this.extra;
                ReceiverItem receiverItem = (ReceiverItem) this.item;
                Intrinsics.checkNotNullParameter(contactViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$nameTextWatcher");
                Intrinsics.checkNotNullParameter(hasError, "$nameHasError");
                Intrinsics.checkNotNullParameter(receiverItem, "$item");
                if (z) {
                    contactViewHolder.nameInput.addTextChangedListener(textWatcher);
                } else {
                    contactViewHolder.nameInput.removeTextChangedListener(textWatcher);
                    hasError.element = !contactViewHolder.validateName(String.valueOf(contactViewHolder.nameInput.getText()), receiverItem).isValid;
                    receiverItem.onSaveDataCallback.invoke();
                }
                break;
            }
            case 3: {
                ContactViewHolder contactViewHolder = (ContactViewHolder) this.holder;
                FieldTextWatcher textWatcher = this.watcher;
                BooleanRef hasError = (BooleanRef) this.extra;
                ReceiverItem receiverItem = (ReceiverItem) this.item;
                Intrinsics.checkNotNullParameter(contactViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$phoneTextWatcher");
                Intrinsics.checkNotNullParameter(hasError, "$phoneHasError");
                Intrinsics.checkNotNullParameter(receiverItem, "$item");
                if (z) {
                    contactViewHolder.phoneInput.addTextChangedListener(textWatcher);
                } else {
                    contactViewHolder.phoneInput.removeTextChangedListener(textWatcher);
                    hasError.element = !contactViewHolder.validatePhone(String.valueOf(contactViewHolder.phoneInput.getText()), receiverItem).isValid;
                    receiverItem.onSaveDataCallback.invoke();
                }
                break;
            }
            default: {
                CardViewHolder cardViewHolder = (CardViewHolder) this.holder;
                SpacingTextWatcher formatWatcher = (SpacingTextWatcher) this.extra;
                FieldTextWatcher numberWatcher = this.watcher;
                CardItem cardItem = (CardItem) this.item;
                int zeroIndex = CardViewHolder.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(cardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(formatWatcher, "$creditCardFormatTextWatcher");
                Intrinsics.checkNotNullParameter(numberWatcher, "$numberTextWatcher");
                Intrinsics.checkNotNullParameter(cardItem, "$item");
                // Both watchers are attached and removed together, and the format watcher is
                // registered first, so it sits ahead of the number watcher in the field's listener
                // list.
                if (z) {
                    cardViewHolder.cardNumberInput.addTextChangedListener(formatWatcher);
                    cardViewHolder.cardNumberInput.addTextChangedListener(numberWatcher);
                } else {
                    cardViewHolder.cardNumberInput.removeTextChangedListener(formatWatcher);
                    cardViewHolder.cardNumberInput.removeTextChangedListener(numberWatcher);
                    // The card result is stored in monthValid as the negated isValid, and no save
                    // callback runs on this path.
                    cardViewHolder.monthValid = !cardViewHolder.validateCardNumber(String.valueOf(cardViewHolder.cardNumberInput.getText()), cardItem).isValid;
                }
                break;
            }
        }
    }
}
