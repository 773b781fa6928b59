/*
 * RecyclerView adapter over a list of BindableItems. Each item gives its view type, creates the
 * holder for that type and binds itself with the shared listener. The list is replaced in one of
 * two ways: by diffing against the current list, which notifies only the changed rows, or by a
 * full reset.
 */
package app.ui.decoration;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public @Nullable
  ItemActionListener adapterListener;
  /**
   * Changed in place by updateItems and setItems; the object itself is never replaced.
   */
  public List<BindableItem<? extends ListItem>> items;

  public ItemAdapter() {
    this(null);
  }

  public ItemAdapter(@Nullable final ItemActionListener adapterListener) {
    this.adapterListener = adapterListener;
    this.items = new ArrayList<>();
  }

  @Override
  public @NonNull
  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent,"parent");
    // The first current item with the requested view type builds the holder. Items that share a
    // view type must therefore create compatible holders. A type that no item has throws
    // NoSuchElementException.
    for (final BindableItem<? extends ListItem> item : items) {
      if (item.getViewType() == viewType) {
        return item.createViewHolder(parent);
      }
    }
    throw new NoSuchElementException();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
Intrinsics.checkNotNullParameter(holder,"holder");
    items.get(position).bindViewHolder(holder, adapterListener);
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final void updateItems(List<? extends BindableItem<? extends ListItem>> newItems) {
	Intrinsics.checkNotNullParameter(newItems, "items");
    // The diff is computed before the list is cleared because the callback reads this same list
    // object. Mode 0 compares the stable ids of the wrapped items.
    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(items, newItems, 0));
    items.clear();
    items.addAll(newItems);
    // Dispatched after the list holds the new items, so the notifications agree with getItemCount.
    diffResult.dispatchUpdatesTo(this);
  }

  public final void setItems(List<? extends BindableItem<? extends ListItem>> items) {
	Intrinsics.checkNotNullParameter(items, "items");
    this.items.clear();
    this.items.addAll(items);
   // Refreshes every row with no per-row change notifications; updateItems keeps unchanged rows.
   notifyDataSetChanged();
  }
}
