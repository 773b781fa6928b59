package ui.widgets;

import android.view.KeyEvent;
import android.view.View;

import com.melrovio.ua.global.customview.SearchView;

import p6.l_2;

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
            m2.a_2.a(searchView);
            return false;
        } else if (keyCode == 66 && keyEvent.getAction() == 1) {
            l_2 submitListener = searchView.submitListener;
            if (submitListener == null) {
                return true;
            }
            submitListener.L(searchView.editText.getText().toString());
            return true;
        }else {
            return false;
        }
    }
}
