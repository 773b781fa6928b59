/*
 * Handles the Enter key in the search field in two steps: key down hides the keyboard, and key up
 * submits the current text to the SearchView's submit listener.
 */
package ui.widgets;

import android.view.KeyEvent;
import android.view.View;

import com.melrovio.ua.global.customview.SearchView;

import app.navigation.FragmentNavigation;
import kotlin.jvm.functions.Function1;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    public SearchKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        SearchView searchView = this.searchView;
        int searchStyle = SearchView.DEFAULT_SEARCH_STYLE;
        // 66 is the Enter key; 0 and 1 are key down and key up.
        if (keyCode == 66 && keyEvent.getAction() == 0) {
            FragmentNavigation.hideKeyboard(searchView);
            // Returning false leaves the key down event to the view's own handling.
            return false;
        } else if (keyCode == 66 && keyEvent.getAction() == 1) {
            Function1 submitListener = searchView.submitListener;
            if (submitListener == null) {
                // Key up of Enter is consumed even when no submit listener is set.
                return true;
            }
            submitListener.invoke(searchView.editText.getText().toString());
            return true;
        }else {
            return false;
        }
    }
}
