/*
 * Turns a click on one of up to four bottom banners into an item-click callback. The listener, the
 * banner and the holder whose position is reported are fixed when the object is built, and each
 * click forwards that banner with the holder's current adapter position.
 */
package app.categories;

import android.view.View;

import app.ui.decoration.ItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Selects which banner slot this listener stands for; it only changes the name used in the
     * null check, since every branch forwards the same fields in the same way.
     */
    public final int kind;
    public final BottomBannerItem banner;
    public final BannerViewHolder holder;
    public final ItemActionListener listener;

    public BannerClickListener(ItemActionListener itemActionListener, BottomBannerItem bottomBannerItem, BannerViewHolder bannerViewHolder, int kind) {
        this.kind = kind;
        this.listener = itemActionListener;
        this.banner = bottomBannerItem;
        this.holder = bannerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 1 and 2 and the default branch differ only in the parameter name given to the
        // null check, so clicks behave the same for any kind.
        switch (this.kind) {
            case 0:
                ItemActionListener itemActionListener = this.listener;
                BottomBannerItem bottomBannerItem = this.banner;
                BannerViewHolder bannerViewHolder = this.holder;
                // The banner and holder are checked before use, so a null banner or holder fails
                // fast here, even when no listener is attached.
                Intrinsics.checkNotNullParameter(bottomBannerItem, "$firstBanner");
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                // With no listener attached the click is silently dropped after the checks.
                if (itemActionListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The position is read at click time rather than stored, so it follows later
                    // moves of the row; an unbound holder reports RecyclerView.NO_POSITION.
                    itemActionListener.onItemClick(view, bottomBannerItem, bannerViewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                ItemActionListener itemActionListener2 = this.listener;
                BottomBannerItem bottomBannerItem2 = this.banner;
                BannerViewHolder bannerViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(bottomBannerItem2, "$secondBanner");
                Intrinsics.checkNotNullParameter(bannerViewHolder2, "this$0");
                if (itemActionListener2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemActionListener2.onItemClick(view, bottomBannerItem2, bannerViewHolder2.getAdapterPosition());
                    return;
                }
                return;
            case 2:
                ItemActionListener itemActionListener3 = this.listener;
                BottomBannerItem bottomBannerItem3 = this.banner;
                BannerViewHolder bannerViewHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(bottomBannerItem3, "$thirdBanner");
                Intrinsics.checkNotNullParameter(bannerViewHolder3, "this$0");
                if (itemActionListener3 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemActionListener3.onItemClick(view, bottomBannerItem3, bannerViewHolder3.getAdapterPosition());
                    return;
                }
                return;
            // Any kind other than 0 to 2, including negative values, ends up here and is treated
            // as the fourth slot.
            default:
                ItemActionListener itemActionListener4 = this.listener;
                BottomBannerItem bottomBannerItem4 = this.banner;
                BannerViewHolder bannerViewHolder4 = this.holder;
                Intrinsics.checkNotNullParameter(bottomBannerItem4, "$fourthBanner");
                Intrinsics.checkNotNullParameter(bannerViewHolder4, "this$0");
                if (itemActionListener4 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemActionListener4.onItemClick(view, bottomBannerItem4, bannerViewHolder4.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
