package app.catalog;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TitleBinding;

/**
 * Holder for title rows. Its item view is the binding's root.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;

    public BindingViewHolder(TitleBinding titleBinding) {
        super(titleBinding.getRoot());
        this.binding = titleBinding;
    }
}
