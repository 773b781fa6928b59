/*
 * Handles taps on a product card's action buttons. It plays the holder's shrink-and-restore press
 * animation on the tapped view, then reports the product and the holder's current adapter position
 * to the listener. The kind value picks the callback, favorite for 0 and cart for anything else,
 * so one class serves both buttons.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.melrovio.ua.data.Product;

public final class ProductActionClickListener implements View.OnClickListener {
    /**
     * 0 routes to onFavoriteClick and every other value routes to onCartClick, so the adapter's
     * kind 1 lands on the cart branch.
     */
    public final int kind;
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductAdapter.ProductActionListener listener;
    public final Product product;

    @Override
    public final void onClick(View it) {
        // Both branches animate before the null check, so the press animation plays even when no
        // listener is set.
        switch (kind) {
            case 0:
                ProductAdapter.ProductViewHolder viewHolder = this.holder;
                ProductAdapter.ProductActionListener listener = this.listener;
                Product product = this.product;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewHolder.animatePress(it);
                if (listener != null) {
                    // getAdapterPosition is read at tap time rather than at bind time, so it
                    // reflects moves since binding; it is RecyclerView.NO_POSITION (-1) if the
                    // holder has left the adapter.
                    listener.onFavoriteClick(product, viewHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                ProductAdapter.ProductViewHolder cycleHolder = this.holder;
                ProductAdapter.ProductActionListener cycleListener = this.listener;
                Product cycleProduct = this.product;
                Intrinsics.checkNotNullParameter(cycleHolder, "this$0");
                Intrinsics.checkNotNullParameter(cycleProduct, "$product");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                cycleHolder.animatePress(it);
                if (cycleListener != null) {
                    cycleListener.onCartClick(cycleProduct, cycleHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }

    public ProductActionClickListener(ProductAdapter.ProductViewHolder holder, ProductAdapter.ProductActionListener listener, Product product, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
        this.product = product;
    }
}
