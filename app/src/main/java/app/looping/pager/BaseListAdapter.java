/*
 * Base RecyclerView adapter that makes a list loop. With two or more items it reports
 * Integer.MAX_VALUE positions and folds each position back onto the list with a modulo, so
 * scrolling appears endless. Subclasses supply the row layout and bindItem. onCreateViewHolder
 * inflates that layout and records each holder it creates in holders, and onBindViewHolder maps
 * the position before handing the item to bindItem.
 */
package app.looping.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemViewHolder<T>> {

    /**
     * Replacing items changes both whether the list loops and how positions map to items.
     */
    public List<? extends T> items = CollectionsKt.emptyList();

    public final Set<ItemViewHolder<?>> holders = new LinkedHashSet<ItemViewHolder<?>>();

    public abstract void bindItem(@NonNull ItemViewHolder<T> holder, T item);
    @LayoutRes public abstract int getLayoutRes();

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<T> holder, int position) {
        // Positions can lie far past the end of the list, so they must go through toDataIndex.
        bindItem(holder, items.get(this.toDataIndex(position)));
    }
    
    @NonNull
    @Override
    public ItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context2 = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context2).inflate(this.getLayoutRes(), parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "view");

        ItemViewHolder holder = new ItemViewHolder(view);
        
        this.holders.add(holder);

        return holder;
    }

    public static class ItemViewHolder<T> extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // Maps an adapter position onto an item index, wrapping around when the list loops
    public final int toDataIndex(int position) {
        // For 3 items, position 7 gives 7 % 3 = 1; with one or zero items the position passes
        // through unchanged.
        return this.items.size() > 1 ? position % this.items.size() : position;
    }

    // With more than one item the list loops, so it reports an effectively endless count
    @Override
    public int getItemCount() {
        // Zero items give a count of 0 and one item gives 1, so a single item does not loop.
        return this.items.size() > 1 ? Integer.MAX_VALUE : this.items.size();
    }

    /**
     * Returns the real item count, unlike getItemCount.
     */
    public final int size() {
        return this.items.size();
    }
}
