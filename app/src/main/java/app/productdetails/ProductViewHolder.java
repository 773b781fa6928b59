/*
 * Caches the image, price and name views of one product card row for an adapter to fill.
 */
package app.productdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ImageView imageView;
    public final TextView priceView;
    public final TextView nameView;

    public ProductViewHolder(View view) {
        super(view);
        // These lookups are not checked, so a missing id leaves the field null until the first
        // time it is used.
        this.imageView = (ImageView) view.findViewById(R.id.cardImageView);
        this.priceView = (TextView) view.findViewById(R.id.priceTextView);
        this.nameView = (TextView) view.findViewById(R.id.nameTextView);
    }

}
