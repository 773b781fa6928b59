/*
 * Drives the Profile tab end to end under Robolectric. Orders are stored through the profile
 * interactor before launch, and the activity is launched through AppDriver. Each test then taps
 * rows of the profile RecyclerView and checks what results: the screen that ends up on top, the
 * dialog shown, the intent started or the stored preference. Small helpers flatten a row's view
 * tree to text, reach the menu list after selecting the tab, and fetch a URL with a 200 check. The
 * language test changes RegionSettings and the default Locale, so it restores both in a finally
 * block.
 */
package com.melrovio.ua.journeys

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.about.AboutAppFragment
import app.checkout.Country
import app.config.PreferencesHolder
import app.config.RegionSettings
import app.order.OrderFragment
import app.screens.webview.WebViewFragment
import com.melrovio.de.R
import com.melrovio.de.databinding.FragmentAboutAppBinding
import com.melrovio.de.databinding.FragmentWebViewBinding
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.end
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.row
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.data.Delivery
import com.melrovio.ua.data.Item
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.screens.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import profile.ProfileFragment

/** From the start: the Profile tab's menu rows and order cards. */
@RunWith(RobolectricTestRunner::class)
class ProfileJourneyTest {
    /**
     * Flattens a view tree to its texts in child order, joined by single spaces. A group with an
     * empty child still adds a separator, so callers trim or match with startsWith and contains
     * rather than expecting exact text.
     */
    private fun View.text(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).text() }
        else -> ""
    }

    /**
     * Selects the Profile tab, then waits until at least five rows are laid out before handing the
     * list back, so callers can read its view holders.
     */
    private fun MainActivity.profileRows(): RecyclerView {
        tap(R.id.tab_profile)
        val rows = top()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the menu") { rows.childCount >= 5 }
        return rows
    }

    /** Taps a row of the profile screen now shown (its view is made again after a screen on top closes). */
    private fun MainActivity.tapRow(position: Int) {
        val rows = top()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.row(position).userTap()
    }

    /**
     * Runs a blocking GET and uses the URL as the assertion message, so a failing status names the
     * page. The body is read inside use, which closes the response afterwards.
     */
    private fun load(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        .use { assertEquals(url, 200, it.code); it.body!!.string() }

    /**
     * Reads the newest dialog Robolectric recorded, so it is called right after the tap that opens
     * one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Every order has one item and the same street, region and zip; only id, date, city and cost
     * vary, so the two cards are told apart by city and price. The cost is in cents: 200000 is
     * expected to show as €2000.
     */
    private fun order(id: String, date: Long, city: String, cost: Int) = OrderModel(id = id, date = date, cost = cost,
        delivery = Delivery(address = "Main St 1", city = city, region = "Berlin", zip = "10115"),
        items = listOf(Item(30610011, 1, 249900, 174900, "Brand", "Dress", 30, "M", listOf("r1"))))

    /** The menu, then the stored orders newest first with date, address, price and thumbnails; a card opens its order. */
    @Test
    fun profileListsTheMenuAndTheOrdersNewestFirst() {
        // Orders are stored before launch so the profile list has them when it first loads;
        // runBlocking waits for the suspending store call.
        runBlocking {
            App.appComponent.getProfileInteractor().value.increaseOrderHistory(order("old", 1_600_000_000_000, "Hamburg", 100000))
            App.appComponent.getProfileInteractor().value.increaseOrderHistory(order("new", 1_700_000_000_000, "Munich", 200000))
        }
        val activity = AppDriver.launch()
        val rows = activity.profileRows()
        // Scrolls to each of the first eight positions and idles before reading, because a
        // RecyclerView binds only rows near the visible area. Positions 0 to 5 are menu rows; 6
        // and 7 are the two order cards.
        val texts = (0 until 8).map { rows.scrollToPosition(it); idle(); rows.findViewHolderForAdapterPosition(it)!!.itemView.text() }
        // The language row shows its label followed by the display name paired with the current
        // language code in RegionSettings.languages.
        val language = RegionSettings.languages.first { it.first == RegionSettings.language }.second
        assertEquals(listOf(activity.getString(R.string.changeLanguage) + " " + language) + listOf(R.string.faq, R.string.recentlyViewed,
            R.string.contactSupport, R.string.aboutApp, R.string.orders).map { activity.getString(it) }, texts.take(6).map { it.trim() })
        // The expected date uses the JVM's default time zone, formatted with the pattern the card
        // is expected to show.
        val date = java.text.SimpleDateFormat("dd.MM.yyyy, HH:mm").format(java.util.Date(1_700_000_000_000))
        // Newest first: position 6 holds the order with the larger timestamp, which is Munich with
        // cost 200000, shown as €2000.
        assertTrue(texts[6], texts[6].startsWith("$date Main St 1, Munich, Berlin, Germany, 10115 €2000"))
        assertTrue(texts[7], texts[7].contains("Hamburg") && texts[7].contains("€1000"))
        // The card's nested list holds one thumbnail, matching the single item in every order
        // built above.
        assertEquals(1, (rows.findViewHolderForAdapterPosition(7) as profile.ProfileViewHolder).binding.recyclerView.adapter!!.itemCount)

        // Tapping a card opens its order, and back returns to the profile screen.
        activity.tapRow(6)
        assertTrue(activity.top() is OrderFragment)
        activity.back()
        assertTrue(activity.top() is ProfileFragment)

        // The tab reselected scrolls the list back to its top and stays.
        val list = activity.top()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolls the first row off screen so that reselecting the tab has something to undo.
        list.scrollToPosition(7); idle()
        val manager = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        activity.tap(R.id.tab_profile)
        assertTrue(activity.top() is ProfileFragment)
        // A first completely visible position of 0 shows the list is back at its top, while the
        // screen on top is still the profile.
        assertEquals(0, manager.findFirstCompletelyVisibleItemPosition())
    }

    /** A FAQ page opens in the web screen; contact support writes a mail; about shows the build and the device. */
    @Test
    fun menuRowsOpenFaqPagesMailAndAbout() {
        val activity = AppDriver.launch()
        val rows = activity.profileRows()

        // Row 1 is the FAQ. In its dialog, entry 1 opens the returns page in WebViewFragment, with
        // its title in the toolbar.
        activity.tapRow(1)
        dialog().listView.getChildAt(1).userTap()
        val page = activity.top() as WebViewFragment
        val web = FragmentWebViewBinding.bind(page.requireView())
        assertEquals(activity.getString(R.string.purchaseReturns), web.toolbar.title)
        // The page URL is the country's base URL plus a fixed path. The WebView shadow records the
        // last loaded URL without rendering anything.
        assertEquals(Country.GERMANY.url + "/services/item-return", shadowOf(web.webView).lastLoadedUrl)
        activity.back()
        assertTrue(activity.top() is ProfileFragment)
        // The terms open in the document viewer: its page loads as the web view would fetch it, names the document, which loads too.
        activity.tapRow(1)
        // Entry 3 opens the terms document through an embedding viewer, whose URL carries the
        // document's address as a parameter.
        dialog().listView.getChildAt(3).userTap()
        val viewer = shadowOf(FragmentWebViewBinding.bind(activity.top()!!.requireView()).webView).lastLoadedUrl
        val document = "https://images.store.example/help/pl/terms-and-conditions-en.pdf?637309311264402220"
        assertEquals("https://docs.google.com/gview?embedded=true&url=$document", viewer)
        // Both fetches go over the real network: the viewer page must name the document, and the
        // document itself must answer 200.
        assertTrue(load(viewer).contains(document))
        load(document)
        activity.back()

        activity.tapRow(3)
        // Row 3 starts an activity rather than a fragment, so the started intent is read from the
        // activity's shadow.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:sales@store.example"), listOf(mail.action, mail.dataString))

        activity.tapRow(4)
        val about = FragmentAboutAppBinding.bind((activity.top() as AboutAppFragment).requireView())
        // The OS and device values are built from Build, so they match whatever Robolectric
        // reports. The region text is the name resource of Country.GERMANY.
        assertEquals(listOf("1.0.66", "Android ${Build.VERSION.RELEASE}", "${Build.MANUFACTURER} ${Build.MODEL}",
            activity.getString(Country.GERMANY.nameResId)), listOf(about.textViewVersionApp, about.textViewVersionOS,
            about.textViewModelDevice, about.textViewRegion).map { it.text.toString() })
        activity.back()
        assertTrue(activity.top() is ProfileFragment)
    }

    /** OK on the current language changes nothing; another language is stored and the app restarts from its launcher. */
    @Test
    fun anotherLanguageIsStoredAndRestartsTheApp() {
        // Language and Locale are JVM-wide state, so both are saved here and restored in the
        // finally block.
        val before = RegionSettings.language
        val locale = java.util.Locale.getDefault()
        try {
            val activity = AppDriver.launch()
            activity.profileRows()
            activity.tapRow(0)
            // Confirming the language already selected stores nothing: the preference key stays
            // absent.
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).userTap()
            assertNull(PreferencesHolder.getDefaultSharedPreferences().getString("app_language_key", null))

            activity.tapRow(0)
            // Takes the first language other than the current one. Its index in
            // RegionSettings.languages is used as its position in the dialog list.
            val other = RegionSettings.languages.indexOfFirst { it.first != before }
            dialog().listView.getChildAt(other).userTap()
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).userTap()
            val code = RegionSettings.languages[other].first
            assertEquals(code, PreferencesHolder.getDefaultSharedPreferences().getString("app_language_key", null))
            // The restart intent is read from the application's shadow, not the activity's.
            val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            // Masks the flags so that other flags on the intent do not affect the check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // After the restart the user reads German.
            assertEquals("de", code)
            // Ends the old activity before building a new one from the restart intent.
            activity.end()
            val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().also { idle() }
            // German titles in the bottom bar and on the first profile row show that the stored
            // language is applied when the new activity starts.
            assertEquals("Warenkorb", again.findMainFragment()!!.bottomBar!!.menu.findItem(R.id.tab_cart).title)
            val row = again.profileRows().findViewHolderForAdapterPosition(0)!!.itemView.text()
            assertTrue(row, row.trim().startsWith("Sprache"))
        } finally {
            // Runs even when an assertion fails, so later tests start with the original language
            // and Locale.
            RegionSettings.language = before
            java.util.Locale.setDefault(locale)
        }
    }
}
