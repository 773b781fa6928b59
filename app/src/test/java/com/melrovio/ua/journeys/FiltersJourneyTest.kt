/*
 * Exercises the product list's filter sheet: the list of filters, the option pages for brand,
 * colour and size, the price slider, reset and apply, and the error state. openSheet launches the
 * app and reaches the sheet of the Women list. The sheet shows one page at a time in its
 * container, so page, filters and options read that container again after each navigation and wait
 * until the page's view model holds Resource.Data. Applied choices are built into the interactor's
 * filter query, which the tests check as strings.
 */
package com.melrovio.ua.journeys

import android.view.MotionEvent
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItem
import app.catalog.ProductListFragment
import app.catalog2.ArgFragmentFactory
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.checkout.Resource
import app.filter2.FilterOptionsFragment
import app.tail.Tail
import app.ui.filters.FilterFragment
import app.ui.filters.FilterSheetFragment
import app.ui.filters.PriceRangeViewHolder
import app.ui.filters.adapter.FilterItem
import app.util.NavigateToWebCommand
import com.melrovio.de.R
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.row
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.data.Category
import com.melrovio.ua.AppDriver.launch
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.screens.main.activity.MainActivity
import filter.options.CatalogItem.CheckableOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** From MainActivity: Categories -> Women -> its product list -> the filter button. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FiltersJourneyTest {

    /** Opens the Women list by its menu row and "show products", then the filter sheet from its toolbar. */
    private fun openSheet(): Triple<MainActivity, ProductListFragment, FilterSheetFragment> {
        val activity = launch()
        val menu = activity.top() as CategoriesFragment
        waitFor("the menu") { menu.adapter.items.size > 2 }
        val women = menu.adapter.items.indexOfFirst { (it.item as? CategoryItem)?.category?.name == "Women" }
        menu.binding!!.recyclerView.row(women).userTap()
        (activity.top() as CategoriesFragment).binding!!.buttonShowProducts.userTap()
        val list = activity.top() as ProductListFragment
        waitFor("the products") { list.adapter.items.any { it is CatalogItem.ProductItem } }
        list.binding.buttonFilter.userTap()
        // The sheet is found in the list's child fragment manager by tag. The cast throws if the
        // filter button did not open it.
        return Triple(activity, list, list.childFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterSheetFragment)
    }

    /**
     * Whichever page currently fills the sheet's container, either the filter list or an option
     * list.
     */
    private fun FilterSheetFragment.page() = childFragmentManager.findFragmentById(R.id.container)

    private fun FilterSheetFragment.filters(): FilterFragment {
        val page = page() as FilterFragment
        // Needs more than one item because item 0 is the price range and the filters follow it.
        waitFor("the filters") { page.viewModel.state.value is Resource.Data && page.adapter.itemCount > 1 }
        return page
    }

    /** Opens the options of the filter with this key from the filter list. */
    private fun FilterSheetFragment.options(key: String): FilterOptionsFragment {
        val page = filters()
        // Taps the Filter row with this key. The option page then replaces the filter list in the
        // container and is read from there.
        page.binding!!.recyclerView.row(page.adapter.items.indexOfFirst { it is FilterItem.Filter && it.filter.key == key }).userTap()
        val options = page() as FilterOptionsFragment
        waitFor("the options") { options.viewModel.optionsState.value is Resource.Data && options.adapter.itemCount > 0 }
        return options
    }

    /** Two brands checked and applied narrow the list, and the list reloads. */
    @Test
    fun twoBrandsAppliedReloadTheProductList() {
        val (_, list, sheet) = openSheet()
        val page = sheet.filters()
        assertTrue(page.adapter.items[0] is FilterItem.PriceRange)
        assertEquals(View.GONE, page.binding!!.buttonReset.visibility)

        val options = sheet.options("fbrand")
        val rows = options.binding!!.recyclerView
        // Tapping the first two option rows checks two brands.
        rows.row(0).userTap()
        rows.row(1).userTap()
        // The ids of the selected options, sorted, are later compared with the brands of the
        // reloaded list and with the query.
        val checked = options.viewModel.selectedOptions.values.map { it.id }.sorted()
        assertEquals(2, checked.size)
        options.binding!!.buttonApply.userTap()
        val back = sheet.filters()
        // Once a choice is applied, the filter list shows the reset-all button.
        assertEquals(View.VISIBLE, back.binding!!.buttonReset.visibility)

        back.binding!!.buttonShowProducts.userTap()
        val products = { list.adapter.items.filterIsInstance<CatalogItem.ProductItem>().map { it.product } }
        waitFor("the list of the two brands") {
            // The query and the list update asynchronously. This waits until the query starts with
            // fbrand= and every loaded product has one of the checked brand ids.
            list.viewModel.appliedFilterQuery.startsWith("fbrand=") && products().isNotEmpty() && products().all { it.brandId in checked }
        }
        // The query is fbrand= followed by ids joined with ';'. For example, brands 3 and 5 may
        // come as 'fbrand=5;3', hence the sort before comparing.
        assertEquals(checked, list.viewModel.appliedFilterQuery.removePrefix("fbrand=").split(";").map { it.toInt() }.sorted())
        // Show products closes the sheet, and a null dialog counts as closed too.
        assertTrue(sheet.dialog == null || !sheet.dialog!!.isShowing)
    }

    /** An option search that matches nothing, then cleared; colours with their colour, the applied one checked; reset,
     *  apply and back; a row's reset icon; the price slider and its reset icon. */
    @Test
    fun optionSearchResetSelectedFirstBackAndThePriceRange() {
        val (_, _, sheet) = openSheet()
        var options = sheet.options("fcolor")
        val all = options.adapter.itemCount
        // A search that matches no option empties the adapter. Clearing the search restores the
        // full count taken before.
        options.binding!!.searchView.currentInput = "zzz"
        waitFor("no option") { options.adapter.itemCount == 0 }
        options.binding!!.searchView.currentInput = ""
        waitFor("all options") { options.adapter.itemCount == all }
        val colours = options.adapter.items.map { it as CheckableOption }
        val row = options.binding!!.recyclerView.row(2)
        // The swatch's colour filter must equal the option id read as a colour. Both are masked
        // with 0xffffff, so only the RGB bits are compared and alpha is ignored.
        assertEquals(colours[2].option.id and 0xffffff, ((row.findViewById<ImageView>(R.id.ivColor)!!.colorFilter as PorterDuffColorFilter).color) and 0xffffff)
        options.binding!!.recyclerView.row(0).userTap()
        assertTrue(options.binding!!.buttonReset.isEnabled)
        // Reset clears every selection on this page, leaving selectedOptions empty.
        options.binding!!.buttonReset.userTap()
        assertTrue(options.viewModel.selectedOptions.isEmpty())
        // Row 2 is checked and applied, making it the one applied colour.
        options.binding!!.recyclerView.row(2).userTap()
        options.binding!!.buttonApply.userTap()

        // Reopening the colours shows the applied option as the only checked one.
        options = sheet.options("fcolor")
        assertEquals(listOf(colours[2].option.id), options.adapter.items.filter { (it as CheckableOption).checked }.map { (it as CheckableOption).option.id })
        // Back on the dialog returns from the options to the filter list and keeps what was
        // applied.
        sheet.dialog!!.onBackPressed()
        idle()
        var page = sheet.filters()
        val colourRow = page.adapter.items.indexOfFirst { it is FilterItem.Filter && it.filter.key == "fcolor" }
        // The query carries the option's value, not its id.
        assertEquals("fcolor=${colours[2].option.value}", page.viewModel.interactor.buildFilterQuery())
        // The row's own reset icon clears just this filter, which leaves the query empty.
        page.binding!!.recyclerView.row(colourRow).findViewById<View>(R.id.ivReset)!!.userTap()
        assertEquals("", page.viewModel.interactor.buildFilterQuery())
        // The options page's back arrow returns to the filter list without applying anything.
        sheet.options("fbrand").binding!!.back.userTap()

        page = sheet.filters()
        val holder = page.binding!!.recyclerView.let { it.row(0); it.findViewHolderForAdapterPosition(0) as PriceRangeViewHolder }
        val price = page.adapter.items[0] as FilterItem.PriceRange
        val slider = holder.rangeSlider
        // Without a measure and a layout the slider has no width, and touches could not move a
        // thumb. This gives it 1000 by 100 pixels.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 100)
        slider.layout(0, 0, 1000, 100)
        // Down at x=60 grabs the lower thumb, the move to x=300 drags it right, and up ends the
        // drag, which raises the minimum.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 60f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))
        }
        idle()
        // After the drag, the PriceRange item's min lies above the slider's lowest value, and the
        // query holds that min and the max separated by ';'.
        assertTrue(price.min > slider.valueFrom.toInt())
        assertEquals("priceU=${price.min};${price.max}", page.viewModel.interactor.buildFilterQuery())
        assertEquals(View.VISIBLE, holder.resetButton.visibility)
        holder.resetButton.userTap()
        page.binding!!.recyclerView.row(0)
        val rebound = (page.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as PriceRangeViewHolder).rangeSlider
        // After the reset, the rebound slider's thumbs sit at both ends and the price filter is
        // gone from the query.
        assertEquals(listOf(rebound.valueFrom, rebound.valueTo), rebound.values)
        assertEquals("", page.viewModel.interactor.buildFilterQuery())

        sheet.options("fsize").binding!!.recyclerView.row(0).userTap()
        (sheet.page() as FilterOptionsFragment).binding!!.buttonApply.userTap()
        page = sheet.filters()
        // A size picked and applied makes reset-all visible. Pressing it must empty the query and
        // hide the button again.
        waitFor("reset all") { page.binding!!.buttonReset.visibility == View.VISIBLE }
        page.binding!!.buttonReset.userTap()
        waitFor("everything reset") { page.viewModel.interactor.buildFilterQuery().isEmpty() && page.binding!!.buttonReset.visibility == View.GONE }
    }

    /** Error path: the sheet of a list whose category the filter server doesn't know shows the error box; retry asks again. */
    @Test
    fun filtersTheServerFailsShowTheErrorAndRetry() {
        val activity = launch()
        // Navigates straight to the list of a category the filter server does not know, so loading
        // its filters fails.
        activity.findMainFragment()!!.navigate(NavigateToWebCommand(null, ArgFragmentFactory(Category(77, "Gone", "gone", "cat=77", null, null), Tail())))
        idle()
        val list = activity.top() as ProductListFragment
        list.binding.buttonFilter.userTap()
        val page = (list.childFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterSheetFragment).page() as FilterFragment
        waitFor("the error") { page.viewModel.state.value is Resource.Failure }
        assertEquals(View.VISIBLE, page.binding!!.errorContainer.root.visibility)
        // The observer is added after the failure, so LiveData first replays the current Failure.
        // The retry then emits Loading and a new Failure, three values in all.
        val seen = mutableListOf<Any>()
        page.viewModel.state.observe(page.viewLifecycleOwner) { seen += it }
        page.binding!!.errorContainer.errorButton.userTap()
        waitFor("the error again") { seen.size == 3 }
        // Compares Loading directly, and only the type of the third value.
        assertEquals(listOf(Resource.Loading, true), listOf(seen[1], seen[2] is Resource.Failure))
        assertEquals(View.VISIBLE, page.binding!!.errorContainer.root.visibility)
    }
}
