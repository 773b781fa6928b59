package profile

import android.os.Looper
import app.catalog2.ArgFragmentFactory
import app.holder.Forward
import app.holder.NavCommand
import app.holder.Router
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import com.melrovio.ua.data.OrderModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.checkout.Country
import app.config.PreferencesHolder
import app.config.RegionSettings

/** The Profile tab's list and menu actions, through ProfileViewModel as the fragment builds it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private fun viewModel(router: Router = Router()) = ProfileViewModel.Factory(App.appComponent.getProfileRepository(), router,
        Country.GERMANY).create(ProfileViewModel::class.java)

    @Test
    fun theProfileListsItsMenuThenTheOrdersNewestFirst() {
        runBlocking {
            val orders = App.appComponent.getProfileRepository()
            orders.increaseOrderHistory(OrderModel(id = "new", date = 2_000_000_000_000))
            orders.increaseOrderHistory(OrderModel(id = "old", date = 1_000_000_000_000))
        }
        val vm = viewModel()
        repeat(100) { if (vm.items.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val rows = vm.items.value!!.map { it.item }
        assertEquals(listOf(0, 1, 2, 3, 4), rows.take(5).map { (it as ProfileMenuItem).kind })
        assertEquals(listOf("new", "old"), rows.drop(6).map { (it as ProfileModel).orderModel.id })
    }

    @Test
    fun aFaqRowOpensItsPageInTheWebScreen() {
        val router = Router()
        viewModel(router).openFaq(1, "Returns")
        val screen = ((router.queue.pending.last() as Array<NavCommand>).single() as Forward).screen
        val page = (screen as NavigateToWebCommand).fragmentFactory as ArgFragmentFactory
        assertEquals(listOf("Returns", Country.GERMANY.url + "/services/item-return"), listOf(page.arg1, page.arg2))
    }

    @Test
    fun choosingAnotherLanguageStoresItAndTheSameOneChangesNothing() {
        val before = RegionSettings.language
        val codes = RegionSettings.languages.map { it.first }
        val current = codes.indexOf(before)
        val other = (current + 1) % codes.size
        val vm = viewModel()
        try {
            vm.changeLanguage(codes.toTypedArray() to current, current)
            assertEquals(null, PreferencesHolder.getDefaultSharedPreferences().getString("app_language_key", null))
            vm.changeLanguage(codes.toTypedArray() to current, other)
            assertEquals(codes[other], RegionSettings.language)
            assertEquals(codes[other], PreferencesHolder.getDefaultSharedPreferences().getString("app_language_key", null))
        } finally {
            RegionSettings.language = before
        }
    }
}
