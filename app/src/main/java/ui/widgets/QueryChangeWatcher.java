/*
 * Forwards each edit of the search field to the SearchView's text-change listener as a plain
 * string.
 */
package ui.widgets;

import android.text.Editable;

import com.melrovio.ua.global.customview.SearchView;

import kotlin.jvm.functions.Function1;

public final class QueryChangeWatcher extends FilterApi {
    public final SearchView searchView;

    public QueryChangeWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each change is reported immediately without debouncing; a null editable is skipped.
        if (editable != null) {
            // The listener is read on every change, so one set or cleared later takes effect at
            // the next edit.
            Function1 textChangeListener = searchView.textChangeListener;
            if (textChangeListener != null) {
                textChangeListener.invoke(editable.toString());
            }
        }
    }

}
