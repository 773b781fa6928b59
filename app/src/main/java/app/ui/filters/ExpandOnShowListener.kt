/*
 * Fully expands a bottom sheet dialog once it is shown, using the cached screen height as the peek
 * height.
 */
package app.ui.filters

import android.content.DialogInterface
import android.view.View
import app.config.DimensionCache
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrovio.de.R

object ExpandOnShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // If the dialog has no sheet view, nothing is changed.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.peekHeight = DimensionCache.screenHeightPx
        bottomSheetBehavior.state =  BottomSheetBehavior.STATE_EXPANDED
    }


}
