package app.categories;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBinding;

/**
 * Keeps the title binding, whose root becomes the item view.
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;

    public ContentViewHolder(TitleBinding titleBinding) {
        super(titleBinding.getRoot());
        this.binding = titleBinding;
    }
}
