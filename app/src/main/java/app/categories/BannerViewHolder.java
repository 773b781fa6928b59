/*
 * Holds one banner cell row for a RecyclerView, whose adapter position BannerClickListener reads
 * each time a banner is clicked.
 */
package app.categories;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemCellBannersViewHolderBinding;

/**
 * Keeps the binding whose root becomes the item view.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ItemCellBannersViewHolderBinding binding;

    public BannerViewHolder(ItemCellBannersViewHolderBinding cartItemBinding) {
        // A null binding throws here, because its root is read before the field is assigned.
        super(cartItemBinding.getRoot());
        this.binding = cartItemBinding;
    }
}
