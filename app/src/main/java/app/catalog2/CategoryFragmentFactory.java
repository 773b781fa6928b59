/*
 * Defers creating a catalog menu screen: holds a category and builds a fresh CategoriesFragment
 * each time create is called.
 */
package app.catalog2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.categories.CategoriesFragment;
import app.util.FragmentCreator;

import com.melrovio.ua.data.Category;

public final class CategoryFragmentFactory implements FragmentCreator {

    public final Category category;

    public CategoryFragmentFactory(final Category category) {
        this.category = category;
    }

    /**
     * arg is never read. A null category (the tab's root menu) gives a CategoriesFragment without
     * DATA_CATEGORY.
     */
    @Override public final Object create(final Object arg) {
        final Fragment result = new CategoriesFragment();
        final Bundle bundle = new Bundle();
        if (category != null) {
            bundle.putParcelable("DATA_CATEGORY", category);
        }
        // A Bundle is set even when it is empty, so the fragment's arguments are never null.
        result.setArguments(bundle);
        return result;
    }
}
