/*
 * A single focus listener serves two widgets, chosen by which constructor ran: type 0 holds a
 * SearchView and type 1 a CountView. On each focus change, owner is cast back to that class. For
 * the search view, it updates the clear button's visibility and forwards the focus state to the
 * view's optional listener. For the count view, it hands over the typed count when the field loses
 * focus.
 */
package ui.widgets;

import android.text.Editable;
import android.view.View;

import com.melrovio.ua.global.customview.SearchView;
import com.melrovio.ua.screens.cart.ui.CountView;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object owner;

    public SearchFocusListener(SearchView searchView) {
        this.type = 0;
        this.owner = searchView;
    }

    public SearchFocusListener(CountView countView) {
        this.type = 1;
        this.owner = countView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                SearchView searchView = (SearchView) this.owner;
                int searchStyle = SearchView.DEFAULT_SEARCH_STYLE;
                View clearView = searchView.clearButton;
                Editable text = searchView.editText.getText();
                // The clear button shows only for non-blank text in a focused field.
                boolean showClear = text != null && !StringsKt.isBlank(text) && searchView.editText.hasFocus();
                clearView.setVisibility(showClear ? View.VISIBLE : View.GONE);
                // The listener is optional; when it is null, only the clear button is updated.
                Function1<Boolean, kotlin.Unit> focusChangeListener = searchView.getFocusChangeListener();
                if (focusChangeListener != null) {
                    focusChangeListener.invoke(Boolean.valueOf(hasFocus));
                    return;
                }
                return;
            default:
                CountView countView = (CountView) this.owner;
                int countStyle = CountView.DEFAULT_COUNT_STYLE;
                if (!hasFocus) {
                    // The count is passed on only when focus leaves the field, not on each edit.
                    countView.onCountTextChanged(String.valueOf(countView.countInput.getText()));
                    return;
                }
                return;
        }
    }
}
