/*
 * Shows a short snackbar with a message from a string resource, then restyles it: the message text
 * gets the primary text color and the background is tinted white.
 */
package app.config;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import app.cart.ContextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.melrovio.de.R;

public final class SnackbarUtils {
    public static final void showSnackbar(View view, int message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        Context context = view.getContext();
        int textColor = ContextUtils.getColorCompat(context, R.color.textColorPrimary);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
        Context context1 = view.getContext();
        ColorStateList list = ColorStateList.valueOf(ContextUtils.getColorCompat(context1, R.color.white));
        snackbar.getView().setBackgroundTintList(list);
        snackbar.show();
    }
}
