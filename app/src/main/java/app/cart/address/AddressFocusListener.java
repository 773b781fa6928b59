/*
 * Handles focus changes on the four address inputs of an AddressViewHolder, with kind picking the
 * field: 0 city, 1 region, 2 postal, and any other value the street address. While a field has
 * focus, its FieldTextWatcher is attached, so the watcher sees edits only during editing. On focus
 * loss the watcher is detached, the field text is checked against the AddressItem, the negated
 * isValid is stored in the matching holder flag, and the item's onSaveData callback runs. The
 * change handlers in this package read these flags to decide whether to re-validate on each edit.
 */
package app.cart.address;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFocusListener implements View.OnFocusChangeListener {

    /**
     * Selects the branch in onFocusChange; every value other than 0, 1 and 2 runs the address
     * branch.
     */
    public final int kind;
    public final AddressViewHolder form;
    public final FieldTextWatcher watcher;
    public final AddressItem item;

    public AddressFocusListener(AddressViewHolder form,
                                FieldTextWatcher watcher,
                                AddressItem item,
                                int kind) {
        this.kind = kind;
        this.form = form;
        this.watcher = watcher;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressViewHolder form = this.form;
        FieldTextWatcher textWatcher = this.watcher;
        AddressItem item = this.item;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(form, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$cityTextWatcher");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The watcher is attached on focus gain and removed on focus loss, giving one
                // registration per focus period; an add without the matching remove would stack
                // the watcher and repeat its callbacks on each edit.
                if (hasFocus) {
                    form.cityInput.addTextChangedListener(textWatcher);
                } else {
                    form.cityInput.removeTextChangedListener(textWatcher);
                    // Example: a city that fails validation gives isValid false, so cityValid
                    // becomes true and stays true until the next focus loss; the flag is set
                    // before onSaveData runs.
                    form.cityValid = !form.validateCity(String.valueOf(form.cityInput.getText()), item).isValid;
                    item.onSaveData.invoke();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(form, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$countryTextWatcher");
                Intrinsics.checkNotNullParameter(item, "$item");
                if (hasFocus) {
                    form.regionInput.addTextChangedListener(textWatcher);
                } else {
                    form.regionInput.removeTextChangedListener(textWatcher);
                    form.regionValid = !form.validateRegion(String.valueOf(form.regionInput.getText()), item).isValid;
                    item.onSaveData.invoke();
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(form, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$postalTextWatcher");
                Intrinsics.checkNotNullParameter(item, "$item");
                if (hasFocus) {
                    form.postalInput.addTextChangedListener(textWatcher);
                } else {
                    form.postalInput.removeTextChangedListener(textWatcher);
                    form.postalValid = !form.validatePostal(String.valueOf(form.postalInput.getText()), item).isValid;
                    item.onSaveData.invoke();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(form, "this$0");
                Intrinsics.checkNotNullParameter(textWatcher, "$addressTextWatcher");
                Intrinsics.checkNotNullParameter(item, "$item");
                if (hasFocus) {
                    form.addressInput.addTextChangedListener(textWatcher);
                } else {
                    form.addressInput.removeTextChangedListener(textWatcher);
                    form.addressValid = !form.validateAddress(String.valueOf(form.addressInput.getText()), item).isValid;
                    item.onSaveData.invoke();
                }
                break;
        }
    }
}
