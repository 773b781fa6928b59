/*
 * Hosts a screen container above a bottom navigation bar, building both in code, and drives tab
 * navigation through a TabNavigator. The lifecycle order matters. onCreate creates the navigator,
 * which onViewCreated needs. onViewCreated stores the container and a layout listener on the
 * ViewModel's tab holder and starts observing the ViewModel. onStart binds the navigator to the
 * router queue and replays pending screens, and onStop unbinds it. onDestroyView clears the holder
 * again. Bottom bar selections and ViewModel tab events both end in the navigator's selectTab.
 */
package app.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.categories.viewmodel.ViewModelFactory
import app.config.DimensionCache
import androidx.fragment.app.createViewModelLazy
import app.holder.Navigator
import app.holder.Screen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrovio.de.R
import com.melrovio.ua.App
import app.holder.NavCommand as Command
import com.melrovio.ua.global.BackPressedListener
import com.melrovio.ua.global.BaseFragment

class MainFragment : BaseFragment() {

    /**
     * The factory pulls its dependencies from App.appComponent and is used only when this fragment's
     * ViewModelStore has no MainViewModel yet.
     */
    val viewModel: MainViewModel by createViewModelLazy(MainViewModel::class, { viewModelStore }) {
        val component = App.appComponent
        val badgeCountHolder = component.badgeCountHolder.value
        val mainNavigation = component.mainNavigation
        val taskScheduler = component.taskScheduler.value
        val repository = MainRepository(component.getHttpClient())
        val networkManager = component.networkManager.value
        val ciceroneHolder = component.ciceroneHolder
        val analytics = component.analytics
        // The repository gets an HTTP client from the component, and the interactor bundles it
        // with the component's scheduler, badge holder, network manager and navigation holder.
        val interactor = MainDependencies(repository, taskScheduler, badgeCountHolder, networkManager, ciceroneHolder)
        ViewModelFactory(mainNavigation, interactor, analytics)
    }

    /**
     * Null until onCreate. All later uses go through safe calls except onViewCreated, which relies
     * on onCreate having run first.
     */
    private var navigator: TabNavigator? = null
    /**
     * Set in onCreateView. selectTab does nothing while it is null.
     */
    @JvmField
    var bottomBar: BottomNavigationView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy viewModel, so the ViewModel is created or fetched
        // here. The router holder is looked up under the key "MainFragment".
        navigator = TabNavigator(viewModel.mainInteractor.localNavigatorCore.getRouterHolder("MainFragment"), requireActivity(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tab holder lives in the ViewModel and outlives the view. Removing the listener and
        // nulling the container keeps the holder from calling into, or holding, a destroyed view.
        val router = viewModel.getTabHolder()
        router.container?.viewTreeObserver?.removeOnGlobalLayoutListener(router.layoutListener)
        router.container = null
        router.layoutListener = null
        router.stateFlow.value = null
    }

    override fun onStop() {
        // Unbinds the navigator from the router queue while the fragment is stopped; onStart binds
        // it again.
        navigator?.router?.value?.queue?.navigator = null
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        navigator?.let { tabNavigator ->
            tabNavigator.router.value.queue.bind(tabNavigator.navigator.value as Navigator)
            // Commands queued before the first start are applied once
            if (!tabNavigator.ready) {
                tabNavigator.ready = true
                // ready is set before the replay, and the list is cleared afterwards, so a later
                // onStart replays nothing.
                tabNavigator.pendingScreens.forEach { tabNavigator.openScreen(it) }
                tabNavigator.pendingScreens.clear()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val router = viewModel.getTabHolder()
        val container = view as ViewGroup
        // Throws if navigator is null. onCreate always runs before onViewCreated, so it is set
        // here.
        val tabNavigator = navigator!!
        router.container = container
        router.layoutListener = TabLayoutListener(tabNavigator, router)
        // The same listener instance is kept on the holder so that onDestroyView can remove
        // exactly this one.
        container.viewTreeObserver.addOnGlobalLayoutListener(router.layoutListener)
        with(viewModel) {
            // Tab events select a tab (null values are ignored), the count sets the cart badge, and
            // the update dialog shows when the server needs a newer app.
            tabEvents.observe(viewLifecycleOwner) { currentTab -> currentTab?.let { selectTab(it) } }
            // The meaning of the numeric argument is not shown here. Only true loading values
            // reach the second observer; false is dropped.
            tabIndex.observe(viewLifecycleOwner, MainObserver(this@MainFragment, 1))
            loading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) MainObserver(this@MainFragment, 2).onChanged(isLoading)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        val tabNavigator = navigator ?: return false
        // If no child is visible, the safe cast yields null and the activity handles the back
        // press.
        val visibleFragment = tabNavigator.fragmentManager.fragments.firstOrNull { it.isVisible }
        // The host handles the back press unless the visible child consumes it
        if ((visibleFragment as? BackPressedListener)?.onBackPressed() != true) {
            tabNavigator.activity.onBackPressed()
        }
        // Returns false only when the navigator does not exist yet; otherwise it always reports
        // the press as handled.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val mainLayout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_color))

            val screenContainerLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Weight 1 lets the screen container take all the height left after the fixed-height
            // bottom bar.
            screenContainerLayoutParams.weight = 1f
            addView(FrameLayout(context).apply {
                layoutParams = screenContainerLayoutParams
                id = R.id.mainScreenContainer
            })


            addView(BottomNavigationView(context).apply {
                id = R.id.bottomBar
                layoutParams = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    DimensionCache.instance.resToPixels(context, R.dimen.bottom_bar_height)
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                inflateMenu(R.menu.main_bottom_menu)
                // Returning true makes the bar show the item as selected.
                setOnNavigationItemSelectedListener { item ->
                    viewModel.onBottomNavigationItemSelected(item)
                }

            }.also { bottomBar = it })
        }
        return mainLayout
    }

    fun selectTab(tab: MainTab) {
        // Setting selectedItemId fires the bar's selection listener, so this ends in
        // onBottomNavigationItemSelected and the navigator's selectTab.
        bottomBar?.selectedItemId = when (tab) {
            MainTab.PROFILE -> R.id.tab_profile
            MainTab.FAVORITES -> R.id.tab_favorites
            MainTab.CART -> R.id.tab_cart
            MainTab.CATEGORIES -> R.id.tab_shop
        }
    }

    fun executeCommand(command: Command) {
        // Does nothing while the navigator or its router value is absent.
        navigator?.router?.value?.navigate(command)
    }

    // Opens a screen in the shown tab (deep links).
    fun navigate(screen: Screen) {
        navigator?.openScreen(screen)
    }

    // The bottom bar's selection (and reselection) picks the tab the navigator shows.
    private fun MainViewModel.onBottomNavigationItemSelected(item: MenuItem): Boolean {
        // Any unmatched id, R.id.tab_shop included, falls through to CATEGORIES.
        navigator?.selectTab(when (item.itemId) {
            R.id.tab_profile -> MainTab.PROFILE
            R.id.tab_favorites -> MainTab.FAVORITES
            R.id.tab_cart -> MainTab.CART
            else -> MainTab.CATEGORIES
        })
        return true
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
