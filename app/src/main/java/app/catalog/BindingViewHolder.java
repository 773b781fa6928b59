/*
 * Wraps a generated title-cell binding in a RecyclerView view holder, handing the binding's root
 * view to the base holder.
 */
package app.catalog;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemCellProductTitleBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemCellProductTitleBinding binding;

    public BindingViewHolder(ItemCellProductTitleBinding titleBinding) {
        super(titleBinding.getRoot());
        this.binding = titleBinding;
    }
}
