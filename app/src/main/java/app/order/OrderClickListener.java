/*
 * A click handler for a track-number row. It forwards the row and the holder's adapter position to
 * the list listener when a listener is set.
 */
package app.order;

import android.view.View;

import app.ui.decoration.ItemActionListener;

/**
 * Click on a track-number row: kind 0 is the track text, kind 1 the whole row. Both report the
 * row to the list listener.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final ItemActionListener listener;
    public final OrderItem item;
    public final OrderViewHolder holder;
    public final int kind;

    public OrderClickListener(ItemActionListener listener, OrderItem item, OrderViewHolder holder, int kind) {
        this.listener = listener;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The position is read at click time, so it reflects moves since binding. It is
            // NO_POSITION (-1) once the holder is unbound.
            listener.onItemClick(view, item, holder.getAdapterPosition());
        }
    }
}
