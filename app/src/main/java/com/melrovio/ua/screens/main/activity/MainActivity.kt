/*
 * Hosts the main screen in a FrameLayout built in code, adds MainFragment once on first creation,
 * and turns deep-link intents into navigation inside that fragment. handleIntent reads the
 * intent's URI query and builds a StartupAction. It then switches MainFragment to the categories
 * tab and asks it to navigate with a command that carries the product or category plus a Tail
 * location. Both onCreate, only on a fresh start, and onNewIntent feed handleIntent. The fragment
 * must be committed before handleIntent runs so that findMainFragment can find it. The saved
 * language is applied through LocaleHelper when the base context is attached.
 */
package com.melrovio.ua.screens.main.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow

import app.about.ViewModelFactory
import app.catalog2.ArgFragmentFactory
import app.config.LocaleHelper
import app.screens.main.MainFragment
import app.screens.main.MainTab
import app.startup.AnalyticsViewModel
import app.startup.StartupAction
import app.tail.Tail
import app.tail.TailLocation
import app.util.NavigateToWebCommand

import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product
import com.melrovio.ua.global.BackPressedListener

import java.net.URLDecoder

class MainActivity : AppCompatActivity() {
    /**
     * Created through AppRepositoryProvider's factory, which takes the tracker from
     * App.appComponent; handleIntent uses its analytics.
     */
    private val viewModel: AnalyticsViewModel by viewModels(AppRepositoryProvider)

    override fun onBackPressed() {
        // Only the first visible fragment is asked; if it is a BackPressedListener and returns
        // true, the press is consumed, otherwise the default back handling runs.
        val visibleFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        if (visibleFragment is BackPressedListener && visibleFragment.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices get a black status
        // bar instead of dark icons on a light one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        val container = FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // A fixed id lets the fragment manager reattach restored fragments to this container
            // after recreation.
            id = R.id.container
        }
        setContentView(container)
        // On recreation MainFragment is restored by the fragment manager, so adding it or
        // replaying the launch intent again is skipped.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so the findMainFragment calls in
            // handleIntent already see it.
            supportFragmentManager.commitNow {
                add(container.id, MainFragment(), "MainFragment")
            }
            handleIntent(intent)
        }
    }

    fun handleIntent(intent: Intent) {
        // Deep link query: card=<id>, brandpage=<id>__<name> or search=<text>
        val action = viewModel.run {
            intent.data?.let { uri ->
                analytics.trackDeepLink(uri)
                // Only the first parameter counts: "card=123456&x=1" gives "card=123456"; a URI
                // without a query yields no action and handleIntent returns early.
                val path = uri.query?.substringBefore("&") ?: return@let null
                when {
                    // The id must be 5 to 8 digits and nonzero, so toInt cannot overflow;
                    // "card=123" fails here and falls through to the later branches.
                    path.contains("card") &&
                            "[0-9]{5,8}".toRegex().matches(path.substringAfter("=")) &&
                            path.substringAfter("=").toInt() != 0 -> {
                        val value = path.substringAfter("=").toInt()
                        StartupAction.OpenProduct(Product(value))
                    }
                    path.contains("brandpage") -> {
                        // For "brandpage=42__Nike%20Air" this gives id 42 and decoded name "Nike
                        // Air"; without "__", or with a non-numeric id, no action is made.
                        val split = path.substringAfter("=").split("__")
                        val id = split[0].toIntOrNull()
                        if (split.size < 2 || id == null) return@let null
                        val name = URLDecoder.decode(split[1], "UTF-8")
                        StartupAction.OpenBrand(Category(id, name, null, null, 0, null))
                    }
                    path.contains("search") -> {
                        // The search text is passed as it stands, without URL decoding, as a
                        // category with no id.
                        StartupAction.OpenSearch(Category(null, path.substringAfter("="), null, null, null, null))
                    }
                    else -> null
                }
            }
        } ?: return
        // Runs for every recognised action; if MainFragment is not found, the tab switch and
        // navigation are both skipped.
        findMainFragment()?.selectTab(MainTab.CATEGORIES)

        // All three branches build the same command and differ only in the TailLocation used.
        when (action) {
            is StartupAction.OpenProduct -> {
                findMainFragment()?.navigate(NavigateToWebCommand(null,
                    ArgFragmentFactory(action.product, Tail(TailLocation.PRODUCT_URL, null, null, 0, 14))))
            }
            is StartupAction.OpenBrand -> {
                findMainFragment()?.navigate(NavigateToWebCommand(null,
                    ArgFragmentFactory(action.category, Tail(TailLocation.BRAND_URL, null, null, 0, 14))))
            }
            is StartupAction.OpenSearch -> {
                findMainFragment()?.navigate(NavigateToWebCommand(null,
                    ArgFragmentFactory(action.category, Tail(TailLocation.SEARCH_URL, null, null, 0, 14))))
            }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(overrideConfiguration)
        LocaleHelper.wrapWithSavedLanguage(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping at attach time makes this activity's resources resolve with the saved language.
        val context = LocaleHelper.wrapWithSavedLanguage(newBase)
        super.attachBaseContext(context)
    }

    override fun onNewIntent(intent: Intent) {
        // Handles deep links delivered to an already running instance.
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun findMainFragment() =
        supportFragmentManager.fragments.firstOrNull { it is MainFragment } as? MainFragment

    private object AppRepositoryProvider : Function0<ViewModelFactory> {
        /**
         * Invoked lazily when viewModel is first read, so App.appComponent must already be set up.
         */
        override fun invoke() = ViewModelFactory(App.appComponent.getTracker())
    }
}
