/*
 * Handles one LiveData stream of a PaymentFragment, chosen by the type index given at
 * construction. With type 0 each value is read as a Resource and updates the progress bar, shows a
 * toast or loads a URL. Any other type ignores the value and sends the parent to the cart.
 */
package app.payment2

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.melrovio.de.R
import com.melrovio.ua.global.RouterProvider
import app.checkout.Resource

class PaymentObserver(
    private val fragment: PaymentFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val b = fragment

        when (type) {
            0 -> {
                (data as Resource<*>).apply {
                    when (this) {
                        is Resource.Loading -> {
                            b.binding!!.progressBar.visibility = View.VISIBLE
                        }
                        is Resource.Failure -> {
                            // On failure a long toast is shown, then the parent fragment, which
                            // must implement RouterProvider or the cast throws, navigates to the
                            // cart.
                            Toast.makeText(
                                b.requireContext(),
                                R.string.somethingWentWrong,
                                Toast.LENGTH_LONG
                            ).show()

                            (b.parentFragment as RouterProvider).router.toCart()
                        }
                        is Resource.Data -> {
                            b.binding!!.progressBar.visibility = View.GONE

                            // The Data value is cast to String and loaded as the page URL; any
                            // other type throws ClassCastException.
                            b.binding!!.webView.loadUrl(value as String)
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                // the payment screen was closed: leave it through the parent's router
                (b.parentFragment as RouterProvider).router.toCart()
            }
        }
    }
}
