/*
 * Finds the title, icon and value views of a menu row once, when the holder is created, so
 * rebinding a reused row only sets their contents; a layout lacking one of these ids leaves that
 * field null.
 */
package profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;

/**
 * Holder of a profile menu row (item_cell_info).
 */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvTitle;
    public final ImageView ivIcon;
    public final TextView tvValue;

    public InfoViewHolder(View view) {
        super(view);
        this.tvTitle = view.findViewById(R.id.tvTitle);
        this.ivIcon = view.findViewById(R.id.ivIcon);
        this.tvValue = view.findViewById(R.id.tvValue);
    }
}
