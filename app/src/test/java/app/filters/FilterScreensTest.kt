package app.filters

import android.os.Bundle
import app.checkout.Resource
import app.filter2.FilterOptionsFragment
import app.filters.viewmodel.FilterViewModel
import app.payment2.Payments
import app.ui.filters.FilterFragment
import app.ui.filters.adapter.FilterItem
import app.navigation.FragmentNavigation
import app.ui.filters.FilterSheetFragment
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import filter.options.CatalogItem
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import scrc.TabHost

/** The filter list and one filter's options on the category's shared interactor, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FilterScreensTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private val women = Category(306, "Women", "women", "cat=306", null, null)

    /** F2, F3, F9: price range first, then the filters; a moved price range is stored as priceU=min;max, its reset drops it. */
    @Test
    fun filterListLoadsAndThePriceRangeIsStoredAndReset() {
        val interactor = App.appComponent.getFilterInteractor().get(women)
        val vm = FilterViewModel(women, interactor)
        vm.state.observeForever {}
        vm.events.observeForever {}
        Payments.await("the filters") { vm.state.value is Resource.Data }
        val items = (vm.state.value as Resource.Data).value
        val price = items[0] as FilterItem.PriceRange
        assertEquals(listOf("fbrand", "fcolor", "fsize"), items.drop(1).map { (it as FilterItem.Filter).filter.key })
        assertEquals(false, vm.events.value)

        price.min = price.option.width + 1000
        vm.selectOption(price)
        assertEquals("priceU=${price.min};${price.max}", interactor.buildFilterQuery())
        Payments.await("the reset button") { vm.events.value == true }
        price.min = price.option.width
        vm.selectOption(price)
        assertEquals("", interactor.buildFilterQuery())
    }

    /** F1, F4, O1, O5, O6, F7: in the sheet the product list opens, a checked brand applied is stored under the filter's key
     *  and the list is back; "show products" emits the built query and closes the sheet. */
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun sheetAppliesAnOptionUnderItsKeyAndShowProductsEmitsTheQuery() {
        val host = TabHost.start()
        val sheet = FilterSheetFragment().apply { arguments = Bundle().apply { putParcelable("DATA_CATEGORY", women) } }
        FragmentNavigation.show(host, sheet, "FilterBottomSheet")
        TabHost.idle()
        val list = sheet.childFragmentManager.findFragmentById(R.id.container) as FilterFragment
        Payments.await("the filters") { list.viewModel.state.value is Resource.Data }
        val rows = (list.viewModel.state.value as Resource.Data).value
        val brand = rows.indexOfFirst { it is FilterItem.Filter && it.filter.key == "fbrand" }
        TabHost.idle()
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(brand)!!.itemView.performClick()
        TabHost.idle()
        val options = sheet.childFragmentManager.findFragmentById(R.id.container) as FilterOptionsFragment
        Payments.await("the options") { options.viewModel.optionsState.value is Resource.Data }
        val first = ((options.viewModel.optionsState.value as Resource.Data).value[0] as CatalogItem.Option).option
        options.viewModel.toggleOption(first, true)
        TabHost.idle()
        options.binding!!.buttonApply.performClick()
        TabHost.idle()
        assertEquals(list, sheet.childFragmentManager.findFragmentById(R.id.container))
        val interactor = list.viewModel.interactor
        assertEquals(setOf(first.id), interactor.filterRepository.cache.h["fbrand"]!!.keys)

        val emitted = GlobalScope.async(Dispatchers.Unconfined) { interactor.queryFlow.first() }
        list.binding!!.buttonShowProducts.performClick()
        assertEquals("fbrand=${first.id}", runBlocking { emitted.await() })
        TabHost.idle()
        assertTrue(sheet.isRemoving || sheet.dialog == null || !sheet.dialog!!.isShowing)
    }
}
