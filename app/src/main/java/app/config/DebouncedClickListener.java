/*
 * Click listener that ignores clicks arriving within intervalMs of the last accepted one; each
 * accepted click casts the listener to DelayedAction and invokes its cart's onClickCallback.
 */
package app.config;

import android.os.SystemClock;
import android.view.View;

import app.cart.address.DelayedAction;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public long intervalMs;

    // Bit 0 of the mask selects the default interval
    public DebouncedClickListener(long interval, int mask) {
        long resolvedInterval = (mask & 1) != 0 ? 1000L : interval;
        this.intervalMs = resolvedInterval;
    }

    @Override
    public void onClick(View view) {
        // Example: with a 1000 ms interval and a click accepted at 5000, a click at 5600 is
        // ignored and one at 6100 is accepted.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMs) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        DelayedAction delayedAction = (DelayedAction) this;
        delayedAction.cart.onClickCallback.invoke();
    }
}
