/*
 * Shows a product's feedback list in a RecyclerView, driven by a FeedbackViewModel built from the
 * fragment arguments "product_id" and the optional "root_id". The view model's feedbacks LiveData
 * is observed for the view's lifetime: Loading shows the progress bar, Failure shows the error
 * container whose button reloads, and Data replaces the adapter items. The adapter is created once
 * per fragment and reattached to each new view binding. Binding is non-null only between
 * onCreateView and onDestroyView, so callbacks check it first.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Resource
import app.databinding.FeedbackBinding
import app.ui.decoration.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.melrovio.ua.App
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider

class FeedbackFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmField
    val adapter = FeedbackAdapter(4)
        .apply { listener = GalleryLauncher(this@FeedbackFragment) }

    @JvmField
    var binding: FeedbackBinding? = null

    val viewModel: FeedbackViewModel by viewModels {
        // "root_id" is absent when the product has no root; Bundle.getInt would give 0 then.
        FeedbackViewModelFactory(
            arguments?.getInt("product_id") ?: 0,
            arguments?.takeIf { it.containsKey("root_id") }?.getInt("root_id"),
            App.appComponent.feedbackInteractor
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackBinding.inflate(inflater, container, false).also {
            it.toolbar.setNavigationOnClickListener { onBackPressed() }
            with(it.recyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, 1))
                adapter = this@FeedbackFragment.adapter
            }
            // Retry reruns the load in the view model, which posts Loading first, so the error
            // container hides and the progress bar shows again.
            it.errorContainer.errorButton.setOnClickListener { viewModel.loadFeedbacks() }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment but the view does not, so detaching it lets
        // the destroyed RecyclerView be released; binding is then cleared so later callbacks see
        // no view.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so it stops with the view; on Loading or
        // Failure the adapter keeps whatever items it already had.
        viewModel.feedbacks.observe(viewLifecycleOwner) { resource ->
            val binding = binding ?: return@observe
            binding.progress.isVisible = resource is Resource.Loading
            binding.errorContainer.root.isVisible = resource is Resource.Failure
            if (resource is Resource.Data) {
                adapter.setItems(resource.value)
            }
        }
    }

    /**
     * Requires the parent fragment to implement RouterProvider, otherwise the cast throws
     * ClassCastException; returning true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        (parentFragment as RouterProvider).router.back()
        return true
    }

    /**
     * Scroll to the top of RecyclerView and expand the app bar.
     *
     * @return false if the list was scrolled, true otherwise.
     */
    override fun scrollToTop(): Boolean = with(binding) {
        val rv: RecyclerView? = this?.recyclerView
        val barLayout: AppBarLayout? = this?.appBarLayout
        // With no view there is nothing to scroll, so it reports true as if the list were already
        // at the top.
        rv ?: return true
        barLayout ?: return true

        val layoutManager = rv.layoutManager
        // Stopping any running fling first keeps it from carrying the list away again after the
        // jump.
        rv.stopScroll()

        if (layoutManager !is LinearLayoutManager) {
            return true
        }

        // Yields RecyclerView.NO_POSITION (-1) when no item is fully visible; that and 0 both fall
        // through to true. Example: first fully visible item 5 jumps to 0, expands the bar without
        // animation and returns false.
        val topChildPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()

        if (topChildPosition > 0) {
            rv.scrollToPosition(DEFAULT_POSITION)
            barLayout.setExpanded(true, false)
            return false
        }

        return true
    }
}
