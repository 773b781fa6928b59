/*
 * RecyclerView holder for a caption row in the suggestion list; the binding's root must be a
 * LinearLayout, or the constructor's cast throws.
 */
package app.suggest;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemCellSuggestCaptionBinding;

public final class CaptionViewHolder extends RecyclerView.ViewHolder {

    public final ItemCellSuggestCaptionBinding binding;

    public CaptionViewHolder(ItemCellSuggestCaptionBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }

}
