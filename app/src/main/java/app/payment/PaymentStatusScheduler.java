package app.payment;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import com.melrovio.ua.worker.PaymentStatusWorker;

import work.Constraints;
import work.OneTimeWorkRequest;
import work.WorkManager;
import work.WorkRequest;

import workimpl.WorkContinuationImpl;
import workimpl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Enqueues the payment status worker as unique one-time work.
 */
public final class PaymentStatusScheduler {
    public final WorkManager workManager;

    public PaymentStatusScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public final void schedulePaymentStatus(ExistingWorkPolicy existingWorkPolicy) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The worker runs only while a connected network is available.
        constraintsBuilder.mRequiredNetworkType = NetworkType.CONNECTED;
        Constraints constraints = new Constraints(constraintsBuilder);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(PaymentStatusWorker.class);
        requestBuilder.mWorkSpec.constraints = constraints;
        OneTimeWorkRequest request = (OneTimeWorkRequest) requestBuilder.build();
        WorkManager manager = this.workManager;
        // A null manager fails here with NullPointerException.
        Objects.requireNonNull(manager);
        List requests = Collections.singletonList(request);
        // Cast to WorkManagerImpl; any other WorkManager implementation throws ClassCastException.
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) manager;
        // Uniqueness comes from the name "PaymentStatusWorker". The caller's policy decides
        // whether pending work under that name is kept, replaced or appended to.
        new WorkContinuationImpl(workManagerImpl, "PaymentStatusWorker", existingWorkPolicy, requests, null).enqueue();
    }
}
