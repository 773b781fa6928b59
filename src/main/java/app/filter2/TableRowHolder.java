package app.filter2;

import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TableRowBinding;

public final class TableRowHolder extends RecyclerView.ViewHolder {

    public final TableRowBinding binding;

    /**
     * The binding root is cast to TableLayout, so the row layout must have one at its root.
     */
    public TableRowHolder(TableRowBinding binding) {
        super((TableLayout) binding.root);
        this.binding = binding;
    }
}
