/*
 * Triggers a no-argument callback when the Enter key is released, for use as a view's key
 * listener.
 */
package app.cart.address;

import android.view.KeyEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterKeyListener implements View.OnKeyListener {
    public final Function0<Unit> callback;

    public EnterKeyListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    // Runs the callback when the Enter key (66) is released (action 1)
    @Override // android.view.View.OnKeyListener
    public boolean onKey(View v, int i, KeyEvent keyEvent) {
        // A null event, a key press or any other key returns false, so those events pass on to
        // other handlers. Only the Enter release is consumed.
        Integer valueOf = keyEvent == null ? null : Integer.valueOf(keyEvent.getAction());
        if (i != 66 || valueOf == null || valueOf.intValue() != 1) {
            return false;
        }
        this.callback.invoke();
        return true;
    }
}
