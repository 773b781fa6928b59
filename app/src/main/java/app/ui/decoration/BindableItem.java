/*
 * Wraps a ListItem so a RecyclerView adapter can build and fill a row for it: subclasses give the
 * view type, create the holder and bind it. The stable id and content checks are passed on to the
 * wrapped item.
 */
package app.ui.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindableItem<T extends ListItem> implements ListItem {

  public final T item;

  public abstract int getViewType();

  public BindableItem(T item) {
    this.item = item;
  }

  @Override
  public String getStableId() {
    return this.item.getStableId();
  }

  public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

  public abstract void bindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final ItemActionListener adapterListener);

  /**
   * Inflates with attachToRoot false because RecyclerView adds the row view to the parent itself.
   */
  public final View inflateView(final @NonNull ViewGroup parent, @LayoutRes int resource) {
    View inflate = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n            .inflate(resource, this, false)");
    return inflate;
  }

  @Override
  public boolean isSameContent(final Object otherItem) {
    if (otherItem instanceof BindableItem<?>) {
      return this.item.isSameContent(((BindableItem<?>) otherItem).item);
    }
    return false;
  }
}
