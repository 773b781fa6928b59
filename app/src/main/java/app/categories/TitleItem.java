/*
 * Describes a list title row with an optional divider. It is identified by its title text and
 * treated as content-equal to any other title row.
 */
package app.categories;

import app.ui.decoration.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItem implements ListItem {
    public final boolean showDivider;
    public final String title;

    public TitleItem(String str, boolean z, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        // The mask has bit 2 set, as in the other list items, so the divider is forced off
        // regardless of z.
        z = (i & 2) != 0 ? false : z;
        this.title = str;
        this.showDivider = z;
    }

    public TitleItem(String str) {
        this(str, false);
    }

    public TitleItem(String str, boolean z) {
        this.title = str;
        this.showDivider = z;
    }

    @Override
    public String getStableId() {
        return this.title;
    }

    @Override
    public boolean isSameContent(Object obj) {
        // Any two title rows count as the same content, so a change to showDivider alone never
        // marks a row changed during diffing.
        return obj instanceof TitleItem;
    }
}
