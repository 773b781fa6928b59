package app.ui.decoration;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
  public ProgressViewHolder(final @NonNull ProgressBinding viewBinding) {
    // The progress bar itself is the item view. The binding is not kept.
    super((ProgressBar)viewBinding.progress);
  }
}
