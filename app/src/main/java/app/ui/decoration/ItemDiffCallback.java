/*
 * DiffUtil callback that compares two ListItem lists. areItemsTheSame matches rows by stable id,
 * and areContentsTheSame asks the old item whether the new one has the same content. Mode 0
 * expects both lists to hold BindableItems and compares the ids of their wrapped items; any other
 * mode compares the ids of the entries themselves. The lists are read by reference, so they must
 * not change while the diff runs.
 */
package app.ui.decoration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.Callback {

  /**
   * Only 0 changes behaviour, and only in areItemsTheSame; the other methods do the same for every
   * value.
   */
  public final int type;

  public final List<? extends ListItem> oldItems;

  public final List<? extends ListItem> newItems;

  public ItemDiffCallback(@NonNull List<? extends ListItem> oldItems, @NonNull List<? extends ListItem> newItems, int mode) {
    this.type = mode;
    // Both branches store the same lists; only oldItems is checked for null, which throws.
    switch (mode) {
      default:
        Intrinsics.checkNotNullParameter(oldItems, "oldList");
        this.oldItems = oldItems;
        this.newItems = newItems;
        return;
      case 1:
        Intrinsics.checkNotNullParameter(oldItems, "oldList");
        this.oldItems = oldItems;
        this.newItems = newItems;
        return;
    }
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    switch (type) {
      case 0:
        ListItem oldItem = oldItems.get(oldItemPosition);
        ListItem newItem = newItems.get(newItemPosition);
        return oldItem.isSameContent(newItem);
      default:
        ListItem oldItem2 = oldItems.get(oldItemPosition);
        ListItem newItem2 = newItems.get(newItemPosition);
        return oldItem2.isSameContent(newItem2);
    }
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    switch (type) {
      case 0:
        // Each entry is cast to BindableItem, so mode 0 with plain ListItems throws
        // ClassCastException. A BindableItem's getStableId already returns its wrapped item's id,
        // so the result matches the default branch. areEqual counts two null ids as equal.
        return Intrinsics.areEqual(((ListItem) ((BindableItem) oldItems.get(oldItemPosition)).item).getStableId(), ((ListItem) ((BindableItem) newItems.get(newItemPosition)).item).getStableId());
      default:
        ListItem listItem1 = oldItems.get(oldItemPosition);
        ListItem listItem2 = newItems.get(newItemPosition);
        return Intrinsics.areEqual(listItem1.getStableId(), listItem2.getStableId());
    }
  }

  @Override
  public int getOldListSize() {
    switch (type) {
      case 0:
        return this.oldItems.size();
      default:
        return this.oldItems.size();
    }
  }

  @Override
  public int getNewListSize() {
    switch (type) {
      case 0:
        return this.newItems.size();
      default:
        return this.newItems.size();
    }
  }
}
