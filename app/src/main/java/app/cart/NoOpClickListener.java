/*
 * Provides dialog listeners that do nothing in either mode, so a click only leads to the dialog's
 * own dismissal.
 */
package app.cart;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    
    public final int mode;


    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                int i = CartFragment.DEFAULT_VALUE;
                return;
            default:
                int i2 = CartFragment.DEFAULT_VALUE;
                return;
        }
    }

    /**
     * The two shared instances can be reused by any number of dialogs because they hold no state
     * but the mode.
     */
    public static final NoOpClickListener positive = new NoOpClickListener(0);
    public static final NoOpClickListener negative = new NoOpClickListener(1);
}
