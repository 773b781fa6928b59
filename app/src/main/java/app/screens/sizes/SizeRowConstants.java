/*
 * A view holder for a size-table row whose root is a CardView; VIEW_TYPE tells the adapter which
 * holder to build.
 */
package app.screens.sizes;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a size-table row: a card holding a vertical list of item_size_table cells; view type 2
 * of FeedbackAdapter.
 */
public final class SizeRowConstants extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 2;

    public SizeRowConstants(CardView card) {
        super(card);
    }
}
