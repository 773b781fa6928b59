package app.config

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.catalog2.Region
import app.checkout.Country
import java.util.Locale

object LocaleHelper {
    // Method to wrap the context with the saved locale
    @JvmStatic
    fun wrapWithSavedLanguage(context: Context): Context {
        val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The default covers a missing key and the elvis covers a stored null, so the result is
        // never null.
        val savedLanguage = sharedPreferences.getString("app_language_key", getDeviceLanguageOrFallback()) ?: getDeviceLanguageOrFallback()
        return createLanguageContext(context, savedLanguage) // Always apply saved language
    }

    @JvmStatic
    fun createLanguageContext(context: Context, language: String): Context {
        val locale = Locale(language)
        // This changes the process-wide default, which getDeviceLanguageOrFallback reads, so later
        // calls see this language rather than the device's.
        Locale.setDefault(locale)
        val cfg = Configuration(context.resources.configuration)

        val newContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Always set the selected language as the first preference
            val languages = mutableSetOf<Locale>()
            // mutableSetOf keeps insertion order, so the selected locale stays first and
            // duplicates from the device list are dropped.
            languages.add(locale) // The selected language has priority

            // Then add the device locales as a fallback
            val deviceLocales = LocaleList.getDefault()
            for (i in 0 until deviceLocales.size()) {
                languages.add(deviceLocales[i])
            }

            // Set the ordered list of locales to the configuration
            cfg.setLocales(LocaleList(*languages.toTypedArray()))
            context.createConfigurationContext(cfg)
        } else {
            // For older versions (below API 24), set only the selected language
            cfg.setLocale(locale)
            context
        }

        // Both branches end up applying the configuration through createConfigurationContext here.
        return newContext.createConfigurationContext(cfg)
    }

    // Method to get the device language
    @JvmStatic
    fun getDeviceLanguageOrFallback(): String {
        val locale = Locale.getDefault()
        val deviceLanguage = locale.language

        // Use the device language if the region supports it,
        // else fall back to the region's default language.

        return when (Region.REGION) {
            Country.FRANCE -> when(deviceLanguage) {
                "fr", "ru" -> deviceLanguage
                else -> "en"
            }
            Country.GERMANY -> when(deviceLanguage) {
                "de", "ru" -> deviceLanguage
                else -> "en"
            }
            Country.ITALY -> when(deviceLanguage) {
                "it", "ru" -> deviceLanguage
                else -> "en"
            }
            Country.SLOVAKIA -> when(deviceLanguage) {
                "sk", "ru" -> deviceLanguage
                else -> "en"
            }
            Country.POLAND -> when(deviceLanguage) {
                "pl", "ru" -> deviceLanguage
                else -> "en"
            }
            Country.SPAIN -> when(deviceLanguage) {
                "es", "ru" -> deviceLanguage
                else -> "en"
            }
            Country.UKRAINE -> when(deviceLanguage) {
                "ru" -> deviceLanguage
                else -> "uk"
            }
            else -> when(deviceLanguage) {
                "ru" -> deviceLanguage
                else -> "en" // it's the 'main' translation. All fallbacks can be resolved by the 'en' translation.
            }
        }
    }

}
