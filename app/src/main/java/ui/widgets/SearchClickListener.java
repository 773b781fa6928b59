/*
 * Click handler for a SearchView whose behaviour is fixed at construction by an action code, so
 * one class serves both clearing the text and the action click.
 */
package ui.widgets;

import android.view.View;

import com.melrovio.ua.global.customview.SearchView;

import kotlin.Unit;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final SearchView searchView;

    /**
     * Action 0 clears the search text; any other value invokes onActionClick when it is set.
     */
    public SearchClickListener(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    SearchView searchView = this.searchView;
                    int searchStyle = SearchView.DEFAULT_SEARCH_STYLE;
                    // Setting null text empties the field, the same as setting an empty string.
                    searchView.editText.setText((CharSequence) null);
                    return;
                }
            default:
                {
                    SearchView searchView = this.searchView;
                    int searchStyle = SearchView.DEFAULT_SEARCH_STYLE;
                    // onActionClick is read at click time; while it is null the click does
                    // nothing.
                    kotlin.jvm.functions.Function0<Unit> actionClick = searchView.onActionClick;
                    if (actionClick != null) {
                        actionClick.invoke();
                    }
                    return;
                }
        }
    }
}
