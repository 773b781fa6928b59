/*
 * RecyclerView holder for the cart title cell; it keeps the TitleBinding whose root becomes the
 * holder's itemView.
 */
package app.cart.address;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TitleBinding;

public final class CartTitleViewHolder extends RecyclerView.ViewHolder {

    public final TitleBinding binding;


    public CartTitleViewHolder(TitleBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
