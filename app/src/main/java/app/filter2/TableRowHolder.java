/*
 * Keeps an item binding on its RecyclerView row; the binding root must be a TableLayout, or the
 * cast in the constructor throws.
 */
package app.filter2;

import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemFilterColorBinding;

public final class TableRowHolder extends RecyclerView.ViewHolder {

    public final ItemFilterColorBinding binding;

    public TableRowHolder(ItemFilterColorBinding binding) {
        super((TableLayout) binding.getRoot());
        this.binding = binding;
    }
}
