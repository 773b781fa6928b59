/*
 * Keeps the card's binding and one ItemAdapter per holder, created with the holder and reused each
 * time it is rebound to another order's thumbnails.
 */
package profile;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileBinding;
import app.ui.decoration.ItemAdapter;

/**
 * Holder of an order card; its nested adapter shows the order's product thumbnails.
 */
public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;
    public final ItemAdapter adapter;

    public ProfileViewHolder(ProfileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = new ItemAdapter();
    }
}
