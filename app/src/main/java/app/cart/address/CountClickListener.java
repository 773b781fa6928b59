/*
 * Click listener for a CountView's step buttons: mode 0 lowers the count and any other mode raises
 * it. Both paths then refresh the count text, update the buttons and notify the view, in that
 * order, after count has its final value.
 */
package app.cart.address;

import android.view.View;

import com.melrovio.ua.screens.cart.ui.CountView;
import kotlin.Unit;

public final class CountClickListener implements View.OnClickListener {

    public final int mode;
    public final CountView countView;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CountView countView = this.countView;
                int defaultCountStyle = CountView.DEFAULT_COUNT_STYLE;
                int i = countView.count;
                // The count is only lowered while it is above 1. At 1 or below,
                // getRemoveCallback() is invoked with Unit instead, so a count of 1 stays 1.
                if (i > 1) {
                    countView.count = i - 1;
                } else {
                    countView.getRemoveCallback().invoke(Unit.INSTANCE);
                }
                countView.updateCountText();
                countView.updateButtons();
                countView.notifyUpdateCount();
                return;
            }
            default: {
                CountView countView = this.countView;
                int defaultCountStyle = CountView.DEFAULT_COUNT_STYLE;
                int i2 = countView.count + 1;
                countView.count = i2;
                int maxCount = countView.maxCount;
                // Overshoot is clamped: with count 5 and maxCount 5, count becomes 6, then is set
                // back to 5.
                if (i2 > maxCount) {
                    countView.count = maxCount;
                }
                countView.updateCountText();
                countView.updateButtons();
                countView.notifyUpdateCount();
                return;
            }
        }
    }

    public CountClickListener(CountView countView, int i) {
        mode = i;
        this.countView = countView;
    }
}
