/*
 * Holds the binding of a track-number row; OrderClickListener reads this holder's adapter position
 * when the row is clicked.
 */
package app.order;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorContainerBinding;

/**
 * Holder of the track-number row (item_tracking_title).
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final ErrorContainerBinding binding;

    public OrderViewHolder(ErrorContainerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
