/*
 * Wraps a placeholder view as a list holder of view type 0, with no data binding of its own.
 */
package app.categories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
