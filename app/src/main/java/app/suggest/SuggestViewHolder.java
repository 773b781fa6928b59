/*
 * Holder for one suggestion row; the binding's root must be a LinearLayout, or the constructor's
 * cast throws.
 */
package app.suggest;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemSuggestBinding;

public final class SuggestViewHolder extends RecyclerView.ViewHolder {

    public final ItemSuggestBinding binding;

    public SuggestViewHolder(ItemSuggestBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
