/*
 * On each edit, shows the clear button for non-blank text in a focused field and hides it
 * otherwise.
 */
package ui.widgets;

import android.text.Editable;
import android.view.View;

import com.melrovio.ua.global.customview.SearchView;

import kotlin.text.StringsKt;

public final class SearchTextWatcher extends FilterApi {

    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean z;
        SearchView searchView = this.searchView;
        View clearView = searchView.clearButton;
        Editable text = searchView.editText.getText();
        // Same rule as the focus listener. It reads the field's text rather than the editable
        // argument.
        if ((text != null && !StringsKt.isBlank(text)) && searchView.editText.hasFocus()) {
            z = true;
        } else {
            z = false;
        }
        // For example, text of only spaces counts as blank, so the button is GONE even while the
        // field has focus; GONE also frees the button's space.
        clearView.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
