/*
 * Helpers for payment tests. setPayment settles a payment through the billing server's test
 * endpoint. holdWork replaces WorkManager with one that never starts work, and runChecks calls
 * PaymentStatusWorker's doWork directly. holdWork must run before the app enqueues the status
 * check, so that WorkManager.getInstance returns the held instance and enqueuedChecks sees the
 * work.
 */
package com.melrovio.ua

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.WorkManager
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.melrovio.ua.worker.PaymentStatusWorker
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.Executors

/** Shared by the payment tests: the billing stand-in's test control and the background status check (tests only). */
object Payments {
    private val client = OkHttpClient()

    /** Only a test may settle a payment at the billing stand-in. */
    fun setPayment(id: String, status: String, reason: String? = null) {
        val url = "https://orders.example/__test/payment?id=$id&status=$status" + (reason?.let { "&reason=$it" } ?: "")
        // The POST has an empty body, and the response is closed at once since only the side
        // effect matters.
        client.newCall(Request.Builder().url(url).post(ByteArray(0).toRequestBody()).build()).execute().close()
    }

    /**
     * A WorkManager for this test's app that keeps the work it is given and starts none (no schedulers):
     * tests see the status check enqueued and run the worker's doWork themselves.
     */
    fun holdWork() {
        val config = Configuration.Builder().build()
        val executor = WorkManagerTaskExecutor(config.taskExecutor)
        val db = WorkDatabase.create(App.context, config.taskExecutor, true)
        // Empty scheduler lists mean enqueued work is stored in the database and never started.
        // setDelegate makes WorkManager.getInstance return this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(App.context, config, executor, db, emptyList(),
            Processor(App.context, config, executor, db, emptyList())))
    }

    /** Runs the background status check once, as WorkManager runs the enqueued work (doWork). */
    fun runChecks(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        // An already completed future, returned by the progress and foreground callbacks so a
        // worker calling them never waits.
        val done = SettableFuture.create<Void>().apply { set(null) }
        // doWork is called on the worker directly, blocking the test thread until it returns its
        // Result.
        return runBlocking {
            PaymentStatusWorker(App.context, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
                WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> done }, { _, _, _ -> done })).doWork()
        }
    }

    /**
     * Looks up the status check by its unique work name; get blocks until the query completes.
     */
    fun enqueuedChecks() = WorkManager.getInstance(App.context).getWorkInfosForUniqueWork("PaymentStatusWorker").get()
}
