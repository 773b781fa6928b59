package app.cart.address;

import app.ui.decoration.ListItem;
import j3.e_2;

public final class TitleItem implements ListItem {
    public final String title;

    public TitleItem(final String title) {
        e_2.e((Object)title, "title");
        this.title = title;
    }

    /**
     * The title text is also the stable id, so two titles with equal text are treated as the same
     * list item.
     */
    @Override
    public String getStableId() {
        return this.title;
    }

    @Override
    public boolean isSameContent(final Object o) {
        return o instanceof TitleItem && e_2.b((Object)this.title, (Object)((TitleItem)o).title);
    }
}
