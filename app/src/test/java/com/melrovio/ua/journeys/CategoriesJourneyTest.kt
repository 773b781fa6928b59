/*
 * Drives the Categories tab through MainActivity under Robolectric as a user would, reading the
 * top fragment after each tap to see where navigation landed. Small private extensions find a menu
 * row by category name, submit a search by typing and pressing Enter, and read the suggestion
 * models out of the suggestion view's inner list. Both tests build on these helpers. Each test
 * starts the app anew with AppDriver.launch, and later steps reuse fragments and bindings captured
 * earlier, so the steps must run in the order written.
 */
package com.melrovio.ua.journeys

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItem
import app.catalog.ProductListFragment
import app.categories.BannerRowItem
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.productdetails.ProductDetailFragment
import app.suggest.SuggestState
import app.suggest.SuggestType
import app.suggest.SuggestViewHolder
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.row
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product
import com.melrovio.ua.global.customview.SearchView
import com.melrovio.ua.global.suggests.SuggestsView
import com.melrovio.ua.screens.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking

/** From the start: the Categories tab's menu, sub-menus, brand banners, search, suggestions and history. */
@RunWith(RobolectricTestRunner::class)
class CategoriesJourneyTest {
    /**
     * Casts the top fragment to CategoriesFragment and waits for more than two adapter items, so
     * callers never work on the menu before its categories arrive. The cast throws if another
     * screen is on top.
     */
    private fun MainActivity.menu() = (top() as CategoriesFragment).also { m -> waitFor("the menu") { m.adapter.items.size > 2 } }

    /**
     * If no CategoryItem has this name, indexOfFirst gives -1, and that index is passed on to row
     * unchanged.
     */
    private fun CategoriesFragment.row(name: String) =
        binding!!.recyclerView.row(adapter.items.indexOfFirst { (it.item as? CategoryItem)?.category?.name == name })

    private fun SearchView.enter(text: String) {
        editText.setText(text)
        // Sends both the down and the up Enter event, a full key press. The result is read only
        // after idle has run the pending main-looper work.
        editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    /**
     * Expects the suggestion list to be the view's first child, backed by a SuggestsAdapter. Items
     * that are not SuggestModel are filtered out, so index 0 is the first model.
     */
    private fun SuggestsView.models() = ((getChildAt(0) as RecyclerView).adapter as app.suggest.SuggestsAdapter).items
        .filterIsInstance<SuggestState.SuggestModel>()

    @Test fun menuOpensSubMenusListsAndBrandPages() {
        val activity = AppDriver.launch()
        val root = activity.menu()
        // Only CategoryItem rows are mapped, so rows of other kinds, such as the banner row, are
        // skipped and the names keep menu order.
        assertEquals(listOf("Women", "Men", "Shoes", "Electronics", "Toys", "Adult"),
            root.adapter.items.mapNotNull { (it.item as? CategoryItem)?.category?.name })
        // The banner row must be the last item; the brand-banner step below relies on this.
        assertTrue(root.adapter.items.last().item is BannerRowItem)
        root.row("Women").userTap()
        val women = activity.top() as CategoriesFragment
        assertEquals("Women", women.viewModel.category!!.name)
        // A leaf opens its product list.
        val leaf = (women.adapter.items[1].item as CategoryItem).category
        women.binding!!.recyclerView.row(1).userTap()
        assertEquals(leaf, (activity.top() as ProductListFragment).viewModel.category)
        activity.back()
        // "Show products" opens the current category's list; the back arrow goes back.
        women.binding!!.buttonShowProducts.userTap()
        val all = activity.top() as ProductListFragment
        assertEquals("Women", all.viewModel.category.name)
        // The list loads asynchronously, so this waits until exactly 10 product rows are shown for
        // Women as a whole.
        waitFor("the products of all its sub-categories") { all.adapter.items.filterIsInstance<CatalogItem.ProductItem>().size == 10 }
        activity.back()
        women.binding!!.buttonBack.userTap()
        val menu = activity.top() as CategoriesFragment
        // A null category marks the root menu, reached again through the back arrow.
        assertNull(menu.viewModel.category)
        // A brand banner opens that brand's list.
        menu.binding!!.recyclerView.row(menu.adapter.items.size - 1).findViewById<View>(R.id.cvFirst)!!.userTap()
        assertEquals("brand=758", (activity.top() as ProductListFragment).viewModel.category.query)
    }

    @Test fun searchOpensArticlesAndListsKeepsHistoryAndSuggests() {
        val activity = AppDriver.launch()
        val root = activity.menu()
        val binding = root.binding!!
        // Focus shows cancel and the popular searches; Back hides them first.
        binding.searchView.editText.requestFocus(); idle()
        assertEquals(View.VISIBLE, binding.buttonCancel.visibility)
        waitFor("popular searches") { binding.suggestView.models().any { it.type == SuggestType.POPULAR } }
        // Back while search is focused hides the suggestions instead of leaving the screen, so the
        // root stays on top.
        activity.back()
        assertEquals(View.GONE, binding.suggestView.visibility)
        assertSame(root, activity.top())
        // An empty query does nothing; an article number opens the product; other text its list.
        binding.searchView.enter("  ")
        assertSame(root, activity.top())
        // An all-digit query opens ProductDetailFragment with the product parcelled under
        // DATA_PRODUCT. Its id must equal the typed number.
        binding.searchView.enter("30610011")
        assertEquals(30610011, (activity.top() as ProductDetailFragment).requireArguments().getParcelable<Product>("DATA_PRODUCT")!!.id)
        activity.back()
        // Reads root.binding again after returning, so it refers to the view now shown rather than
        // the reference captured earlier.
        root.binding!!.searchView.enter("Summer things")
        assertEquals("Summer things", (activity.top() as ProductListFragment).requireArguments().getParcelable<Category>("DATA_CATEGORY")!!.name)
        // The history is saved in the background while the list shows, as a user's time on it allows.
        waitFor("the query in the history") { runBlocking { App.appComponent.suggestInteractor.value.getCacheSearchHistory() }.firstOrNull() == "Summer things" }
        activity.back()
        // Typing shows the matching history, then the server's suggestions; a tap opens the list.
        val again = root.binding!!
        again.searchView.editText.requestFocus()
        again.searchView.editText.setText("sum")
        // Advances the main looper by SearchView.INPUT_DEBOUNCE so that the debounced text change
        // fires. Without this, no suggestion lookup starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SearchView.INPUT_DEBOUNCE))
        // Waits for more than one model with the saved search first: the recent 'Summer things'
        // matches 'sum' and comes ahead of the server's suggestions.
        waitFor("suggestions") { again.suggestView.models().let { m -> m.size > 1 && m[0].category.name == "Summer things" } }
        val models = again.suggestView.models()
        assertEquals(SuggestType.RECENT_SEARCH, models[0].type)
        assertTrue(models.drop(1).all { it.type == SuggestType.SUGGESTION })
        // The remove icon drops the history entry.
        val list = again.suggestView.getChildAt(0) as RecyclerView
        (list.findViewHolderForAdapterPosition(0) as SuggestViewHolder).binding.ivRight.userTap()
        waitFor("the history entry removed") { again.suggestView.models().none { it.type == SuggestType.RECENT_SEARCH } }
        // Once the history row is gone, position 0 holds the first server suggestion. Its category
        // is captured before the tap so it can be compared with the opened list.
        val suggestion = again.suggestView.models()[0]
        list.findViewHolderForAdapterPosition(0)!!.itemView.userTap()
        assertEquals(suggestion.category, (activity.top() as ProductListFragment).viewModel.category)
    }
}
