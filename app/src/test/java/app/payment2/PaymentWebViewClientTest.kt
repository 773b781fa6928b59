/*
 * Checks that PaymentWebViewClient reports a finished page once, however often onPageFinished is
 * called for it.
 */
package app.payment2

import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentWebViewClientTest {
    private val webView = WebView(RuntimeEnvironment.getApplication())

    @Test
    fun pageFinishedCallbackFiresOnce() {
        var finished = 0
        // The completion URL differs from the page loaded below, and the second constructor
        // callback is not used here.
        val client = PaymentWebViewClient("https://shop.example/completed/") {}
        client.pageFinishedCallback = { finished++ }
        client.onPageFinished(webView, "https://acs.bank.example/3ds")
        // A second finish of the same page must not call the callback again.
        client.onPageFinished(webView, "https://acs.bank.example/3ds")
        assertEquals(1, finished)
    }
}
