/*
 * Shows the app version, OS version, device model and region name, all read from a view model
 * built for the configured country. Back presses are passed to the parent fragment's router.
 */
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrovio.ua.global.BaseFragment
import app.config.RegionSettings
import com.melrovio.ua.global.RouterProvider
import app.ui.ClickListener
import com.melrovio.de.databinding.FragmentAboutAppBinding

class AboutAppFragment : BaseFragment() {

    companion object {

        const val NONE = 0
    }

    /**
     * The viewModels delegate is lazy, so RegionSettings.country is read only when the view model
     * is first accessed.
     */
    val viewModel by viewModels<CountryViewModel> { ViewModelFactory(RegionSettings.country) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAboutAppBinding.inflate(inflater, container, false)
        with(binding) {
            toolbar.setNavigationOnClickListener(ClickListener(this@AboutAppFragment))
            textViewVersionApp.text = viewModel.appVersion
            textViewVersionOS.text = viewModel.osVersion
            textViewModelDevice.text = viewModel.deviceModel
            textViewRegion.setText(viewModel.country.nameResId)
        }
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        // Throws if the parent fragment is missing or is not a RouterProvider.
        val routerProvider = parentFragment as RouterProvider
        routerProvider.router.back()
        return true
    }
}
