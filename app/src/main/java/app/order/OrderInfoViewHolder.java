/*
 * Keeps the binding of the order-info row so the adapter can fill its views without lookups.
 */
package app.order;

import androidx.recyclerview.widget.RecyclerView;

import bindings.OrderInfoBinding;

/**
 * Holder of the order-details header row (item_order_info).
 */
public final class OrderInfoViewHolder extends RecyclerView.ViewHolder {
    public final OrderInfoBinding binding;

    public OrderInfoViewHolder(OrderInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
