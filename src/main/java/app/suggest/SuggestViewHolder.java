package app.suggest;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SuggestBinding;

/**
 * Holder for suggestion rows (view type 0). Its binding holds both icons and the text view.
 */
public final class SuggestViewHolder extends RecyclerView.ViewHolder {

    public final SuggestBinding binding;

    public SuggestViewHolder(SuggestBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
