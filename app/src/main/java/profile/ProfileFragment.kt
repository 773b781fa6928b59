/*
 * Shows the profile list. The fragment owns a lazily created adapter whose click listener points
 * back at this fragment, and it builds its view model with a router taken from the parent
 * fragment. Once the view exists, the view model's items are observed and dispatched to this
 * fragment. The binding exists only between onCreateView and onDestroyView.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.RegionSettings
import app.feedback.ObserverDispatcher
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider
import app.ui.decoration.ItemAdapter
import com.melrovio.de.R
import com.melrovio.de.databinding.FragmentProfileBinding
import com.melrovio.ua.App

class ProfileFragment : BaseFragment() {

    @JvmField
    val adapter: Lazy<ItemAdapter> = lazy { ItemAdapter(ProfileClickListener(this)) }
    private var binding: FragmentProfileBinding? = null

    /**
     * The factory runs on first access only; the parent fragment must implement RouterProvider or
     * the cast throws.
     */
    val viewModel: ProfileViewModel by viewModels {
        val router = (parentFragment as RouterProvider).getRouter()
        ProfileViewModel.Factory(
                App.getAppComponent().getProfileInteractor().value,
                router,
                RegionSettings.country
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        binding = FragmentProfileBinding.bind(view)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)
        binding!!.recyclerView.adapter = adapter.value
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter matters because it is a field and outlives the view, so the list
        // is not kept after the view is destroyed.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.items.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    /**
     * Returns false after jumping up when the first fully visible position is above 0, for example
     * 5 leads to position 0, the app bar expanded without animation and false. It returns true
     * when that position is 0 or -1, the binding is null, or the layout manager is not linear.
     */
    override fun scrollToTop(): Boolean {
        binding?.apply {
            val list = recyclerView
            val appBar = appBarLayout
            val layoutManager = list.layoutManager
            list.stopScroll()
            if (layoutManager is LinearLayoutManager) {
                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstPosition > 0) {
                    // Scroll back to the top instead of leaving the screen
                    list.scrollToPosition(0)
                    appBar.setExpanded(true, false)
                    return false
                }
            }
        }
        return true
    }

    companion object {
        const val EMPTY_POSITION = 0
    }
}
