/*
 * Wraps a category with an optional icon and secondary icon as a list item. Its stable id falls
 * back from the numeric id to the shard key plus query, and its content check compares the
 * category's descriptive fields.
 */
package app.categories;

import android.graphics.drawable.Drawable;

import com.melrovio.ua.data.Category;

import kotlin.jvm.internal.Intrinsics;
import app.ui.decoration.ListItem;

public final class CategoryItem implements ListItem {
    public final Category category;
    public final Drawable icon;
    public final Drawable secondaryIcon;

    public CategoryItem(Category category2, Drawable drawable, Drawable drawable2, int i) {
        Intrinsics.checkNotNullParameter(category2, "category");
        // Bit 2 of the default mask leaves the icon unset
        drawable = (i & 2) != 0 ? null : drawable;
        this.category = category2;
        this.icon = drawable;
        this.secondaryIcon = drawable2;
    }

    public CategoryItem(Category category2) {
        // Mask 6 has bit 2 set, so the icon is forced to null; both icons end up null.
        this(category2, null, null, 6);
    }

    public CategoryItem(Category category2, Drawable drawable) {
        // Mask 4 has bit 2 clear, so the given icon is kept and the secondary icon stays null.
        this(category2, drawable, null, 4);
    }

    @Override
    public String getStableId() {
        Integer num = this.category.id;
        String num2 = num == null ? null : num.toString();
        // Without an id, the shard key is joined with the query; for example, id 42 gives "42",
        // while a null id with shard key "a" and query "b" gives "ab".
        if (num2 == null) {
            Category category2 = this.category;
            return Intrinsics.stringPlus(category2.shardKey, category2.query);
        }
        return num2;
    }

    @Override
    public boolean isSameContent(Object obj) {
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        // The id and the icons are not compared; name, shard key, query, type and nodes must all
        // be equal, using null-safe equals.
        return Intrinsics.areEqual(this.category.name, ((CategoryItem) obj).category.name)
                && Intrinsics.areEqual(this.category.shardKey, ((CategoryItem) obj).category.shardKey)
                && Intrinsics.areEqual(this.category.query, ((CategoryItem) obj).category.query)
                && Intrinsics.areEqual(this.category.type, ((CategoryItem) obj).category.type)
                && Intrinsics.areEqual(this.category.nodes, ((CategoryItem) obj).category.nodes);
    }
}
