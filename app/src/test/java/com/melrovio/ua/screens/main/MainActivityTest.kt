package com.melrovio.ua.screens.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import app.catalog.ProductListFragment
import app.catalog2.ArgFragmentFactory
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.productdetails.ProductDetailFragment
import app.screens.container.TabContainerFragment
import app.tail.Tail
import app.tracking.ScreenTracker
import app.util.NavigateToWebCommand
import com.melrovio.de.R
import com.melrovio.ua.App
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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import profile.ProfileFragment

/** The app from its launcher activity: tabs, their stacks, Back, the cart badge, the update check, deep links. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = stubs.StubServer.start()
    }

    // What the host does at start: the manifest's startup provider initialises WorkManager.
    @Before fun startup() { Robolectric.setupContentProvider(InitializationProvider::class.java) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(check: () -> Boolean) { for (i in 0 until 100) { idle(); if (check()) return; Thread.sleep(50) } }
    private fun launch(uri: String? = null): ActivityController<MainActivity> = Robolectric.buildActivity(
        MainActivity::class.java, uri?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).setup().also { idle() }
    private val MainActivity.main get() = findMainFragment()!!
    private fun MainActivity.shown() = main.childFragmentManager.fragments.first { !it.isHidden } as TabContainerFragment
    private fun MainActivity.top() = shown().findActiveChildFragment()
    private fun MainActivity.tap(tab: Int) { main.bottomBar!!.selectedItemId = tab; idle() }
    private fun MainActivity.back() { onBackPressed(); idle() }

    @Test fun startsIntoCategoriesAndKeepsEachTabsStack() {
        val activity = launch().get()
        assertEquals("CATEGORIES", activity.shown().containerName)
        assertTrue(activity.top() is CategoriesFragment)
        assertEquals(R.id.tab_shop, activity.main.bottomBar!!.selectedItemId)
        // The shown screen is tracked by name.
        val tracker = App.appComponent.getTracker() as ScreenTracker
        waitFor { tracker.screenParams?.get("screen_name") == "Categories" }
        assertEquals("Categories", tracker.screenParams!!["screen_name"])
        activity.main.navigate(NavigateToWebCommand(null, ArgFragmentFactory(Product(7), Tail())))
        idle()
        activity.tap(R.id.tab_profile)
        assertTrue(activity.top() is ProfileFragment)
        activity.tap(R.id.tab_shop)
        assertTrue(activity.top() is ProductDetailFragment)
        // Reselecting the shown tab pops its stack to the root.
        activity.tap(R.id.tab_shop)
        assertTrue(activity.top() is CategoriesFragment)
    }

    @Test fun backReturnsInTheTabThenToCategories() {
        val activity = launch().get()
        activity.main.navigate(NavigateToWebCommand(null, ArgFragmentFactory(Product(7), Tail())))
        idle()
        activity.back()
        assertTrue(activity.top() is CategoriesFragment)
        activity.tap(R.id.tab_profile)
        activity.back()
        assertEquals("CATEGORIES", activity.shown().containerName)
        assertEquals(R.id.tab_shop, activity.main.bottomBar!!.selectedItemId)
        // At the Categories root Back leaves the app.
        activity.back()
        assertTrue(activity.isFinishing)
    }

    @Test fun categoriesOpenSubMenusProductListsAndSearch() {
        val activity = launch().get()
        val root = activity.top() as CategoriesFragment
        waitFor { root.adapter.items.size > 2 }
        // C2: a category with children opens its sub-menu, without a request.
        val row = root.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!
        val category = (root.adapter.items[1].item as CategoryItem).category
        row.itemView.performClick()
        idle()
        val subMenu = activity.top() as CategoriesFragment
        assertEquals(category, subMenu.viewModel.category)
        // C5: "show products" opens the current category's list; C6: the back arrow goes back.
        subMenu.binding!!.buttonShowProducts.performClick()
        idle()
        assertEquals(category, (activity.top() as ProductListFragment).viewModel.category)
        activity.back()
        (activity.top() as CategoriesFragment).binding!!.buttonBack.performClick()
        idle()
        assertEquals(null, (activity.top() as CategoriesFragment).viewModel.category)
        // C10: an article number opens the product, other text the list for that text.
        val search = (activity.top() as CategoriesFragment).binding!!.searchView.submitListener!!
        search("123456")
        idle()
        assertEquals(123456, (activity.top() as ProductDetailFragment).requireArguments().getParcelable<Product>("DATA_PRODUCT")!!.id)
        activity.back()
        search("red shoes")
        idle()
        assertEquals("red shoes", (activity.top() as ProductListFragment).requireArguments().getParcelable<Category>("DATA_CATEGORY")!!.name)
    }

    @Test fun tabEmitterSwitchesTabs() {
        val activity = launch().get()
        App.appComponent.getTabEmitter().emitTab(app.screens.main.MainTab.CART)
        idle()
        assertEquals("CART", activity.shown().containerName)
        assertEquals(R.id.tab_cart, activity.main.bottomBar!!.selectedItemId)
    }

    @Test fun cartBadgeShowsTheCountAndHidesAtZero() {
        val activity = launch().get()
        val count = activity.main.viewModel.mainInteractor.cartBadgeSource.badgeCount
        count.value = 3
        idle()
        val badge = activity.main.bottomBar!!.getBadge(R.id.tab_cart)!!
        assertTrue(badge.isVisible)
        assertEquals(3, badge.number)
        assertEquals(R.id.tab_shop, activity.main.bottomBar!!.selectedItemId)
        count.value = 0
        idle()
        assertFalse(badge.isVisible)
    }

    private fun minimalVersion(v: String) = OkHttpClient().newCall(Request.Builder()
        .url("https://images.shop.example/__test/version?v=$v").post(ByteArray(0).toRequestBody()).build()).execute().close()

    private fun updateCheck(version: String): MainActivity {
        minimalVersion(version)
        val activity = launch().get()
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { activity.main.viewModel.loading.value != null }
        return activity
    }

    @Test fun forcedUpdateDialogOnlyWhenTheServerNeedsANewerApp() {
        try {
            val activity = updateCheck("1.0.67")
            assertEquals(true, activity.main.viewModel.loading.value)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertFalse(shadowOf(dialog).isCancelable)
            ShadowDialog.reset()
            assertEquals(false, updateCheck("1.0.66").main.viewModel.loading.value)
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            minimalVersion("1.0.60")
        }
    }

    @Test fun deepLinksOpenInCategoriesOnColdStartAndNewIntent() {
        val card = launch("https://shop.example/?card=123456")
        val product = card.get().top() as ProductDetailFragment
        assertEquals(123456, product.requireArguments().getParcelable<Product>("DATA_PRODUCT")!!.id)
        card.pause().stop().destroy()
        val brandpage = launch("https://shop.example/?brandpage=77__Blue%20Fox")
        val brand = brandpage.get().top() as ProductListFragment
        assertEquals(Category(77, "Blue Fox", null, null, 0, null), brand.requireArguments().getParcelable<Category>("DATA_CATEGORY"))
        brandpage.pause().stop().destroy()
        val controller = launch()
        controller.get().tap(R.id.tab_cart)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/?search=red%20shoes")))
        idle()
        val search = controller.get().top() as ProductListFragment
        assertEquals("CATEGORIES", controller.get().shown().containerName)
        assertEquals("red shoes", search.requireArguments().getParcelable<Category>("DATA_CATEGORY")!!.name)
    }
}
