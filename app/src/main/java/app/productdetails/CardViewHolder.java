/*
 * Holds one photo card row and keeps the whole binding so an adapter can reach its child views.
 * The binding's root must be a MaterialCardView, or the cast fails.
 */
package app.productdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.CornerPhotoBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final CornerPhotoBinding binding;

    public CardViewHolder(CornerPhotoBinding binding) {
        super((MaterialCardView) binding.rootView);
        this.binding = binding;
    }

}
