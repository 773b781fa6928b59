/*
 * A tab container fragment that hosts one navigation stack inside a full-size FrameLayout with id
 * container. The "container_name" argument names the tab and picks a Router holder from the app
 * component. The router's queue is bound to a ContainerNavigator in onResume, and its navigator is
 * cleared in onDestroyView, so the queue holds this navigator only between those two points. The
 * fragment also serves as RouterProvider for its children and handles back presses: the visible
 * child goes first, then the tab switches or resets.
 */
package app.screens.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.catalog2.CategoryFragmentFactory
import app.catalog2.SimpleFragmentFactory
import app.catalog2.SimpleScreenFactory
import app.holder.Replace
import app.holder.Router
import app.holder.ValueHolder
import app.screens.main.MainTab
import app.util.ContainerNavigator
import app.util.NavigateToWebCommand
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.global.BackPressedListener
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider

class TabContainerFragment : Fragment(), BackPressedListener, RouterProvider {

    /**
     * Lazy so that requireActivity runs only once the fragment is attached; one navigator is
     * created per fragment instance and reused on every resume.
     */
    val routerLazy = lazy {
        ContainerNavigator(
            requireActivity(),
            R.id.container,
            childFragmentManager
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Если в контейнере ничего нет, то добавляем
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            // After recreation, the child manager restores its fragments, and this check keeps
            // them from being replaced. Names other than the four listed fall back to the same
            // command as "CATEGORIES".
            getRouterHolder().value.navigate(
                Replace(
                    when (containerName) {
                        "CATEGORIES" -> NavigateToWebCommand(
                            "Categories(0)",
                            CategoryFragmentFactory(null)
                        )
                        "FAVORITES" -> NavigateToWebCommand(
                            "Favorites",
                            SimpleScreenFactory.FIRST
                        )
                        "PROFILE" -> NavigateToWebCommand(
                            "Profile",
                            SimpleFragmentFactory.FIRST
                        )
                        "CART" -> NavigateToWebCommand(
                            "Cart",
                            SimpleFragmentFactory.SECOND
                        )
                        else -> NavigateToWebCommand(
                            "Categories(0)",
                            CategoryFragmentFactory(null)
                        )
                    }
                )
            )
        }

    }

    override fun onDestroyView() {
        // Detaches the navigator from the router's queue while the view and its child manager are
        // gone.
        getRouterHolder().value.queue.navigator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on every resume; the same lazily built navigator is passed each time.
        getRouterHolder().value.queue.bind(routerLazy.value)
    }

    override fun getRouter() = getRouterHolder().value

    /**
     * requireArguments throws if no arguments were set, and the !! throws if the "container_name"
     * key is absent.
     */
    val containerName: String get() = requireArguments().getString("container_name")!!

    /**
     * Returns the first child fragment that is not hidden, or null if there is none.
     */
    fun findActiveChildFragment() = childFragmentManager.fragments
        .firstOrNull { !it.isHidden }

    fun getRouterHolder(): ValueHolder<Router> =
        App.appComponent.routerFactories.value.getRouterHolder(containerName)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FrameLayout(requireContext()).also {
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This id has to match the one given to ContainerNavigator and used by findFragmentById in
        // onActivityCreated.
        it.id = R.id.container
    }

    override fun onBackPressed(): Boolean {
        val activeFragment = findActiveChildFragment()
        // The visible child can consume back first. If it is not a BaseFragment, or it declines, a
        // non-category tab switches to the CATEGORIES tab and the categories tab resets its own
        // router.
        if (activeFragment !is BaseFragment || !activeFragment.onBackPressed()) {
            if (containerName != "CATEGORIES") {
                App.appComponent.getTabEmitter().emitTab(MainTab.CATEGORIES)
            } else {
                getRouter().reset()
            }
        }

        // Always reports the back press as handled, so the host never applies its own default back
        // action.
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Child fragments are not told when their parent is hidden or shown, so the change is
        // passed on to the visible child.
        findActiveChildFragment()?.onHiddenChanged(hidden)
    }
}
