/*
 * Wraps a category and its icon as a list item whose identity and content both come from the
 * category id.
 */
package app.categories;

import android.graphics.drawable.Drawable;

import app.ui.decoration.ListItem;

import com.melrovio.ua.data.Category;

import kotlin.jvm.internal.Intrinsics;

public final class BottomBannerItem implements ListItem {
    public final Category category;
    public final Drawable icon;

    public BottomBannerItem(Category category, Drawable drawable) {
        this.category = category;
        this.icon = drawable;
    }

    @Override
    public String getStableId() {
        // A null id becomes the text "null", so every banner without an id shares one stable id.
        return String.valueOf(this.category.id);
    }

    @Override
    public boolean isSameContent(Object obj) {
        if (obj instanceof BottomBannerItem) {
            // The icon is not compared; two banners with equal ids, both null included, count as
            // the same content.
            return Intrinsics.areEqual(this.category.id, ((BottomBannerItem) obj).category.id);
        }
        return false;
    }
}
