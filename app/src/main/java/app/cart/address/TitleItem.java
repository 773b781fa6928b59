/*
 * List entry holding a section title, whose text serves both as its stable id and as its content.
 */
package app.cart.address;

import app.ui.decoration.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class TitleItem implements ListItem {
    public final String title;

    public TitleItem(final String title) {
        Intrinsics.checkNotNullParameter((Object)title, "title");
        this.title = title;
    }

    @Override
    public String getStableId() {
        return this.title;
    }

    /**
     * Two titles with the same text are the same item with the same content, so a title whose text
     * changes shows up as a different item.
     */
    @Override
    public boolean isSameContent(final Object o) {
        return o instanceof TitleItem && Intrinsics.areEqual((Object)this.title, (Object)((TitleItem)o).title);
    }
}
