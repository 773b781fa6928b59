/*
 * Ties a field's error state to editing: attached as a TextWatcher, it drops the error on every
 * text change.
 */
package app.cart.address;

import android.text.Editable;
import android.text.TextWatcher;

import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

/**
 * Clears the field's error look as soon as the user types in it.
 */
public final class ErrorResetWatcher implements TextWatcher {
    public final WBTextInputEditText editText;

    public ErrorResetWatcher(WBTextInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextWatcher also fires for text set from code, so filling the field programmatically
        // clears its error too.
        editText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
