/*
 * Holds the views of one checkout list row, so an adapter can fill the image, title, price, sale,
 * size and count chip without searching the layout again on each bind.
 */
package app.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.melrovio.de.R;

public final class CheckoutItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView saleView;
    public final TextView sizeView;
    public final Chip countChip;

    public CheckoutItemViewHolder(View view) {
        super(view);

        // Each lookup runs once per holder. An id missing from the inflated row leaves its field
        // null, and a view of another type under one of these ids makes the cast throw
        // ClassCastException here.
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        this.priceView = (TextView) view.findViewById(R.id.tvPrice);
        this.saleView = (TextView) view.findViewById(R.id.tvSale);
        this.sizeView = (TextView) view.findViewById(R.id.tvSize);
        this.countChip = (Chip) view.findViewById(R.id.count);
    }

}
