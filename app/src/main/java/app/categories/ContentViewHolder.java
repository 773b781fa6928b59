/*
 * Holds a large-title cell binding for the list, using the binding's root as the item view and
 * keeping the binding for later binding of data.
 */
package app.categories;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemCellLargeTitleBinding;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final ItemCellLargeTitleBinding binding;

    public ContentViewHolder(ItemCellLargeTitleBinding titleBinding) {
        super(titleBinding.getRoot());
        this.binding = titleBinding;
    }
}
