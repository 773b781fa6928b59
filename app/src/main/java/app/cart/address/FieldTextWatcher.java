/*
 * Adapts Android's three-callback TextWatcher to one Kotlin function; only afterTextChanged is
 * used, and the other two do nothing.
 */
package app.cart.address;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a field's whole text to its change handler after every edit. The focus listeners add it
 * while the field has focus and remove it when focus leaves.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Function1<? super String, Unit> onTextChanged;

    public FieldTextWatcher(Function1<? super String, Unit> onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString copies the Editable, which keeps changing in place, so the handler holds a
        // fixed String that later edits cannot alter.
        this.onTextChanged.invoke(s.toString());
    }
}
