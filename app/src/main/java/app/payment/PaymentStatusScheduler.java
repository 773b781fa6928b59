/*
 * Queues a single run of PaymentStatusWorker that waits for a connected network, through the
 * WorkManager given at construction.
 */
package app.payment;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import com.melrovio.ua.worker.PaymentStatusWorker;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PaymentStatusScheduler {
    public final WorkManager workManager;

    public PaymentStatusScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * The caller's policy decides what happens when work under the same unique name is already
     * queued. For example, KEEP leaves the existing work and REPLACE cancels it for the new
     * request.
     */
    public final void schedulePaymentStatus(ExistingWorkPolicy existingWorkPolicy) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(PaymentStatusWorker.class);
        requestBuilder.setConstraints(constraints);
        OneTimeWorkRequest request = (OneTimeWorkRequest) requestBuilder.build();
        WorkManager manager = this.workManager;
        // Throws NullPointerException here if no WorkManager was supplied.
        Objects.requireNonNull(manager);
        List requests = Collections.singletonList(request);
        manager.enqueueUniqueWork("PaymentStatusWorker", existingWorkPolicy, requests);
    }
}
