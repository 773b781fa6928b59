/*
 * Holder for a progress row. It uses the binding's progress bar as its item view instead of the
 * binding's root.
 */
package app.ui.decoration;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemCellProgressBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
  public ProgressViewHolder(final @NonNull ItemCellProgressBinding viewBinding) {
    super((ProgressBar)viewBinding.progress);
  }
}
