/*
 * Switches among tab containers, one per MainTab, that are kept as child fragments of the host
 * fragment and tagged with the tab's name. It shows the chosen container and hides the current
 * one. The constructor restores the tab of the first non-hidden container through selectTab.
 * openScreen forwards a screen to the current container's router, or queues it in pendingScreens
 * while ready is false. A ContainerNavigator over the same child fragment manager is built lazily.
 */
package app.screens.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrovio.ua.global.BaseFragment;
import app.config.LazyUtilKt;
import app.holder.Router;
import app.holder.Screen;
import app.holder.ValueHolder;
import app.util.ContainerNavigator;
import app.util.FragmentCreator;
import app.screens.container.TabContainerFragment;
import app.screens.tabs.TabContainerCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabNavigator {
    /**
     * Starts false; while false, openScreen queues screens instead of forwarding them.
     */
    public boolean ready;
    public final ValueHolder<Router> router;
    public final FragmentActivity activity;
    public final BaseFragment fragment;
    public final Lazy navigator;
    /**
     * Screens held in arrival order while ready is false.
     */
    public final List<Screen> pendingScreens;

    public TabNavigator(ValueHolder<Router> router, FragmentActivity activity, BaseFragment fragment) {
        this.router = router;
        this.activity = activity;
        this.fragment = fragment;
        final class NavigatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                TabNavigator owner = TabNavigator.this;
                // Built on first navigator access rather than in the constructor, over the host
                // fragment's child fragment manager.
                return new ContainerNavigator(owner.activity, com.melrovio.de.R.id.container, owner.getFragmentManager());
            }

            public NavigatorFactory() {
                super(0);
            }
        }
        this.navigator = LazyUtilKt.lazyNone(new NavigatorFactory());
        this.pendingScreens = new ArrayList<>();
        TabContainerFragment currentScreen = findCurrentScreen();
        String str;
        if (currentScreen == null) {
            str = null;
        } else {
            str = currentScreen.getTag();
        }
        // Maps the tag back to a tab: a container tagged "CART" restores CART. No container, or an
        // unknown tag, falls back to CATEGORIES, which on first start adds the CATEGORIES
        // container.
        selectTab(Objects.equals(str, MainTab.CATEGORIES.name()) ? MainTab.CATEGORIES : Objects.equals(str, MainTab.CART.name()) ? MainTab.CART : Objects.equals(str, MainTab.FAVORITES.name()) ? MainTab.FAVORITES : Objects.equals(str, MainTab.PROFILE.name()) ? MainTab.PROFILE : MainTab.CATEGORIES);
    }

    // First fragment that is not hidden
    public final TabContainerFragment findCurrentScreen() {
        Object obj;
        // Yields null when there are no children or all are hidden. The cast expects the result to
        // be a TabContainerFragment and throws ClassCastException otherwise.
        Iterator it = getFragmentManager().getFragments().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (!((Fragment) obj).isHidden()) {
                break;
            }
        }
        return (TabContainerFragment) obj;
    }

    public final void selectTab(MainTab tab) {
        Fragment currentScreen = findCurrentScreen();
        List<Fragment> fragments = getFragmentManager().getFragments();
        // A visible TabContainerFragment takes priority over the non-hidden child found above.
        // isVisible also requires the fragment to be added with its view shown, so a child whose
        // view is not yet attached is skipped.
        for (Fragment candidate : fragments) {
            if (candidate.isVisible() && candidate instanceof TabContainerFragment) {
                currentScreen = candidate;
                break;
            }
        }
        // Tags are tab names, so this finds the target tab's existing container, or null if it was
        // never added.
        Fragment fragment2 = getFragmentManager().findFragmentByTag(tab.name());
        // Reselecting the shown tab pops its stack unless the active screen opts out
        if (currentScreen != null && fragment2 != null && Objects.equals(currentScreen, fragment2)) {
            TabContainerFragment container = (TabContainerFragment) currentScreen;
            Fragment active = container.findActiveChildFragment();
            if (active instanceof BaseFragment && !((BaseFragment) active).scrollToTop()) {
                return;
            }
            // A null name with flag 1, POP_BACK_STACK_INCLUSIVE, pops every entry and returns the
            // tab to its root screen.
            container.getChildFragmentManager().popBackStack(null, 1);
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A missing container is added under the tab's name in mainScreenContainer and is shown as
        // added. fragment2 stays null, so the show step below is skipped. For example, with no
        // children both currentScreen and fragment2 are null, and the transaction only adds the
        // container.
        if (fragment2 == null) {
            String name = tab.name();
            FragmentCreator creator = new TabContainerCreator(name);
            FragmentFactory factory = getFragmentManager().getFragmentFactory();
            fragmentTransaction.add(com.melrovio.de.R.id.mainScreenContainer, (Fragment) creator.create(factory), tab.name());
        }
        TabContainerFragment f = (TabContainerFragment) currentScreen;
        if (f != null) {
            // The previous container is hidden rather than removed, so its back stack and state
            // survive the switch.
            fragmentTransaction.hide(f);
            f.setUserVisibleHint(false);
        }
        if (fragment2 != null) {
            fragmentTransaction.show(fragment2);
            fragment2.setUserVisibleHint(true);
        }
        // commitNow applies the transaction synchronously, so findFragmentByTag and
        // findCurrentScreen see the new state as soon as selectTab returns.
        fragmentTransaction.commitNow();
    }

    public final FragmentManager getFragmentManager() {
        // Tab containers are nested inside the host fragment, not the activity's manager.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        return childFragmentManager;
    }

    public final void openScreen(Screen screen) {
        if (!this.ready) {
            this.pendingScreens.add(screen);
            return;
        }
        TabContainerFragment currentScreen = findCurrentScreen();
        // With no current container or no router, the screen is dropped without being queued.
        if (currentScreen != null) {
            Router screenRouter = currentScreen.getRouter();
            if (screenRouter != null) {
                Router.forward(screenRouter, screen, false, 2, null);
            }
        }
    }
}
