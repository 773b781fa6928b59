package app.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.categories.viewmodel.ViewModelFactory
import app.config.DimensionCache
import app.config.viewModelLazy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrovio.de.R
import com.melrovio.ua.App
import ru.terrakok.cicerone.commands.Command

class MainFragment : BaseFragment() {

    /**
     * The factory pulls its dependencies from App.component and is used only when this fragment's
     * ViewModelStore has no MainViewModel yet.
     */
    val viewModel: MainViewModel by viewModelLazy(MainViewModel::class, { viewModelStore }) {
        val component = App.component
        val userStorage = component.userStorage
        val mainNavigation = component.mainNavigation
        val appPreferences = component.appPreferences
        val repository = MainRepository(component.httpClient)
        val cartCounter = component.cartCounter
        val ciceroneHolder = component.ciceroneHolder
        val analytics = component.analytics
        val interactor = MainInteractor(repository, appPreferences, userStorage, cartCounter, ciceroneHolder)
        ViewModelFactory(mainNavigation, interactor, analytics)
    }

    private var navigator: TabNavigator? = null
    private var bottomBar: BottomNavigationView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is created here because onViewCreated and onStart run after onCreate and
        // rely on it being set.
        navigator = TabNavigator(viewModel.mainInteractor.ciceroneHolder.getCicerone("MainFragment"), requireActivity(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val router = viewModel.router
        // The router outlives the view, so the listener and container are detached here to stop it
        // holding the destroyed layout.
        router.container?.viewTreeObserver?.removeOnGlobalLayoutListener(router.layoutListener)
        router.container = null
        router.layoutListener = null
        router.callbackHolder.set(null)
    }

    override fun onStop() {
        // With no navigator set, Cicerone buffers commands until onStart sets it again, so nothing
        // runs against a stopped fragment.
        navigator?.cicerone?.navigatorHolder?.removeNavigator()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        navigator?.let { tabNavigator ->
            tabNavigator.cicerone.navigatorHolder.setNavigator(tabNavigator.fragmentNavigator)
            // Commands queued before the first start are applied once
            if (!tabNavigator.isAttached) {
                tabNavigator.isAttached = true
                tabNavigator.pendingCommands.forEach { tabNavigator.applyCommand(it) }
                tabNavigator.pendingCommands.clear()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val router = viewModel.router
        val container = view as ViewGroup
        // Set in onCreate, which always runs before onViewCreated.
        val tabNavigator = navigator!!
        router.container = container
        router.layoutListener = ContainerLayoutListener(tabNavigator, router)
        container.viewTreeObserver.addOnGlobalLayoutListener(router.layoutListener)
        with(viewModel) {
            // Both streams select a tab in the same way, and null values are ignored.
            tabEvents.observe(viewLifecycleOwner) { currentTab -> currentTab?.let { selectTab(it) } }
            tabIndex.observe(viewLifecycleOwner) { currentTab -> currentTab?.let { selectTab(it) } }
            loading.observe(viewLifecycleOwner) { isLoading ->

            }
        }
    }

    override fun onBackPressed(): Boolean {
        val tabNavigator = navigator ?: return false
        // Only the first visible child fragment is offered the back press.
        val visibleFragment = tabNavigator.fragmentManager.fragments.firstOrNull { it.isVisible }
        // The host handles the back press unless the visible child consumes it
        if ((visibleFragment as? BackPressedListener)?.onBackPressed() != true) {
            tabNavigator.host.onBackPressed()
        }
        // The back press always counts as handled, even when it is passed to the host.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val mainLayout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_color))

            val screenContainerLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Weight 1 lets the screen container take the height left over after the bottom bar.
            screenContainerLayoutParams.weight = 1f
            addView(FrameLayout(context).apply {
                layoutParams = screenContainerLayoutParams
                id = R.id.mainScreenContainer
            })


            addView(BottomNavigationView(context).apply {
                id = R.id.bottomBar
                layoutParams = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    DimensionCache.resToPixels(context, R.dimen.bottom_bar_height)
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                inflateMenu(R.menu.main_bottom_menu)
                setOnNavigationItemSelectedListener { item ->
                    viewModel.onBottomNavigationItemSelected(item)
                }

            }.also { bottomBar = it })
        }
        return mainLayout
    }

    fun selectTab(tab: MainTab) {
        // The when covers every MainTab, so a new tab will not compile until it has a menu item.
        bottomBar?.selectedItemId = when (tab) {
            MainTab.PROFILE -> R.id.tab_profile
            MainTab.FAVORITES -> R.id.tab_favorites
            MainTab.CART -> R.id.tab_cart
            MainTab.CATALOG -> R.id.tab_shop
        }
    }

    fun executeCommand(command: Command) {
        navigator?.applyCommand(command)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
