/*
 * Holds the profile screen's order list, loaded once when the view model is created, and turns
 * menu actions into navigation or a language switch. Web pages open through the router with a
 * title and an address. A language change is stored first, then ApplyLanguageJob restarts the app
 * with it. Factory builds the model with the default HomeListFactory.
 */
package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.catalog2.ArgFragmentFactory
import app.checkout.Country
import app.config.LocaleHelper
import app.config.PreferencesHolder
import app.config.RegionSettings
import app.holder.Router
import app.home.HomeListFactory
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import kotlinx.coroutines.launch
import settings.ApplyLanguageJob

/**
 * The profile tab: its menu and the order history (orders.txt, newest first), the language
 * choice and the FAQ pages. The country gives the base address of the shop's own pages.
 */
class ProfileViewModel(
    private val profileInteractor: ProfileInteractor,
    @JvmField val router: Router,
    @JvmField val urlProvider: Country,
    private val listFactory: HomeListFactory = HomeListFactory(0)
) : ViewModel() {

    val items = MutableLiveData<List<BindableItem<out ListItem>>>()

    /**
     * items stays null until the orders are read and turned into list items; viewModelScope
     * cancels the work if the model is cleared first.
     */
    init {
        viewModelScope.launch {
            items.value = listFactory.buildOrderItems(profileInteractor.getOrders())
        }
    }

    /**
     * Stores and applies the language at index checked of RegionSettings.languages, unless it is
     * the one already selected (languages.second).
     */
    fun changeLanguage(languages: Pair<Array<String>, Int>, checked: Int) {
        // checked must be a valid index into RegionSettings.languages; choosing the current entry,
        // for example second 1 and checked 1, changes nothing.
        if (checked == languages.second) return
        val app = App.getAppContext()
        val language = RegionSettings.languages[checked].first
        RegionSettings.language = language
        // The preference is written before the job starts, because the job builds its
        // configuration through LocaleHelper.wrapWithSavedLanguage; apply puts the new value in
        // memory at once and writes the file in the background.
        PreferencesHolder.getDefaultSharedPreferences().edit().putString("app_language_key", language).apply()
        LocaleHelper.createLanguageContext(app, language)
        viewModelScope.launch { ApplyLanguageJob(app, null).invoke(this) }
    }

    /**
     * FAQ row which: 0 delivery, 1 returns (the shop's pages), 2 privacy policy, 3 terms (documents
     * shown in the embedded viewer); any other row opens nothing.
     */
    fun openFaq(which: Int, title: String) {
        // else returns from openFaq itself, so an unknown row navigates nowhere; rows 0 and 1 add
        // a path to the country's base address.
        val url = when (which) {
            0 -> urlProvider.url + "/services/delivery"
            1 -> urlProvider.url + "/services/item-return"
            // The document's address is passed to the embedded viewer as its url query parameter,
            // so the PDF opens inside the web screen.
            2 -> "https://docs.google.com/gview?embedded=true&url=" + "https://images.store.example/files/ua_privacy_policy.pdf"
            3 -> "https://docs.google.com/gview?embedded=true&url=" +
                    "https://images.store.example/help/pl/terms-and-conditions-en.pdf?637309311264402220"
            else -> return
        }
        openWebPage(url, title)
    }

    fun openWebPage(url: String, title: String) {
        router.navigate(NavigateToWebCommand(null, ArgFragmentFactory(title, url)))
    }

    class Factory(
        private val profileInteractor: ProfileInteractor,
        private val router: Router,
        private val country: Country
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProfileViewModel(profileInteractor, router, country) as T
    }
}
