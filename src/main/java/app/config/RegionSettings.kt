package app.config

import com.melrovio.ua.App
import app.checkout.Country
import app.checkout.Domain
import app.catalog2.Region
import com.melrovio.de.R
import java.util.Locale

object RegionSettings {
    @JvmField
    var country: Country = Region.REGION
    /**
     * Evaluated once when the object initializes, so assigning country later does not change these
     * hosts. Only the search hosts vary by region; US alone uses the na catalog and menu hosts.
     */
    var hosts = when (country) {
        Country.UKRAINE -> Domain("search-ua.shop.example/exactmatch", "search-ua.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.SLOVAKIA -> Domain("search-sk.shop.example/exactmatch", "search-sk.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.ISRAEL -> Domain("search-il.shop.example/exactmatch", "search-il.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.GERMANY -> Domain("search-de.shop.example/exactmatch", "search-de.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.POLAND -> Domain("search-pl.shop.example/exactmatch", "search-pl.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.FRANCE -> Domain("search-fr.shop.example/exactmatch", "search-fr.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.ITALY -> Domain("search-it.shop.example/exactmatch", "search-it.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.SPAIN -> Domain("search-es.shop.example/exactmatch", "search-es.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
        Country.USA -> Domain("search-us.shop.example/exactmatch", "search-us.shop.example/suggests", "catalog-na.shop.example", "catalog-na.shop.example/nm-2-card/catalog", "menu-na.shop.example")
        Country.MOLDOVA -> Domain("search-md.shop.example/exactmatch", "search-md.shop.example/suggests", "catalog-eu.shop.example", "catalog-eu.shop.example/nm-2-card/catalog", "menu-eu.shop.example")
    }
        private set
    /**
     * Assigning gender or language changes memory only; nothing here writes them back to
     * preferences.
     */
    var gender: String = PreferencesHolder.getDefaultSharedPreferences().getString("gender_key", "common") as String
    /**
     * Private setter: change it through saveDelivery so the stored value stays in step.
     */
    var delivery: String = PreferencesHolder.getDefaultSharedPreferences().getString("delivery_key", "") as String
        private set
    /**
     * Falls back to the device language when no choice is stored.
     */
    @JvmField
    var language: String = PreferencesHolder.getDefaultSharedPreferences().getString(
        "app_language_key",
        LocaleHelper.getDeviceLanguageOrFallback()
    ) as String

    /**
     * Built from country on first access and then fixed. IL, US and MD take the else list.
     */
    val languages: Array<Pair<String, String>> by lazy {
        when (country) {
            Country.UKRAINE -> arrayOf("uk" to App.context.getString(R.string.ukrainian_non_translatable),
                                 "ru" to App.context.getString(R.string.russian_non_translatable))
            Country.SLOVAKIA -> arrayOf("en" to App.context.getString(R.string.english_non_translatable),
                                 "sk" to App.context.getString(R.string.slovak_non_translatable),
                                 "ru" to App.context.getString(R.string.russian_non_translatable))
            Country.GERMANY -> arrayOf("de" to App.context.getString(R.string.german_non_translatable),
                                 "en" to App.context.getString(R.string.english_non_translatable),
                                 "ru" to App.context.getString(R.string.russian_non_translatable))
            Country.POLAND -> arrayOf("en" to App.context.getString(R.string.english_non_translatable),
                                 "pl" to App.context.getString(R.string.polish_non_translatable),
                                 "ru" to App.context.getString(R.string.russian_non_translatable))
            Country.FRANCE -> arrayOf("fr" to App.context.getString(R.string.french_non_translatable),
                                 "en" to App.context.getString(R.string.english_non_translatable),
                                 "ru" to App.context.getString(R.string.russian_non_translatable))
            Country.ITALY -> arrayOf("it" to App.context.getString(R.string.italian_non_translatable),
                                 "en" to App.context.getString(R.string.english_non_translatable),
                                 "ru" to App.context.getString(R.string.russian_non_translatable))
            Country.SPAIN -> arrayOf("es" to App.context.getString(R.string.spanish_non_translatable),
                                  "en" to App.context.getString(R.string.english_non_translatable),
                                  "ru" to App.context.getString(R.string.russian_non_translatable))
            else -> arrayOf("en" to App.context.getString(R.string.english_non_translatable),
                            "ru" to App.context.getString(R.string.russian_non_translatable))
        }
    }

    /**
     * Read once at init, so it must stay below country and language, which its key uses. With code
     * DE and language de the key is local_catalog_version-DE-de; a missing key yields 0.
     */
    var catalogVersion: Int = PreferencesHolder.getDefaultSharedPreferences().getInt("local_catalog_version-${country.code}-$language", 0)

    /**
     * Language de and country code DE give &lang=de&locale=de.
     */
    fun getQueryParams(): String = "&lang=$language&locale=${country.code.lowercase(Locale.getDefault())}"

    fun saveDelivery(delivery: String) {
        // Memory is set first so readers see the new value at once; apply() saves in the
        // background.
        this.delivery = delivery
        PreferencesHolder.getDefaultSharedPreferences().edit().putString("delivery_key", delivery).apply()
    }
}
