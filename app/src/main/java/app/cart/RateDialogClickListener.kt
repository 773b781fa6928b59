/*
 * Shows the rate prompt or opens the store page, depending on the value the listener was built
 * with. Value 0 shows the prompt only while show_rate_key is still true, which is the default when
 * it was never stored. The prompt's rate button chains a new listener built with 1.
 */
package app.cart

import android.content.DialogInterface
import app.config.PreferencesHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrovio.de.R

internal class RateDialogClickListener(
    private val fragment: CartFragment,
    private val which: Int,
) : DialogInterface.OnClickListener {
    /**
     * The clicked button's which parameter is ignored, because this.which chooses the branch.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // 0 shows the rating prompt; any other value opens the store page and stops further prompts
        when (this.which) {
            0 -> when {
                PreferencesHolder.getDefaultSharedPreferences().getBoolean("show_rate_key", true) -> MaterialAlertDialogBuilder(fragment.requireContext(), R.style.Theme_WB_MaterialAlertDialog).apply {
                    setTitle(R.string.likeWildberries)
                    setMessage(R.string.rateWildberries)
                    setPositiveButton(R.string.rate, RateDialogClickListener(fragment, 1))
                    setNegativeButton(R.string.noThanks, RatePromptClickListener.rate)
                    setNeutralButton(R.string.later, NoOpClickListener.positive)
                }.show()
            }
            else -> {
                ContextUtils.openAppLink(fragment.requireContext(), "https://play.google.com/store/apps/details?id=com.melrovio.de")
                // SharedPreferences apply writes to disk in the background, but later reads of the
                // same preferences already see false, so the prompt stops at once.
                PreferencesHolder.getDefaultSharedPreferences().edit().putBoolean("show_rate_key", false).apply()
            }
        }
    }
}
