/*
 * Shows a searchable list of options for one search filter and lets the user reset, apply or
 * leave. The view model is built from the fragment arguments and drives the screen through three
 * LiveData streams: the option list, whether anything is selected, and whether anything changed.
 * These streams toggle the progress, error, list and button states. User input flows back through
 * the search view to filterByQuery, through the adapter's SelectionListener, and through
 * ClickHandler from the reset and apply buttons. The binding exists only between onCreateView and
 * onDestroyView, so every observer reads it through a null check.
 */
package app.filter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import com.melrovio.ua.global.customview.SearchView
import com.melrovio.ua.global.customview.fastscroller.FastScrollRecyclerView
import app.config.CartScrollListener
import app.cart.ContextUtils.getColorCompat
import app.filter.SearchFilter
import app.ui.decoration.DividerItemDecoration
import com.melrovio.ua.global.BaseFragment
import filter.options.FilterOptionsAdapter
import app.filter.state.FilterViewModelState
import filteroption.FilterOptionViewModel
import app.util.hideKeyboard
import app.productdetails.databinding.ErrorContainerBinding
import databinding.FragmentFilterOptionsBinding

class FilterOptionsFragment : BaseFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView, and exposed as a plain
     * field.
     */
    @JvmField
    var binding: FragmentFilterOptionsBinding? = null
    /**
     * Created once on first access and kept for the fragment's lifetime, so the same adapter is
     * reused when the view is recreated; its SelectionListener holds a reference to this fragment.
     */
    val adapter: FilterOptionsAdapter by lazy {
        FilterOptionsAdapter().also {
            it.listener = SelectionListener(this@FilterOptionsFragment)
        }
    }
    /**
     * The factory lambda runs when the view model is first resolved. Missing arguments fall back
     * to an empty Category and a default SearchFilter, and the filter interactor is created for
     * that category.
     */
    val viewModel: FilterOptionViewModel by viewModels {
        val category = arguments?.getParcelable<Category>("DATA_CATEGORY") ?: Category(null, "", null, null, null, null)
        val filter = arguments?.getParcelable<SearchFilter>("DATA_FILTER") ?: SearchFilter()
        FilterViewModelState(
            filter,
            App.appComponent.getFilterInteractor().create(category))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filter_options, container, false)
        // Required children are looked up in turn; the id of the first missing one is reported
        var id = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (appBarLayout != null) {
            id = R.id.back
            val back = ViewBindings.findChildViewById<ImageView>(view, id)
            if (back != null) {
                id = R.id.buttonApply
                val buttonApply = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (buttonApply != null) {
                    id = R.id.buttonReset
                    val buttonReset = ViewBindings.findChildViewById<TextView>(view, id)
                    if (buttonReset != null) {
                        id = R.id.errorContainer
                        val errorContainerView = ViewBindings.findChildViewById<View>(view, id)
                        if (errorContainerView != null) {
                            val errorContainer = ErrorContainerBinding.bind(errorContainerView)
                            id = R.id.progress
                            val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (progress != null) {
                                id = R.id.recyclerView
                                val recyclerView = ViewBindings.findChildViewById<FastScrollRecyclerView>(view, id)
                                if (recyclerView != null) {
                                    id = R.id.searchView
                                    val searchView = ViewBindings.findChildViewById<SearchView>(view, id)
                                    if (searchView != null) {
                                        id = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (title != null) {
                                            // Reached only when all nine required children were
                                            // found. The root is cast to ConstraintLayout, so any
                                            // other root type in the layout would throw
                                            // ClassCastException here.
                                            binding = FragmentFilterOptionsBinding(
                                                view as ConstraintLayout, appBarLayout, back, buttonApply,
                                                buttonReset, errorContainer, progress, recyclerView, searchView, title
                                            )

                                            back.setOnClickListener {
                                                onBackPressed()
                                            }

                                            // Reading viewModel here forces its creation, so the
                                            // arguments must already be set by this point.
                                            title.text = viewModel.filter.name
                                            // Reset is delegated to ClickHandler with code 1; the
                                            // apply button below uses code 2.
                                            buttonReset.setOnClickListener {
                                                ClickHandler(this, 1).onClick(it)
                                            }

                                            // Each text change goes straight to the view model
                                            // without debouncing.
                                            searchView.setNonDebounceSearchViewChangeListener {
                                                viewModel.filterByQuery(it)
                                            }

                                            recyclerView.setHasFixedSize(true)
                                            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                                            recyclerView.adapter = adapter
                                            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, 1))
                                            recyclerView.setBubbleColor(getColorCompat(recyclerView.context, R.color.colorAccent))
                                            recyclerView.setHandleColor(getColorCompat(recyclerView.context, R.color.black_30))
                                            // Clearing first keeps exactly one CartScrollListener
                                            // attached, even if this runs again on the same
                                            // RecyclerView.
                                            recyclerView.clearOnScrollListeners()
                                            recyclerView.addOnScrollListener(CartScrollListener(recyclerView))
                                            buttonApply.setOnClickListener {
                                                ClickHandler(this, 2).onClick(it)
                                            }
                                            // The error button leaves the screen rather than
                                            // retrying the load.
                                            errorContainer.errorButton.setOnClickListener {
                                                onBackPressed()
                                            }
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the progress bar is missing, id still holds R.id.progress, and its
        // resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the long-lived adapter so it stops referencing the destroyed RecyclerView, then
        // drop the view references.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new options list hides the progress and error views, hands the data to
        // StateObserver with code 0, reveals the list and jumps to DEFAULT_POSITION. Updates that
        // arrive after the view is gone are ignored.
        viewModel.optionsState.observe(viewLifecycleOwner, Observer { options ->
            val currentBinding = binding ?: return@Observer
            currentBinding.progress.visibility = View.GONE
            currentBinding.errorContainer.root.visibility = View.GONE
            StateObserver(this, 0).onChanged(options)
            currentBinding.recyclerView.visibility = View.VISIBLE
            (currentBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(DEFAULT_POSITION, 0)
        })

        // Reset is enabled only while something is selected, and apply only while something has
        // changed.
        viewModel.hasSelection.observe(viewLifecycleOwner, Observer<Boolean> { data ->
            binding?.buttonReset?.isEnabled = data
        })

        viewModel.hasChanges.observe(viewLifecycleOwner, Observer<Boolean> { data ->
            binding?.buttonApply?.isEnabled = data
        })
    }

    /**
     * Hides the keyboard, pops this fragment and returns true to mark the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard()
        parentFragmentManager.popBackStack()
        return true
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
