/*
 * Holder that keeps its generated view binding so binding code can reach the row's views; its item
 * view is the binding root.
 */
package app.ui.filters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public final ItemBinding binding;

  public ItemViewHolder(final @NonNull ItemBinding viewBinding) {
    super(viewBinding.getRoot());
    this.binding = viewBinding;
  }
}
