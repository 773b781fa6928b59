package ui.widgets;

import android.text.TextWatcher;

/**
 * A text watcher that only reacts after the text changed.
 */
public abstract class FilterApi implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
