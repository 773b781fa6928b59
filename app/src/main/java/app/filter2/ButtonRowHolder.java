/*
 * Holds a filter option cell's binding on its RecyclerView row, so bind code can reach the cell's
 * views directly.
 */
package app.filter2;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCellFilterOptionBinding;

public final class ButtonRowHolder extends RecyclerView.ViewHolder {

    public final ItemCellFilterOptionBinding binding;

    public ButtonRowHolder(ItemCellFilterOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
