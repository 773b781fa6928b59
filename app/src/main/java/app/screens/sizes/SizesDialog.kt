/*
 * A dialog that builds its list from its arguments. It turns the parcelled size table into rows,
 * adds a header row, and reports the picked size id to its parent fragment before closing.
 */
package app.screens.sizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackAdapter
import com.melrovio.ua.data.SizesTable

/**
 * The product's size table ("size_table"): a header row of the column titles, then one row per
 * size, the current one ("current_size_id", when given) marked. Tapping a size row picks that size
 * on the parent (a SizeSelectionListener) and closes the dialog.
 */
class SizesDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The table argument is required; without it the !! throws.
        val table = requireArguments().getParcelable<SizesTable>(ARG_SIZE_TABLE)!!
        val rows = ArrayList<SizeRow>()
        if (table.columns.isNotEmpty()) {
            // Header row: the first column title takes the tech-size place and the rest become its
            // details. For example, columns A, B, C give A followed by B and C; the leading field
            // is null.
            rows.add(SizeRow(SizesTable.Row(null, table.columns.first(), table.columns.drop(1)), false))
        }
        // Rows start unselected; the current one is marked afterwards by selectSize.
        table.rows.forEach { rows.add(SizeRow(it, false)) }
        val sizeAdapter = FeedbackAdapter(SizeRowConstants.VIEW_TYPE).apply {
            // A parent that is not a SizeSelectionListener gets no callback, but the dialog still
            // closes.
            listener = { sizeId: Int ->
                (parentFragment as? SizeSelectionListener)?.selectSizeById(sizeId)
                dismiss()
            }
            setItems(rows)
            // Checked with containsKey because getInt returns 0 for a missing key.
            if (requireArguments().containsKey(ARG_CURRENT_SIZE_ID)) selectSize(requireArguments().getInt(ARG_CURRENT_SIZE_ID))
        }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sizeAdapter
        }
    }

    companion object {
        const val ARG_SIZE_TABLE = "size_table"
        const val ARG_CURRENT_SIZE_ID = "current_size_id"
    }
}
