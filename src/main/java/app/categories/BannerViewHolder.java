package app.categories;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CartItemBinding;

/**
 * Keeps the binding whose root becomes the item view.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final CartItemBinding binding;

    public BannerViewHolder(CartItemBinding cartItemBinding) {
        super(cartItemBinding.root);
        this.binding = cartItemBinding;
    }
}
