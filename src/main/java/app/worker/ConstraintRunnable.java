/*
 * Runs one step on a ConstraintTrackingWorker while holding the monitor of its l field. If m is
 * set it calls h(); otherwise it passes the stored callback to n.l.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import r3.a_2;

public class ConstraintRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final a_2 callback;

    public ConstraintRunnable(
            final ConstraintTrackingWorker worker, a_2 callback
    ) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override public void run() {
        synchronized (worker.l) {
            if (worker.m) {
                worker.h();
            } else {
                worker.n.l(callback);
            }
        }
    }
}
