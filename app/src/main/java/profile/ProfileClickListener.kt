/*
 * Routes taps on profile list rows to actions. Menu rows branch on their kind number to open a
 * language picker, an FAQ chooser, web screens or a mail composer, while order rows open the
 * screen for their order model. Dialogs are built from the fragment's context and pass their
 * results to the fragment's view model, so the fragment must be attached when a tap arrives. Long
 * presses are never consumed.
 */
package profile

import android.content.Intent
import android.net.Uri
import android.view.View
import app.catalog2.SimpleFragmentFactory
import app.catalog2.SimpleScreenFactory
import app.config.RegionSettings
import app.catalog2.OrderFragmentFactory
import app.ui.decoration.ItemActionListener
import app.ui.decoration.ListItem
import app.util.NavigateToWebCommand
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrovio.de.R

class ProfileClickListener(private val fragment: ProfileFragment) : ItemActionListener {

    override fun onItemClick(view: View, item: ListItem, position: Int) {
        when (item) {
            is ProfileMenuItem -> when (item.kind) {
                0 -> {
                    // Preselect the current language; the first entry is used when none matches
                    var checkedIndex = 0
                    // Builds the display names from the second part of each language pair while
                    // recording the index whose first part equals the current language; with pairs
                    // (en, English) and (de, Deutsch) and language "de", names become [English,
                    // Deutsch] and checkedIndex becomes 1. If several entries match, the last one
                    // wins.
                    val names = RegionSettings.languages.mapIndexed { index, entry ->
                        if (entry.first == RegionSettings.language) {
                            checkedIndex = index
                        }
                        entry.second
                    }.toTypedArray()
                    // The view model receives both the names with the preselected index and the
                    // newly chosen index, so it can compare them.
                    val languages = names to checkedIndex
                    // Each radio tap overwrites this value, but it is read only when OK is
                    // pressed; Cancel discards it.
                    var newChecked = languages.second
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        R.style.Theme_WB_MaterialAlertDialog
                    ).setTitle(
                        R.string.changeLanguage
                    ).setSingleChoiceItems(names, newChecked) { _, which ->
                        newChecked = which
                    }.setPositiveButton(
                        R.string.ok
                    ) { _, _ -> fragment.viewModel.changeLanguage(languages, newChecked) }.setNegativeButton(
                        R.string.cancel, null).show()
                }
                1 -> {
                    // The position of each label matters, because the tapped index is passed to
                    // openFaq together with its label.
                    val options = arrayOf(
                            fragment.getString(
                                R.string.delivery
                            ),
                            fragment.getString(
                                R.string.purchaseReturns
                            ),
                            fragment.getString(
                                R.string.privacyPolicy
                            ),
                            fragment.getString(
                                R.string.termsAndConditions
                            )
                    )
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        R.style.Theme_WB_MaterialAlertDialog
                    ).setTitle(
                        R.string.faq
                    ).setItems(options) { _, which ->
                        fragment.viewModel.openFaq(which, options[which])
                    }.show()
                }
                2 -> fragment.viewModel.router.navigate(
                    NavigateToWebCommand(null, SimpleScreenFactory.SECOND))
                // Any exception from starting the mail intent, such as no app handling mailto, is
                // swallowed, so the tap then does nothing.
                3 -> try {
                    val intent = Intent("android.intent.action.SENDTO", Uri.parse("mailto:sales@store.example"))
                    fragment.startActivity(intent)
                } catch (exc: Exception) {
                }
                4 -> fragment.viewModel.router.navigate(
                    NavigateToWebCommand(null, SimpleFragmentFactory.THIRD))
                else -> {
                }
            }
            is ProfileModel ->
                fragment.viewModel.router.navigate(NavigateToWebCommand(null, OrderFragmentFactory(item.orderModel)))
            else -> {
            }
        }
    }

    /**
     * Returning false leaves long presses unhandled for other handlers.
     */
    override fun onItemLongClick(view: View, item: ListItem, position: Int): Boolean {
        return false
    }
}
