/*
 * Runnable that, when run, invokes d(3) on the a field of its stored host.
 */
package app.snackbar;

import com.google.android.material.snackbar.f_2;

public class SnackbarDismissRunnable implements Runnable {

    public final f_2 host;

    public SnackbarDismissRunnable(f_2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.a.d(3);
    }

}
