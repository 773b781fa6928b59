/*
 * A view holder for a size chip whose root view is itself the TextView.
 */
package app.screens.sizes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a size chip (item_size, a TextView root); view type 1 of FeedbackAdapter.
 */
public final class SizeItemCompanion extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 1;

    public final TextView textView;

    public SizeItemCompanion(View view) {
        super(view);
        // A root that is not a TextView fails here with a ClassCastException.
        this.textView = (TextView) view;
    }
}
