package app.payment2

import android.os.Looper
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
import app.checkout.CheckoutData
import app.checkout.PaymentCard
import app.checkout.PaymentMethod
import app.home.HomeListFactory
import app.payment3.PaymentInteractor
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.ProductInOrder
import com.melrovio.ua.data.Size
import com.melrovio.ua.data.Stock
import com.melrovio.ua.data.UserData
import com.melrovio.ua.worker.PaymentStatusWorker
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/** Shared by the payment, worker, order and cart tests: stub product lines, checkouts, the stand-in's test control. */
object Payments {
    private val client = OkHttpClient()

    /** One line of the stub's linen dress (id 30610011), size S (chrt 306100111, 4 in stock). */
    fun line(amount: Int = 1) = ProductInOrder(
        Product(id = 30610011, name = "Linen summer dress", brand = "Guess", price = 249900, salePrice = 174900, sale = 30),
        Size("S", "S", 1, 306100111, 249900, 174900, listOf(Stock(1, 4)), null), amount, 4)

    fun checkout(payment: PaymentMethod = PaymentMethod(PaymentCard("12", "35", "4111111111111111", "123"), null, 0)) =
        CheckoutData(listOf(line()), 174900, 174900, 0, "courier", 1, 75000, 249900,
            UserData(customerId = "c-" + UUID.randomUUID(), name = "Ann", surname = "Lee", phone = "+4915112345678",
                email = "ann@mail.example", address = "Main 1", city = "Berlin", region = "BE", zipCode = "10115"), payment)

    /** The payment interactor as PaymentFragment builds it from ServiceLocator. */
    fun interactor() = with(App.appComponent) {
        PaymentInteractor(paymentRepository.value, HomeListFactory(5), resultScheduler.value, cardRepository.value,
            getSyncQueue(), getTokenStore())
    }

    /** Only a test may settle a payment at the billing stand-in. */
    fun setPayment(id: String, status: String, reason: String? = null) {
        val url = "https://orders.example/__test/payment?id=$id&status=$status" + (reason?.let { "&reason=$it" } ?: "")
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
        WorkManagerImpl.setDelegate(WorkManagerImpl(App.context, config, executor, db, emptyList(),
            Processor(App.context, config, executor, db, emptyList())))
    }

    /** Runs the background status check once, as WorkManager runs the enqueued work (doWork). */
    fun runChecks(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val done = SettableFuture.create<Void>().apply { set(null) }
        return runBlocking {
            PaymentStatusWorker(App.context, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
                WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> done }, { _, _, _ -> done })).doWork()
        }
    }

    fun enqueuedChecks() = WorkManager.getInstance(App.context).getWorkInfosForUniqueWork("PaymentStatusWorker").get()

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
