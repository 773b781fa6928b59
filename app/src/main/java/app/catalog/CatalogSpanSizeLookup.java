package app.catalog;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

public final class CatalogSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProductListFragment fragment;
    public final GridLayoutManager layoutManager;

    public CatalogSpanSizeLookup(ProductListFragment productListFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = productListFragment;
        this.layoutManager = gridLayoutManager;
    }

    // title and loader items take the whole row, products a single span
    @Override
    public int getSpanSize(int i) {
        ProductListFragment productListFragment = this.fragment;
        int i2 = ProductListFragment.DEFAULT_INDEX;
        List<CatalogItem> list = productListFragment.getAdapter().items;
        // Positions past the end of items get span 1 instead of reading outside the list. Title
        // and loader items return the layout manager's span count.
        return (i > list.size() - 1 || !((list.get(i) instanceof CatalogItem.TitleItem) || (list.get(i) instanceof CatalogItem.LoaderItem))) ? 1 : this.layoutManager.getSpanCount();
    }
}
