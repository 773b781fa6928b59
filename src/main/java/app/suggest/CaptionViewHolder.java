package app.suggest;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ProgressBinding;

/**
 * Holder for caption rows (view type 1). Its ProgressBinding carries tvTitle.
 */
public final class CaptionViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBinding binding;

    public CaptionViewHolder(ProgressBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }

}
