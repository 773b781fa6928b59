/*
 * Shows the filter list for one category in a RecyclerView and wires its buttons and data streams.
 * The view model gets a factory state built from the category argument and an interactor created
 * for that category. The listeners reach back into this fragment's public binding, adapter and
 * viewModel. binding is non-null only between onCreateView and onDestroyView.
 */
package app.ui.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovio.de.databinding.FragmentFilterBinding
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import kotlin.LazyThreadSafetyMode
import app.ui.filters.adapter.FilterAdapter
import app.filters.viewmodel.FilterViewModel
import app.filters.viewmodel.FilterViewModelState
import com.melrovio.ua.global.BaseFragment
import app.ui.decoration.DividerItemDecoration

class FilterFragment : BaseFragment() {

    @JvmField
    var binding : FragmentFilterBinding? = null

    /**
     * The lazy value is unsynchronized, so it must be touched from one thread only. It outlives
     * the view, which is why onDestroyView detaches it.
     */
    val adapter : FilterAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FilterAdapter().apply {
            listener =
                FilterItemListener(
                    this@FilterFragment
                )
        }
    }

    val viewModel by viewModels<FilterViewModel> {
        // A missing category argument falls back to a default Category, so the fragment still
        // opens.
        val category = arguments?.getParcelable<Category>(KEY_CATEGORY) ?: Category(null, "", null, null, null, null)
        FilterViewModelState(
            category,
            App.appComponent.getFilterInteractor().create(category)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        binding!!.buttonReset.setOnClickListener(
            FilterClickListener(
                this,
                FilterClickListener.TYPE_CLEAR
            )
        )
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FilterFragment.adapter
            // Default arguments apply: no margin, nothing skipped, and a divider after the last
            // item too.
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }
        binding!!.buttonShowProducts.setOnClickListener(
            FilterClickListener(
                this,
                FilterClickListener.TYPE_COMMIT
            )
        )
        binding!!.errorContainer.errorButton.setOnClickListener(
            FilterClickListener(
                this,
                FilterClickListener.TYPE_REFRESH
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter first unhooks the RecyclerView from the long-lived adapter before
        // the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both streams are observed with the view lifecycle, so the observers stop when the view
        // is destroyed; each gets its own code, 0 or 1.
        viewModel.state.observe(viewLifecycleOwner, LoadingStateObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, LoadingStateObserver(this, 1))
    }

    companion object {

        const val KEY_CATEGORY = "DATA_CATEGORY"

        const val DEFAULT_CODE = 0
    }

}
