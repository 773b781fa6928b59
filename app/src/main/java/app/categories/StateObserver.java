/*
 * Updates the categories screen whenever an observed value changes. With kind 0 it switches the
 * progress spinner and the error container according to the Resource state, and it passes loaded
 * items to the adapter. With any other kind it hands each emitted list to the suggests view. Every
 * branch reads the fragment's binding, so values must only arrive while that binding is non-null.
 */
package app.categories;

import android.view.View;

import androidx.lifecycle.Observer;

import com.melrovio.ua.global.suggests.SuggestsView;

import java.util.List;

import app.checkout.Resource;
import app.categories.repository.CategoriesData;
import com.melrovio.de.databinding.FragmentCategoriesBinding;
import app.ui.decoration.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 handles a Resource for the category list, and any other kind handles the list of
 * suggests.
 */
public final class StateObserver implements Observer {
    /**
     * The caller picks this value, not the constructor. 0 selects the Resource branch and every
     * other value selects the suggests branch.
     */
    public final int kind;
    /**
     * The fragment whose binding, adapter and suggests view get updated. The observer keeps no
     * other state.
     */
    public final CategoriesFragment host;

    public StateObserver(CategoriesFragment categoriesFragment, int kind) {
        this.kind = kind;
        this.host = categoriesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CategoriesFragment categoriesFragment = this.host;
                // The cast assumes kind 0 only ever receives Resource values; anything else throws
                // ClassCastException.
                Resource resource = (Resource) obj;
                int i = CategoriesFragment.ZERO;
                Intrinsics.checkNotNullParameter(categoriesFragment, "this$0");
                // Data touches only the spinner, so the error container keeps whatever visibility
                // the last Loading or Failure gave it.
                if (resource instanceof Resource.Data) {
                    FragmentCategoriesBinding binding = categoriesFragment.binding;
                    // Throws if the binding is null when a value arrives.
                    Intrinsics.checkNotNull(binding);
                    View progressBar = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                    // 8 is View.GONE, so the spinner is hidden before the adapter gets the new
                    // items.
                    progressBar.setVisibility(View.GONE);
                    ((ItemAdapter) categoriesFragment.getAdapter()).setItems(((CategoriesData) ((Resource.Data) resource).value).items);
                    return;
                } else if (resource instanceof Resource.Loading) {
                    FragmentCategoriesBinding binding2 = categoriesFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View linearLayout = binding2.errorContainer.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.errorContainer.errorContainer");
                    linearLayout.setVisibility(View.GONE);
                    FragmentCategoriesBinding binding3 = categoriesFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View progressBar2 = binding3.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progress");
                    progressBar2.setVisibility(View.VISIBLE);
                    return;
                } else if (resource instanceof Resource.Failure) {
                    FragmentCategoriesBinding binding4 = categoriesFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    View linearLayout2 = binding4.errorContainer.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.errorContainer.errorContainer");
                    linearLayout2.setVisibility(View.VISIBLE);
                    FragmentCategoriesBinding binding5 = categoriesFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    View progressBar3 = binding5.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.progress");
                    progressBar3.setVisibility(View.GONE);
                    return;
                } else {
                    // Any other Resource subtype, or a null value, changes nothing, because
                    // instanceof is false for null.
                    return;
                }
            // This branch ignores Resource state, and each emission replaces the data in the
            // suggests view.
            default:
                CategoriesFragment categoriesFragment2 = this.host;
                List list = (List) obj;
                int i2 = CategoriesFragment.ZERO;
                Intrinsics.checkNotNullParameter(categoriesFragment2, "this$0");
                FragmentCategoriesBinding binding6 = categoriesFragment2.binding;
                Intrinsics.checkNotNull(binding6);
                // The binding's suggestView field is cast to SuggestsView before setData is
                // called.
                SuggestsView suggestsView = (SuggestsView) binding6.suggestView;
                // Throws if the emitted list is null.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                suggestsView.setData(list);
                return;
        }
    }
}
