/*
 * Turns taps on a product card into onProductClick calls. Each call carries the card's product and
 * the holder's adapter position at tap time. The adapter builds one instance for the adult cover
 * with kind 0 and one for the whole card with kind 1. Both kinds run the same steps, and neither
 * plays a press animation.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Any value works here: 0 and every other value reach the same callback with the same
     * arguments.
     */
    public final int kind;
    public final ProductAdapter.ProductActionListener listener;
    /**
     * Captured at bind time, so the reported product is the one shown when this handler was set.
     */
    public final CatalogItem.ProductItem model;
    public final ProductAdapter.ProductViewHolder holder;

    @Override
    public final void onClick(View it) {
        // A null listener makes the tap a no-op. The position may be RecyclerView.NO_POSITION (-1)
        // if the holder is no longer bound.
        switch (kind) {
            case 0:
                ProductAdapter.ProductActionListener protoListener = this.listener;
                CatalogItem.ProductItem model1 = this.model;
                RecyclerView.ViewHolder protoHolder = this.holder;
                Intrinsics.checkNotNullParameter(model1, "$model");
                Intrinsics.checkNotNullParameter(protoHolder, "this$0");
                if (protoListener != null) {
                    protoListener.onProductClick(model1.product, protoHolder.getAdapterPosition());
                    return;
                }
                return;
            default:
                ProductAdapter.ProductActionListener cycleListener = this.listener;
                CatalogItem.ProductItem model2 = this.model;
                RecyclerView.ViewHolder cyclerHolder = this.holder;
                Intrinsics.checkNotNullParameter(model2, "$model");
                Intrinsics.checkNotNullParameter(cyclerHolder, "this$0");
                if (cycleListener != null) {
                    cycleListener.onProductClick(model2.product, cyclerHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }

    public ProductClickListener(ProductAdapter.ProductActionListener listener, CatalogItem.ProductItem model, ProductAdapter.ProductViewHolder holder, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.model = model;
        this.holder = holder;
    }
}
