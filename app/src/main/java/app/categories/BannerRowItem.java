/*
 * Holds one list row that carries a title and four bottom banner items. Diffing identifies the row
 * by its title.
 */
package app.categories;

import app.ui.decoration.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class BannerRowItem implements ListItem {
    public final String title;
    public final BottomBannerItem firstBanner;
    public final BottomBannerItem secondBanner;
    public final BottomBannerItem thirdBanner;
    public final BottomBannerItem fourthBanner;

    public BannerRowItem(String str, BottomBannerItem bottomBannerItem, BottomBannerItem bottomBannerItem2, BottomBannerItem bottomBannerItem3, BottomBannerItem bottomBannerItem4) {
        this.title = str;
        this.firstBanner = bottomBannerItem;
        this.secondBanner = bottomBannerItem2;
        this.thirdBanner = bottomBannerItem3;
        this.fourthBanner = bottomBannerItem4;
    }

    @Override
    public String getStableId() {
        // Two rows with the same title count as the same item, so titles must be unique within one
        // list for diffing to keep rows apart.
        return this.title;
    }

    @Override
    public boolean isSameContent(Object obj) {
        if (obj instanceof BannerRowItem) {
            // No equals override is shown in this class, so this comparison falls back to
            // Object.equals and matches only the very same instance.
            return Intrinsics.areEqual(this, obj);
        }
        return false;
    }
}
