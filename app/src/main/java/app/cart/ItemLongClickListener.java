/*
 * Long-click handler shared by cart, category, feedback and product rows. Each constructor stores
 * a callback, the row's item and its view holder together with a type code. On a long click the
 * code picks the casts to apply and forwards the view, the item and the holder's current adapter
 * position to the callback, whose answer becomes the listener's result.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.catalog.CatalogItem;
import app.categories.CategoryItem;
import app.categories.PlaceholderViewHolder;
import app.feedback.FeedbackItem;
import app.productdetails.ReviewViewHolder;
import app.productdetails.ProductViewHolder;
import app.ui.decoration.ItemActionListener;

/**
 * One long-click listener class serves four kinds of list row. The constructor used fixes type,
 * and type decides how item and owner are cast.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Set only by the constructors, so it always matches the classes stored in item and owner, and
     * the casts in onLongClick succeed.
     */
    public final int type;
    /**
     * Optional; a null callback makes every branch report the long click as unhandled.
     */
    public final ItemActionListener callback;
    public final Object item;
    /**
     * The row's view holder; its adapter position is read at click time, not stored when the
     * listener is built.
     */
    public final Object owner;

    @Override
    public final boolean onLongClick(View view) {
        boolean z = false;
        // type is 0 for cart rows, 1 for categories and 2 for feedback. The default branch covers
        // 3, product rows. A new type value would fall into the product casts.
        switch (type) {
            case 0: {
                ItemActionListener itemActionListener = callback;
                CartProductItem item = (CartProductItem) this.item;
                CheckoutItemViewHolder holder = (CheckoutItemViewHolder) owner;
                // These checks fail at click time if the constructor was given a null item or
                // holder, before the callback sees them.
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(holder, "this$0");

                // With no callback the method returns false, so Android does not treat the long
                // click as consumed.
                if (itemActionListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The position comes from the holder when the click happens, so it follows
                    // moves made since binding; it can be -1 (RecyclerView.NO_POSITION) if the
                    // holder has no current position.
                    z = itemActionListener.onItemLongClick(view, item, holder.getAdapterPosition());
                }
                return z;
            }
            case 1: {
                ItemActionListener itemActionListener2 = callback;
                CategoryItem categoryItem = (CategoryItem) item;
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) owner;
                int viewType = PlaceholderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(categoryItem, "$item");
                Intrinsics.checkNotNullParameter(placeholderViewHolder, "this$0");
                if (itemActionListener2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Same pattern as the cart branch, with the category item and its placeholder
                    // holder.
                    z = itemActionListener2.onItemLongClick(view, categoryItem, placeholderViewHolder.getAdapterPosition());
                }
                return z;
            }
            case 2: {
                ItemActionListener itemActionListener3 = callback;
                FeedbackItem model = (FeedbackItem) item;
                ReviewViewHolder holder = (ReviewViewHolder) owner;
                int viewType = ReviewViewHolder.viewType;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (itemActionListener3 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The feedback model is forwarded as the item, together with the review
                    // holder's position.
                    z = itemActionListener3.onItemLongClick(view, model, holder.getAdapterPosition());
                }
                return z;
            }
            default: {
                ItemActionListener itemActionListener4 = callback;
                CatalogItem.ProductItem productItem = (CatalogItem.ProductItem) item;
                ProductViewHolder productViewHolder = (ProductViewHolder) owner;
                int viewType = ProductViewHolder.viewType;
                Intrinsics.checkNotNullParameter(productItem, "$model");
                Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
                if (itemActionListener4 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Product rows forward the catalog product item, and the callback's boolean is
                    // returned unchanged.
                    z = itemActionListener4.onItemLongClick(view, productItem, productViewHolder.getAdapterPosition());
                }
                return z;
            }
        }
    }

    /**
     * Type 2, the feedback pairing; every overload takes its arguments in the order callback,
     * item, holder.
     */
    public ItemLongClickListener(ItemActionListener itemActionListener, FeedbackItem feedbackItem, ReviewViewHolder reviewViewHolder) {
        this.type = 2;
        this.callback = itemActionListener;
        this.item = feedbackItem;
        this.owner = reviewViewHolder;
    }

    /**
     * Passing the wrong holder type for an item compiles only through these overloads. Each
     * overload pairs one item class with one holder class.
     */
    public ItemLongClickListener(ItemActionListener itemActionListener, CartProductItem cartProductItem, CheckoutItemViewHolder checkoutItemViewHolder) {
        this.type = 0;
        this.callback = itemActionListener;
        this.item = cartProductItem;
        this.owner = checkoutItemViewHolder;
    }

    /**
     * Type 3 lands in the switch's default branch.
     */
    public ItemLongClickListener(ItemActionListener itemActionListener, CatalogItem.ProductItem productItem, ProductViewHolder productViewHolder) {
        this.type = 3;
        this.callback = itemActionListener;
        this.item = productItem;
        this.owner = productViewHolder;
    }

    /**
     * Type 1: categories use PlaceholderViewHolder as the owner.
     */
    public ItemLongClickListener(ItemActionListener itemActionListener, CategoryItem categoryItem, PlaceholderViewHolder placeholderViewHolder) {
        this.type = 1;
        this.callback = itemActionListener;
        this.item = categoryItem;
        this.owner = placeholderViewHolder;
    }

}
