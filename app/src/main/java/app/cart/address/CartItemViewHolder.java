/*
 * Holds the views of one cart row, read from a CartItemBinding once when the holder is built, so
 * binding code reaches them through fields without repeated lookups. Each view is null-checked as
 * it is read, so a layout that lacks one of them fails at construction rather than at bind time.
 */
package app.cart.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CartItemBinding;
import com.melrovio.ua.screens.cart.ui.CountView;
import kotlin.jvm.internal.Intrinsics;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView titleView;
    public final TextView colorView;
    public final TextView sizeView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final CountView countView;
    public final TextView favoriteButton;

    /**
     * The binding root becomes the item view that the RecyclerView recycles, and every field below
     * points into that same view tree.
     */
    public CartItemViewHolder(CartItemBinding binding) {
        super(binding.getRoot());
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
        this.image = imageView;
        TextView tvTitle = (TextView) binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
        this.titleView = tvTitle;
        TextView tvColor = (TextView) binding.tvColor;
        Intrinsics.checkNotNullExpressionValue(tvColor, "binding.tvColor");
        this.colorView = tvColor;
        TextView tvSize = (TextView) binding.tvSize;
        Intrinsics.checkNotNullExpressionValue(tvSize, "binding.tvSize");
        this.sizeView = tvSize;
        TextView tvPrice = (TextView) binding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        this.priceView = tvPrice;
        TextView tvOldPrice = (TextView) binding.tvOldPrice;
        Intrinsics.checkNotNullExpressionValue(tvOldPrice, "binding.tvOldPrice");
        this.oldPriceView = tvOldPrice;
        CountView count = (CountView) binding.countView;
        Intrinsics.checkNotNullExpressionValue(count, "binding.countView");
        this.countView = count;
        TextView btnFavorite = (TextView) binding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite, "binding.btnFavorite");
        this.favoriteButton = btnFavorite;
    }

    /**
     * Sets only the view's alpha: true gives full opacity (1.0) and false dims it to 0.4, while
     * enabled state and clickability stay as they were.
     */
    public final void setFaded(View view, boolean z) {
        view.setAlpha(z ? 1.0f : 0.4f);
    }
}
