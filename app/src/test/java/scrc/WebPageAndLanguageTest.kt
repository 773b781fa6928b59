package scrc

import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import android.app.Application
import app.screens.webview.WebViewFragment
import com.melrovio.de.databinding.FragmentWebViewBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.ApplyLanguageJob

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageAndLanguageTest {

    @Test
    fun webPageShowsTitleLoadsUrlAndGoesBack() {
        val host = TabHost.start()
        // Built as the creator of the web page screen builds it: arguments "title" and "url".
        host.router.navigate(TabHost.screen {
            WebViewFragment().apply {
                arguments = Bundle(2).apply {
                    putString("title", "Delivery")
                    putString("url", "https://shop.example/services/delivery")
                }
            }
        })
        val page = host.shown() as WebViewFragment
        val binding = FragmentWebViewBinding.bind(page.requireView())
        assertEquals("Delivery", binding.toolbar.title)
        assertEquals("https://shop.example/services/delivery", shadowOf(binding.webView).lastLoadedUrl)

        assertTrue(page.onBackPressed())
        assertTrue(host.shown() !is WebViewFragment)
    }

    @Test
    fun applyingALanguageRestartsTheAppFromItsLauncherActivity() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = app.packageName; name = "Main" }
        })
        runBlocking { ApplyLanguageJob(app, null).invoke(this) }
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
