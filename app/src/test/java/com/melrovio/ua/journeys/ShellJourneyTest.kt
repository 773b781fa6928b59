/*
 * Covers the main shell: bottom tabs each keeping their own fragment stack inside a
 * TabContainerFragment, Back handling, the cart badge, the minimal-version check and deep links.
 * Helpers reach the main fragment, find the tab container that is not hidden, and open a product
 * page by navigating and idling. The update test sets the minimal version the server reports
 * through a POST, and lowers it again in finally so other tests see no forced update.
 */
package com.melrovio.ua.journeys

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import app.catalog.ProductListFragment
import app.catalog2.ArgFragmentFactory
import app.categories.CategoriesFragment
import app.productdetails.ProductDetailFragment
import app.screens.container.TabContainerFragment
import app.tail.Tail
import app.tracking.ScreenTracker
import app.util.NavigateToWebCommand
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product
import com.melrovio.ua.screens.main.activity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import profile.ProfileFragment

/** From the start: tabs and their stacks, Back, tab switches, the cart badge, the update check, deep links. */
@RunWith(RobolectricTestRunner::class)
class ShellJourneyTest {
    private val MainActivity.main get() = findMainFragment()!!
    /**
     * Only the shown tab's container is visible, so the first fragment that is not hidden is that
     * container.
     */
    private fun MainActivity.shown() = main.childFragmentManager.fragments.first { !it.isHidden } as TabContainerFragment
    private fun MainActivity.open(product: Int) {
        // Navigation runs on the main looper; idle lets the product page appear before top() is
        // read.
        main.navigate(NavigateToWebCommand(null, ArgFragmentFactory(Product(product), Tail()))); idle()
    }

    @Test fun startsIntoCategoriesAndKeepsEachTabsStack() {
        val activity = AppDriver.launch()
        assertEquals("CATEGORIES", activity.shown().containerName)
        assertTrue(activity.top() is CategoriesFragment)
        assertEquals(R.id.tab_shop, activity.main.bottomBar!!.selectedItemId)
        val tracker = App.appComponent.getTracker() as ScreenTracker
        // Screen tracking is recorded asynchronously, so the test waits for the Categories screen
        // name.
        waitFor("the screen tracking") { tracker.screenParams?.get("screen_name") == "Categories" }
        activity.open(30610011)
        activity.tap(R.id.tab_profile)
        assertTrue(activity.top() is ProfileFragment)
        activity.tap(R.id.tab_shop)
        // Returning to the shop tab shows the product page again, proving each tab keeps its own
        // stack.
        assertTrue(activity.top() is ProductDetailFragment)
        // Reselecting the shown tab pops its stack to the root.
        activity.tap(R.id.tab_shop)
        assertTrue(activity.top() is CategoriesFragment)
    }

    @Test fun backGoesBackInTheTabThenToCategoriesThenLeaves() {
        val activity = AppDriver.launch()
        activity.open(30610011)
        // Back pops within the tab. From another tab's root, Back moves to the categories tab; at
        // the categories root, Back finishes the activity.
        activity.back()
        assertTrue(activity.top() is CategoriesFragment)
        activity.tap(R.id.tab_profile)
        activity.back()
        assertEquals("CATEGORIES", activity.shown().containerName)
        assertEquals(R.id.tab_shop, activity.main.bottomBar!!.selectedItemId)
        activity.back()
        assertTrue(activity.isFinishing)
    }

    @Test fun theCartBadgeFollowsTheCount() {
        val activity = AppDriver.launch()
        // Sets the badge count source directly and idles so the badge observer runs.
        val count = activity.main.viewModel.mainInteractor.cartBadgeSource.badgeCount
        count.value = 3
        idle()
        val badge = activity.main.bottomBar!!.getBadge(R.id.tab_cart)!!
        assertTrue(badge.isVisible)
        assertEquals(3, badge.number)
        count.value = 0
        idle()
        // A count of 0 hides the badge.
        assertFalse(badge.isVisible)
    }

    /**
     * Posts an empty body to the server's test path that sets the minimal version; only that side
     * effect matters, so the response is closed at once.
     */
    private fun minimalVersion(v: String) = OkHttpClient().newCall(Request.Builder()
        .url("https://images.shop.example/__test/version?v=$v").post(ByteArray(0).toRequestBody()).build()).execute().close()

    private fun updateCheck(version: String): MainActivity {
        // The server is started before launch so the check reaches it. The connectivity broadcast
        // triggers the check, and the helper waits until loading holds a value.
        stubs.StubServer.start()
        minimalVersion(version)
        val activity = AppDriver.launch()
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("the update check") { activity.main.viewModel.loading.value != null }
        return activity
    }

    @Test fun forcedUpdateDialogOnlyWhenTheServerNeedsANewerApp() {
        try {
            // A required 1.0.67, above the 1.0.66 the about screen reports, gives loading true and
            // a dialog that cannot be cancelled.
            assertEquals(true, updateCheck("1.0.67").main.viewModel.loading.value)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertFalse(shadowOf(dialog).isCancelable)
            // Resetting clears the recorded dialogs, so the null below means the second check
            // showed none.
            ShadowDialog.reset()
            // A required version equal to the app's gives loading false and no dialog.
            assertEquals(false, updateCheck("1.0.66").main.viewModel.loading.value)
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            minimalVersion("1.0.60")
        }
    }

    @Test fun cardLinkOpensTheProductOnColdStart() {
        // The link the product's share text holds reaches the app from another app's VIEW.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://de.shop.example/product?card=123456")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the browsable VIEW intent through the package manager checks that the manifest
        // routes it to MainActivity alone.
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, 0)
        assertEquals(listOf(MainActivity::class.java.name), found.map { it.activityInfo.name })
        val card = AppDriver.launch(link.dataString).top() as ProductDetailFragment
        // The number in the card parameter becomes the id of the Product passed in the page's
        // arguments.
        assertEquals(123456, card.requireArguments().getParcelable<Product>("DATA_PRODUCT")!!.id)
    }

    @Test fun brandAndSearchLinksOpenTheirListsInCategoriesColdAndThroughNewIntent() {
        // The brand parameter is an id, two underscores, then the URL-encoded name, which decodes
        // to 77 and "Blue Fox".
        val activity = AppDriver.launch("https://shop.example/?brandpage=77__Blue%20Fox")
        val brand = activity.top() as ProductListFragment
        assertEquals(Category(77, "Blue Fox", null, null, 0, null), brand.requireArguments().getParcelable<Category>("DATA_CATEGORY"))
        // Switching to the cart tab first means the new intent has to bring the categories tab
        // back.
        activity.tap(R.id.tab_cart)
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/?search=red%20shoes")))
        idle()
        assertEquals("CATEGORIES", activity.shown().containerName)
        val search = activity.top() as ProductListFragment
        assertEquals("red shoes", search.requireArguments().getParcelable<Category>("DATA_CATEGORY")!!.name)
        // A brand link without its "<id>__" part opens nothing and leaves the screen as it is.
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/?brandpage=Blue%20Fox")))
        idle()
        // An identity check: the same search list is still on top, so nothing was pushed.
        assertTrue(activity.top() === search)
    }
}
