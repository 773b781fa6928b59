/*
 * Routes clicks on category-screen controls to the fragment, where kind picks the action: 0 hides
 * search suggestions, 1 acts as back, 2 reloads categories, and any other value opens the product
 * list for the view model's current category.
 */
package app.categories;

import android.view.View;

import com.melrovio.ua.data.Category;

import app.tail.Tail;
import app.tail.TailLocation;

import kotlin.jvm.internal.Intrinsics;

public final class HostClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoriesFragment host;

    public HostClickListener(CategoriesFragment categoriesFragment, int kind) {
        this.kind = kind;
        this.host = categoriesFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is null-checked in every branch before it is used.
        switch (this.kind) {
            case 0:
                CategoriesFragment categoriesFragment = this.host;
                int i = CategoriesFragment.ZERO;
                Intrinsics.checkNotNullParameter(categoriesFragment, "this$0");
                categoriesFragment.hideSearchSuggests();
                return;
            case 1:
                CategoriesFragment categoriesFragment2 = this.host;
                int i2 = CategoriesFragment.ZERO;
                Intrinsics.checkNotNullParameter(categoriesFragment2, "this$0");
                categoriesFragment2.onBackPressed();
                return;
            case 2:
                CategoriesFragment categoriesFragment3 = this.host;
                int i3 = CategoriesFragment.ZERO;
                Intrinsics.checkNotNullParameter(categoriesFragment3, "this$0");
                categoriesFragment3.getViewModel().loadCategories();
                return;
            // Any kind other than 0 to 2 lands here.
            default:
                CategoriesFragment categoriesFragment4 = this.host;
                int i4 = CategoriesFragment.ZERO;
                Intrinsics.checkNotNullParameter(categoriesFragment4, "this$0");
                Category category = categoriesFragment4.getViewModel().category;
                // With no current category in the view model the click does nothing.
                if (category != null) {
                    categoriesFragment4.getViewModel().navigateToProductList(category, new Tail(TailLocation.CATEGORY, null, null, 0, 14));
                    return;
                }
                return;
        }
    }
}
