package app.payment2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentWebViewClientTest {
    private val webView = WebView(RuntimeEnvironment.getApplication())

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theReturnAddressEndsThePageInsteadOfLoading() {
        val intercepted = mutableListOf<String>()
        val client = PaymentWebViewClient("https://shop.example/completed/") { intercepted += it }
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://acs.bank.example/3ds?md=1")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://shop.example/completed/?orderId=42")))
        assertEquals(listOf("https://shop.example/completed/"), intercepted)
    }

    @Test
    fun pageFinishedCallbackFiresOnce() {
        var finished = 0
        val client = PaymentWebViewClient("https://shop.example/completed/") {}
        client.pageFinishedCallback = { finished++ }
        client.onPageFinished(webView, "https://acs.bank.example/3ds")
        client.onPageFinished(webView, "https://acs.bank.example/3ds")
        assertEquals(1, finished)
    }
}
