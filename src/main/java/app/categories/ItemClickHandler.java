package app.categories;

import android.view.View;

import com.melrovio.ua.data.Category;

import java.util.Collection;
import java.util.Objects;

import app.holder.Router;
import app.catalog2.CategoryFragmentFactory;
import app.tail.Tail;
import app.tail.TailLocation;
import app.ui.decoration.ItemActionListener;
import app.ui.decoration.ListItem;
import app.categories.viewmodel.CategoriesViewModel;
import app.util.NavigateToWebCommand;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks on category and banner entries. Other item types and long clicks do nothing.
 */
public final class ItemClickHandler implements ItemActionListener {
    public final CategoriesFragment host;

    public ItemClickHandler(CategoriesFragment categoriesFragment) {
        this.host = categoriesFragment;
    }

    @Override
    public void onItemClick(View view, ListItem listItem, int i) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        // z stays true only when the category has no child nodes, whether nodes is null or empty.
        boolean z = true;
        if (listItem instanceof CategoryItem) {
            CategoryItem categoryItem = (CategoryItem) listItem;
            Collection list = categoryItem.category.nodes;
            if (list != null && !list.isEmpty()) {
                z = false;
            }
            // A category with no children opens the product list directly.
            if (z) {
                CategoriesFragment categoriesFragment = this.host;
                int i2 = CategoriesFragment.ZERO;
                categoriesFragment.getViewModel().navigateToProductList(categoryItem.category, new Tail(TailLocation.CATEGORY, null, null, 0, 14));
                return;
            }
            // A category with child nodes opens a nested categories screen
            CategoriesFragment categoriesFragment2 = this.host;
            Category category = categoryItem.category;
            int i3 = CategoriesFragment.ZERO;
            CategoriesViewModel viewModel = categoriesFragment2.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(category, "category");
            Integer type = category.type;
            // The route embeds the category type, with 0 for a null type; type 5 gives
            // "Categories(5)".
            viewModel.router.navigate(new NavigateToWebCommand("Categories(" + (type == null ? 0 : type.intValue()) + ')', new CategoryFragmentFactory(category)));
        } else if (listItem instanceof BottomBannerItem) {
            CategoriesFragment categoriesFragment3 = this.host;
            BottomBannerItem bottomBannerItem = (BottomBannerItem) listItem;
            int i4 = CategoriesFragment.ZERO;
            // Banner clicks open the product list tagged with BOTTOM_BANNER instead of CATEGORY.
            categoriesFragment3.getViewModel().navigateToProductList(bottomBannerItem.category, new Tail(TailLocation.BOTTOM_BANNER, null, null, 0, 14));
        }
    }

    @Override
    public boolean onItemLongClick(View view, ListItem listItem, int i) {
        // Always returns false.
        return false;
    }
}
