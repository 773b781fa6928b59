/*
 * Runs a category browsing screen with a search field. A view model is built from the fragment
 * arguments and the parent's router. The search field, its suggestion panel and the buttons either
 * forward to that view model or navigate. Views are bound in onCreateView, the view model's two
 * live values are observed in onViewCreated, and the binding is released in onDestroyView, so
 * every binding!! use must run between these calls.
 */
package app.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider
import app.categories.viewmodel.CategoriesViewModel
import app.categories.viewmodel.ViewModelFactory
import app.categories.repository.CategoriesMapper
import app.categories.repository.CategoriesInteractor
import app.config.DimensionCache
import com.melrovio.de.databinding.FragmentCategoriesBinding
import app.catalog2.ArgFragmentFactory
import app.util.NavigateToWebCommand
import app.suggest.SuggestType
import app.tail.Tail
import app.tail.TailLocation
import app.ui.decoration.ItemAdapter
import app.ui.decoration.DividerItemDecoration
import app.util.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoriesFragment : BaseFragment() {
    companion object {
        const val ZERO = 0
    }

    /**
     * Scoped to this fragment. The factory lambda runs only on first access: it reads the optional
     * "DATA_CATEGORY" argument and the parent's router, and the parent must implement
     * RouterProvider or the cast throws.
     */
    val viewModel: CategoriesViewModel by viewModels({ this }) {
        val category = arguments?.getParcelable<Category>("DATA_CATEGORY")
        val router = (parentFragment as RouterProvider).router
        val repository = App.appComponent.let {
            CategoriesInteractor(it.categoriesRepository.value, it.suggestInteractor.value, CategoriesMapper())
        }
        ViewModelFactory(category, repository, router)
    }
    /**
     * Lazy and held by the fragment, so the same adapter is reused when the view is recreated.
     */
    val adapter: ItemAdapter by lazy { ItemAdapter(ItemClickHandler(this)) }
    @JvmField
    var binding: FragmentCategoriesBinding? = null

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.searchView.run {
            setSearchClickListener { query ->
                if (query.isNotBlank()) {
                    val tail = Tail(TailLocation.SEARCH_TEXT_QUERY, null, null, 0, 14)
                    // A query of 5 to 8 digits is opened as a product article
                    if (Regex("[0-9]{5,8}").matches(query) && query.toInt() != 0) {
                        val product = Product(query.toInt())
                        viewModel.router.navigate(NavigateToWebCommand(null, ArgFragmentFactory(product, tail)))
                    } else {
                        // Any other non-blank text becomes a category carrying only the query as
                        // its name. Blank queries do nothing at all.
                        viewModel.navigateToProductListWithSaveHistory(
                            Category(null, query, null, null, null, null), tail
                        )
                    }
                }
            }
            setSearchViewChangeListener { query -> viewModel.updateQuery(query) }
            // Only gaining focus is handled. The cancel button and the panel are hidden again only
            // through hideSearchSuggests.
            setFocusChangeListener { isFocused ->
                if (isFocused) {
                    this@CategoriesFragment.binding!!.run {
                        buttonCancel.visibility = View.VISIBLE
                        suggestView.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.suggestView.run {
            onClickCallback = { suggestModel ->
                binding.suggestView.hideKeyboard()
                viewModel.navigateToProductListWithSaveHistory(
                    suggestModel.category, Tail(
                        when (suggestModel.type) {
                            SuggestType.RECENT_SEARCH -> TailLocation.SEARCH_RECENT
                            SuggestType.SUGGESTION -> TailLocation.SEARCH_SUGGESTION
                            SuggestType.POPULAR -> TailLocation.SEARCH_POPULAR
                        }, null, null, 0, 14
                    )
                )
            }

            // The removal runs on the IO dispatcher in the view model's scope, so it is not
            // cancelled when this view is destroyed.
            onRemoveCallback = { suggestModel ->
                val query = suggestModel.category.name
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.removeQueryFromSearchHistory(query)
                }
            }
        }

        binding.buttonCancel.setOnClickListener { hideSearchSuggests() }

        binding.buttonBack.apply {
            // A null category, meaning no argument was given, hides the back button.
            visibility = if (viewModel.category != null) View.VISIBLE else View.GONE
            setOnClickListener(HostClickListener(this@CategoriesFragment, 1))
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            // Bottom padding is added under the same hasChildren condition that shows
            // buttonShowProducts: the large button height plus 32 cached pixels, and 0 otherwise.
            // With clipToPadding off, rows draw into that padding while scrolling.
            val padding = if (viewModel.hasChildren()) {
                DimensionCache.instance.run {
                    resToPixels(context, R.dimen.large_button_height) + cachedPixels(32)
                }
            } else 0
            clipToPadding = !viewModel.hasChildren()
            setPadding(0, 0, 0, padding)

            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, 1))
            adapter = this@CategoriesFragment.adapter
        }

        binding.errorContainer.errorButton.setOnClickListener {
            viewModel.loadCategories()
        }

        binding.buttonShowProducts.apply {
            visibility = if (viewModel.hasChildren()) View.VISIBLE else View.GONE
            // Opens the product list of the current category.
            setOnClickListener(HostClickListener(this@CategoriesFragment, 3))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the RecyclerView from the fragment-held adapter, so the adapter
        // keeps no link to the destroyed view.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.run {
            // Both observers are bound to viewLifecycleOwner, so they stop with the view and are
            // added again for each new view.
            categoryState.observe(viewLifecycleOwner, StateObserver(this@CategoriesFragment, 0))
            categoriesList.observe(
                viewLifecycleOwner,
                StateObserver(this@CategoriesFragment, 1)
            )
        }
    }

    /**
     * Always consumes back. An open suggestion panel is closed first; otherwise the parent's
     * router is reset.
     */
    override fun onBackPressed(): Boolean {
        binding!!.run {
            if (suggestView.visibility == View.VISIBLE) {
                hideSearchSuggests()
            } else {
                (parentFragment as RouterProvider).router.reset()
            }
        }
        return true
    }

    /**
     * Returns true when nothing changed. That covers no view, a layout manager that is not linear,
     * and a first fully visible item at 0 or none (-1). stopScroll halts any fling before
     * checking. Example: first fully visible item 5 leads to a smooth scroll to 0, the app bar
     * expanding without animation, and a return of false.
     */
    override fun scrollToTop(): Boolean {
        val binding = binding
        val recyclerView = binding?.recyclerView
        val appBarLayout = binding?.appBarLayout
        var noChanges = true
        if (recyclerView != null && appBarLayout != null) {
            val layoutManager = recyclerView.layoutManager
            recyclerView.stopScroll()
            if (layoutManager is LinearLayoutManager) {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > ZERO) {
                    recyclerView.smoothScrollToPosition(0)
                    appBarLayout.setExpanded(true, false)
                    noChanges = false
                }
            }
        }
        return noChanges
    }

    /**
     * Reverses what the focus listener shows. It hides the keyboard and clears focus from the
     * search field, so a later tap gains focus again, then hides the cancel button and the panel.
     * binding!! requires a live view.
     */
    fun hideSearchSuggests() {
        hideKeyboard()
        binding!!.run {
            searchView.editText.clearFocus()
            buttonCancel.visibility = View.GONE
            suggestView.visibility = View.GONE
        }
    }
}
