/*
 * Shows a web page whose title and URL come from the fragment's arguments, with Back and the
 * toolbar's up button handled by the parent's router.
 */
package app.screens.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.melrovio.de.databinding.FragmentWebViewBinding
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider

/**
 * Shows a web page inside the app: the toolbar shows the "title" argument, the web view loads the
 * "url" argument and follows its links itself.
 */
class WebViewFragment : BaseFragment() {

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_URL = "url"
    }

    /**
     * Set only between onCreateView and onDestroyView, so the view tree is not held after the view
     * is destroyed.
     */
    private var binding: FragmentWebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false).also {
            it.toolbar.title = arguments?.getString(ARG_TITLE)
            it.toolbar.setNavigationOnClickListener { onBackPressed() }
            with(it.webView) {
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to a browser.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(arguments?.getString(ARG_URL).orEmpty())
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The parent fragment must implement RouterProvider, or the cast throws. Returning true marks
     * Back as handled.
     */
    override fun onBackPressed(): Boolean {
        (parentFragment as RouterProvider).router.back()
        return true
    }
}
