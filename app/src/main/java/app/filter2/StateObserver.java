/*
 * Observes view model values for the filter options fragment and reflects them in its views, with
 * kind choosing what is observed. Kind 0 takes a Resource and switches between the loading, data,
 * empty and error layouts. Kind 1 shows or hides the reset button and any other kind the apply
 * button, each from a Boolean. Every branch reads the fragment's binding, so updates must arrive
 * while the binding is set, or the not-null check throws.
 */
package app.filter2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.checkout.Resource;

import com.melrovio.de.R;
import com.melrovio.ua.global.customview.fastscroller.FastScrollRecyclerView;

import databinding.FragmentFilterOptionsBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StateObserver  implements Observer {

    public final FilterOptionsFragment owner;
    /**
     * 0 handles Resource states, 1 the reset button, and anything else the apply button; the
     * default label placed before case 0 still only catches other values.
     */
    public final int kind;
    
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
            FilterOptionsFragment this$0 = this.owner;
            Boolean it = (Boolean) obj;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            FragmentFilterOptionsBinding binding = this$0.binding;
            Intrinsics.checkNotNull(binding);
            View view = binding.buttonReset;
            Intrinsics.checkNotNullExpressionValue(view, "binding.buttonReset");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // True shows the reset button; false sets GONE, so it takes no layout space. A null
            // Boolean fails the not-null check.
            view.setVisibility(((Boolean)it).booleanValue() ? View.VISIBLE : View.GONE);
            break;
            default:
            FilterOptionsFragment this$1 = this.owner;
            Boolean it2 = (Boolean) obj;
            Intrinsics.checkNotNullParameter(this$1, "this$0");
            FragmentFilterOptionsBinding binding2 = this$1.binding;
            Intrinsics.checkNotNull(binding2);
            View view2 = binding2.buttonApply;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.buttonApply");
            Intrinsics.checkNotNullExpressionValue(it2, "it");
            // The apply button follows the same rule: true shows it, false sets GONE.
            view2.setVisibility(((Boolean)it2).booleanValue() ? View.VISIBLE : View.GONE);
            break;
            case 0:
            FilterOptionsFragment this$2 = this.owner;
            Resource it3 = (Resource)obj;
            Intrinsics.checkNotNullParameter(this$2, "this$0");
            // Resource subtypes are tested in the order Loading, Data, Idle, Failure; a value of
            // any other type leaves the views unchanged.
            if (!(it3 instanceof Resource.Loading)) {
                if (!(it3 instanceof Resource.Data)) {
                    if (!(it3 instanceof Resource.Idle)) {
                        if (it3 instanceof Resource.Failure) {
                            // On failure the spinner is hidden, the list is emptied, and the error
                            // panel is shown with its button visible and the load-failed text.
                            FragmentFilterOptionsBinding binding4 = this$2.binding;
                            Intrinsics.checkNotNull(binding4);
                            View view4 = binding4.progress;
                            Intrinsics.checkNotNullExpressionValue(view4, "binding.progress");
                            view4.setVisibility(View.GONE);
                            // An empty list is submitted so stale options do not stay on screen
                            // behind the error panel.
                            this$2.getAdapter().submitList(new ArrayList());
                            FragmentFilterOptionsBinding binding5 = this$2.binding;
                            Intrinsics.checkNotNull(binding5);
                            View view5 = binding5.errorContainer.errorContainer;
                            Intrinsics.checkNotNullExpressionValue(view5, "binding.errorContainer.errorContainer");
                            view5.setVisibility(View.VISIBLE);
                            FragmentFilterOptionsBinding binding6 = this$2.binding;
                            Intrinsics.checkNotNull(binding6);
                            View errorButton = binding6.errorContainer.errorButton;
                            Intrinsics.checkNotNullExpressionValue(errorButton, "binding.errorContainer.errorButton");
                            errorButton.setVisibility(View.VISIBLE);
                            FragmentFilterOptionsBinding binding7 = this$2.binding;
                            Intrinsics.checkNotNull(binding7);
                            binding7.errorContainer.errorText.setText((CharSequence)this$2.getString(R.string.failedToLoad));
                        }
                    } else {
                        // Idle is shown as an empty result: the same cleared list and error panel
                        // as a failure, but with the no-data text and with the button hidden.
                        FragmentFilterOptionsBinding binding8 = this$2.binding;
                        Intrinsics.checkNotNull(binding8);
                        View view6 = binding8.progress;
                        Intrinsics.checkNotNullExpressionValue(view6, "binding.progress");
                        view6.setVisibility(View.GONE);
                        this$2.getAdapter().submitList(new ArrayList());
                        FragmentFilterOptionsBinding binding9 = this$2.binding;
                        Intrinsics.checkNotNull(binding9);
                        View view7 = binding9.errorContainer.errorContainer;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.errorContainer.errorContainer");
                        view7.setVisibility(View.VISIBLE);
                        FragmentFilterOptionsBinding binding10 = this$2.binding;
                        Intrinsics.checkNotNull(binding10);
                        binding10.errorContainer.errorText.setText((CharSequence)this$2.getString(R.string.noData));
                        FragmentFilterOptionsBinding binding11 = this$2.binding;
                        Intrinsics.checkNotNull(binding11);
                        View errorButton2 = binding11.errorContainer.errorButton;
                        Intrinsics.checkNotNullExpressionValue(errorButton2, "binding.errorContainer.errorButton");
                        errorButton2.setVisibility(View.GONE);
                    }
                } else {
                    // Data hides both the spinner and the error panel, then sizes the UI by how
                    // many options arrived.
                    FragmentFilterOptionsBinding binding12 = this$2.binding;
                    Intrinsics.checkNotNull(binding12);
                    View view8 = binding12.progress;
                    Intrinsics.checkNotNullExpressionValue(view8, "binding.progress");
                    view8.setVisibility(View.GONE);
                    FragmentFilterOptionsBinding binding13 = this$2.binding;
                    Intrinsics.checkNotNull(binding13);
                    View view9 = binding13.errorContainer.errorContainer;
                    Intrinsics.checkNotNullExpressionValue(view9, "binding.errorContainer.errorContainer");
                    view9.setVisibility(View.GONE);
                    Resource.Data data = (Resource.Data)it3;
                    // 20 or more options count as a full list. For example, 25 options enable fast
                    // scrolling and keep search visible, while 5 options with a blank query hide
                    // search and disable fast scrolling. With a non-blank query, search stays
                    // visible whatever the size.
                    boolean fullPage = ((List)data.value).size() >= 20;
                    FragmentFilterOptionsBinding binding14 = this$2.binding;
                    Intrinsics.checkNotNull(binding14);
                    View searchView = binding14.searchView;
                    Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
                    // The search view is hidden only for a short list while the query is blank
                    searchView.setVisibility(
                    StringsKt.isBlank((CharSequence)this$2.getViewModel().query)
                    && !fullPage ? 8 : 0);
                    FragmentFilterOptionsBinding binding15 = this$2.binding;
                    Intrinsics.checkNotNull(binding15);
                    ((FastScrollRecyclerView) binding15.recyclerView).setFastScrollEnabled(fullPage);
                    // The new options are submitted only after the search and fast-scroll settings
                    // are applied.
                    this$2.getAdapter().submitList((List)data.value);
                }
            } else {
                // While loading, only the spinner shows; the list is not cleared, so earlier
                // options stay underneath it.
                FragmentFilterOptionsBinding binding16 = this$2.binding;
                Intrinsics.checkNotNull(binding16);
                View view10 = binding16.errorContainer.errorContainer;
                Intrinsics.checkNotNullExpressionValue(view10, "binding.errorContainer.errorContainer");
                view10.setVisibility(View.GONE);
                FragmentFilterOptionsBinding binding17 = this$2.binding;
                Intrinsics.checkNotNull(binding17);
                View view11 = binding17.progress;
                Intrinsics.checkNotNullExpressionValue(view11, "binding.progress");
                view11.setVisibility(View.VISIBLE);
            }
            break;
          }
    }
    
    public StateObserver(FilterOptionsFragment it, int kind) {
        super();
        this.kind = kind;
        this.owner = it;
    }
}
