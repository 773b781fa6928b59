package app.screens.main;

import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.y_2;

import app.base.BaseFragment;
import app.config.LazyUtilKt;
import app.screens.container.TabContainerFragment;
import app.screens.tabs.TabContainerCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps one tab container visible inside the host fragment's child fragment manager, hiding the
 * previous one. Screens opened before ready are queued.
 */
public final class TabNavigator {
    /**
     * Starts false, so openScreen only queues until something sets it.
     */
    public boolean ready;
    public final n4.h_2<n4.j_2> router;
    public final q_2 activity;
    public final BaseFragment fragment;
    public final Lazy navigator;
    public final List<o4.e_2> pendingScreens;

    public TabNavigator(n4.h_2<n4.j_2> router, q_2 activity, BaseFragment fragment) {
        this.router = router;
        this.activity = activity;
        this.fragment = fragment;
        final class NavigatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                TabNavigator owner = TabNavigator.this;
                // Resolved on first use, so the fragment manager is read then rather than at
                // construction.
                return new o4.b_2(owner.activity, com.melrovio.de.R.id.container, owner.getFragmentManager(), null, 8);
            }

            public NavigatorFactory() {
                super(0);
            }
        }
        this.navigator = LazyUtilKt.lazyNone(new NavigatorFactory());
        this.pendingScreens = new ArrayList<>();
        // Restores the selection from the visible container by comparing its E value with tab
        // names. No visible container, or no match, falls back to CATEGORIES.
        TabContainerFragment currentScreen = findCurrentScreen();
        String str;
        if (currentScreen == null) {
            str = null;
        } else {
            str = currentScreen.E;
        }
        selectTab(Objects.equals(str, MainTab.CATEGORIES.name()) ? MainTab.CATEGORIES : Objects.equals(str, MainTab.CART.name()) ? MainTab.CART : Objects.equals(str, MainTab.FAVORITES.name()) ? MainTab.FAVORITES : Objects.equals(str, MainTab.PROFILE.name()) ? MainTab.PROFILE : MainTab.CATEGORIES);
    }

    // First fragment that is not hidden
    public final TabContainerFragment findCurrentScreen() {
        Object obj;
        // Every child is cast to TabContainerFragment, so any other first non-hidden fragment
        // fails the cast. The result is null when all are hidden or there are none.
        Iterator it = getFragmentManager().N().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (!((n_2) obj).F) {
                break;
            }
        }
        return (TabContainerFragment) obj;
    }

    public final void selectTab(MainTab tab) {
        n_2 currentScreen = findCurrentScreen();
        List<n_2> fragments = getFragmentManager().N();
        // The first container for which M() is true takes precedence over the non-hidden pick.
        for (n_2 candidate : fragments) {
            if (candidate.M() && candidate instanceof TabContainerFragment) {
                currentScreen = candidate;
                break;
            }
        }
        // Looked up by the tab's name, the same string passed when the container is added below.
        n_2 fragment2 = getFragmentManager().I(tab.name());
        // Reselecting the shown tab pops its stack unless the active screen opts out
        if (currentScreen != null && fragment2 != null && Objects.equals(currentScreen, fragment2)) {
            TabContainerFragment container = (TabContainerFragment) currentScreen;
            n_2 active = container.findActiveChildFragment();
            if (active instanceof BaseFragment && !((BaseFragment) active).resetsOnTabReselect()) {
                return;
            }
            container.o().a0(null, 1);
            return;
        }
        c0_2 fragmentManager = getFragmentManager();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        // A missing container is added in the same transaction. The show step is skipped for it
        // because fragment2 stays null.
        if (fragment2 == null) {
            String name = tab.name();
            o4.d_2 creator = new TabContainerCreator(name);
            y_2 factory = getFragmentManager().M();
            fragmentTransaction.c(com.melrovio.de.R.id.mainScreenContainer, (n_2) creator.a(factory), tab.name(), 1);
        }
        TabContainerFragment f = (TabContainerFragment) currentScreen;
        if (f != null) {
            // A container owned by another fragment manager is rejected with IllegalStateException
            // before any hide is queued.
            c0_2 fragmentManager2 = f.y_3;
            if (fragmentManager2 != null && fragmentManager2 != fragmentTransaction.q) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + f.toString() + " is already attached to a FragmentManager.");
            }
            fragmentTransaction.b(new k0_2.a_2(4, f));
            f.u0(false);
        }
        if (fragment2 != null) {
            c0_2 fragmentManager3 = fragment2.y_3;
            if (fragmentManager3 != null && fragmentManager3 != fragmentTransaction.q) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment2.toString() + " is already attached to a FragmentManager.");
            }
            fragmentTransaction.b(new k0_2.a_2(5, fragment2));
            fragment2.u0(true);
        }
        // Adding, hiding and showing all go into this single transaction.
        fragmentTransaction.h();
    }

    public final c0_2 getFragmentManager() {
        c0_2 childFragmentManager = this.fragment.o();
        return childFragmentManager;
    }

    public final void openScreen(o4.e_2 screen) {
        // Before ready, screens are appended in call order and not opened.
        if (!this.ready) {
            this.pendingScreens.add(screen);
            return;
        }
        TabContainerFragment currentScreen = findCurrentScreen();
        // With no visible container or no router, the screen is dropped without notice.
        if (currentScreen != null) {
            n4.j_2 screenRouter = currentScreen.getRouter();
            if (screenRouter != null) {
                n4.j_2.c(screenRouter, screen, false, 2, null);
            }
        }
    }
}
