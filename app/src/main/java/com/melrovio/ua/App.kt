package com.melrovio.ua

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import app.config.DimensionCache
import app.config.LocaleHelper
import app.di.ServiceLocator
import androidx.appcompat.app.AppCompatDelegate

class App : Application() {

    companion object {
        lateinit var context: App
        @get:JvmName("appComponentValue")
        lateinit var appComponent: ServiceLocator

        // The same locator under the other names its readers use.
        @JvmStatic
        fun getAppComponent(): ServiceLocator = appComponent

        val component: ServiceLocator get() = appComponent

        @JvmStatic
        fun getAppContext(): App = context
    }

    override fun onCreate() {
        // Set the global mode to 1 (MODE_NIGHT_NO) and let every live delegate apply it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        context = this
        appComponent = ServiceLocator(this)

        // Initialize dimension cache
        DimensionCache.scale = resources.displayMetrics.density
        // Pixel values for 0 to 59 are precomputed and truncated: with density 2.75, entry 10
        // holds 27.
        for (i in 0 until 60) {
            DimensionCache.cache[i] = (i * DimensionCache.scale).toInt()
        }

        // Store the screen size in pixels
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val size = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getSize(size)
        DimensionCache.screenWidthPx = size.x
        DimensionCache.screenHeightPx = size.y

        // Register activity lifecycle callbacks for app lifecycle events
        registerActivityLifecycleCallbacks(appComponent.appForegroundTracker.value)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before the application sees it, so resources load in the
        // saved language from the start.
        super.attachBaseContext(LocaleHelper.wrapWithSavedLanguage(base))
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.wrapWithSavedLanguage(this)
    }
}
