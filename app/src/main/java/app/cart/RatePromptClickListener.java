/*
 * Handles the buttons of a rating prompt: mode 0 does nothing, and any other mode stores false
 * under "show_rate_key" in the default shared preferences. The shared instances dismiss and rate
 * carry modes 0 and 1.
 */
package app.cart;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.config.PreferencesHolder;

public final class RatePromptClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public RatePromptClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                int i = CartFragment.DEFAULT_VALUE;
                return;
            default:
                int i3 = CartFragment.DEFAULT_VALUE;
                PreferencesHolder preferencesHolder = PreferencesHolder.INSTANCE;
                Boolean showRate = Boolean.FALSE;
                Object value = showRate;
                SharedPreferences sharedPreferences = PreferencesHolder.getDefaultSharedPreferences();

                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Because value is Boolean.FALSE here, the putBoolean branch is the one taken.
                if (value instanceof String) {
                    editor.putString("show_rate_key", (String) value);
                } else {
                    editor.putBoolean("show_rate_key", false);
                }

                // apply writes the change to storage asynchronously.
                editor.apply();
                return;
        }
    }

    public static final RatePromptClickListener dismiss = new RatePromptClickListener(0);
    public static final RatePromptClickListener rate = new RatePromptClickListener(1);
}
