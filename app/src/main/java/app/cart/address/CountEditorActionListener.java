/*
 * Editor-action listener for a CountView's input. On the done action it drops focus, hides the
 * keyboard and passes the current text to onCountTextChanged.
 */
package app.cart.address;

import android.view.KeyEvent;
import android.widget.TextView;

import com.melrovio.ua.screens.cart.ui.CountView;
import app.navigation.FragmentNavigation;

public final class CountEditorActionListener implements TextView.OnEditorActionListener {

    public final CountView countView;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        CountView countView = this.countView;
        int defaultCountStyle = CountView.DEFAULT_COUNT_STYLE;
        // 6 is EditorInfo.IME_ACTION_DONE; returning false for other actions leaves them to the
        // default handling.
        if (actionId != 6) {
            return false;
        }
        view.clearFocus();
        FragmentNavigation.hideKeyboard(view);
        countView.onCountTextChanged(String.valueOf(countView.countInput.getText()));
        return true;
    }

    public CountEditorActionListener(CountView countView) {
        this.countView = countView;
    }
}
