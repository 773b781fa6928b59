/*
 * Drives the product list screen from LiveData values; one class serves several streams, and the
 * kind fixed at construction decides how onChanged casts and applies each value. Kind 0 maps
 * Resource states onto the progress bar, error container, list, sort and filter buttons. On Data
 * it refills the fragment's adapter and then calls removeObservers, and on Exception it may attach
 * a kind 4 observer to a ConnectivityLiveData kept in the fragment's liveData field. Kind 1 feeds
 * suggestions, kind 2 tints the filter button, kind 3 opens the age dialog, and kind 4 asks the
 * view model to reload once the network returns. Every branch that touches views fetches the
 * binding through the fragment and throws if it is null, so values must only arrive while the
 * fragment's view exists.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ContextUtils;
import app.checkout.Resource;
import app.livedata.ConnectivityLiveData;
import app.productlist.viewmodel.ProductListState;
import app.productlist.viewmodel.ProductListViewModel;
import app.tail.Tail;

import com.melrovio.de.R;
import com.melrovio.ua.data.Product;
import com.melrovio.ua.global.suggests.SuggestsView;

import java.util.List;
import java.util.Objects;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.melrovio.de.databinding.FragmentProductListBinding;
import com.melrovio.de.databinding.ErrorContainerBinding;

/**
 * Observer for the product list screen. Each instance handles one stream and casts the value to
 * that stream's type.
 */
public final class CatalogObserver implements Observer {
    // selects which of the fragment's LiveData streams this observer handles
    public final int kind;
    /**
     * The fragment whose binding, adapter, view model and liveData field the branches read or
     * write; the observer keeps no view state of its own, so each value is applied against
     * whatever the fragment currently holds.
     */
    public final ProductListFragment fragment;

    /**
     * Kinds used in this file are: 0 for Resource states, 1 for the suggestion list, 2 for the
     * filter highlight flag, 3 for product and tail before the age dialog, and 4 (or any other
     * value) for connectivity.
     */
    public CatalogObserver(ProductListFragment productListFragment, int i) {
        // kind never changes after construction, so a fragment that observes several streams needs
        // one CatalogObserver per stream, each built with the kind that matches that stream's
        // value type.
        this.kind = i;
        this.fragment = productListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts obj to the type its stream is expected to carry; pairing an observer
        // with a stream of another type fails with a ClassCastException on the first value rather
        // than being ignored.
        switch (this.kind) {
            case 0:
                ProductListFragment productListFragment = this.fragment;
                Resource resource = (Resource) obj;
                int i = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productListFragment, "this$0");
                // Each Resource branch sets the progress bar, error container, list and button
                // states it owns. Loading leaves list visibility as it was.
                if (!(resource instanceof Resource.Data)) {
                    if (resource instanceof Resource.Loading) {
                        FragmentProductListBinding binding = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        // The error container is hidden first, so a message left by an earlier
                        // Idle or Error state disappears while the new request is running.
                        View root = ((ErrorContainerBinding) binding.errorContainer).errorContainer;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.errorContainer.errorContainer");
                        // 8 is View.GONE and 0 is View.VISIBLE.
                        root.setVisibility(View.GONE);
                        FragmentProductListBinding binding2 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        ProgressBar progress = (ProgressBar) binding2.progress;
                        Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                        progress.setVisibility(View.VISIBLE);
                        // Sort and filter stay disabled until a later state sets them: Data
                        // re-enables both, Idle re-enables only filter, and Error keeps both
                        // disabled.
                        FragmentProductListBinding binding24 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding24);
                        ((ImageView) binding24.buttonSort).setEnabled(false);
                        FragmentProductListBinding binding25 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding25);
                        ((ImageView) binding25.buttonFilter).setEnabled(false);
                    } else if (resource instanceof Resource.Idle) {
                        // Idle means an empty result. It shows nothingFound without a retry
                        // button, disables sort and leaves filter enabled, unlike the error
                        // branch.
                        FragmentProductListBinding binding3 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding3);
                        // Only visibility changes here; the adapter keeps the rows from the last
                        // Data value, and they would reappear if the list were made visible again
                        // without a refill.
                        RecyclerView recyclerView = (RecyclerView) binding3.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                        recyclerView.setVisibility(View.GONE);
                        FragmentProductListBinding binding4 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding4);
                        ProgressBar progress2 = (ProgressBar) binding4.progress;
                        Intrinsics.checkNotNullExpressionValue(progress2, "binding.progress");
                        progress2.setVisibility(View.GONE);
                        FragmentProductListBinding binding5 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding5);
                        View root2 = ((ErrorContainerBinding) binding5.errorContainer).errorContainer;
                        Intrinsics.checkNotNullExpressionValue(root2, "binding.errorContainer.errorContainer");
                        root2.setVisibility(View.VISIBLE);
                        FragmentProductListBinding binding6 = productListFragment.getBinding();
                        // requireContext throws IllegalStateException if the fragment is detached,
                        // so this message can only be set while the fragment is attached.
                        Intrinsics.checkNotNull(binding6);
                        ((ErrorContainerBinding) binding6.errorContainer).errorText.setText(ContextUtils.getString(productListFragment.requireContext(), R.string.nothingFound));
                        FragmentProductListBinding binding7 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding7);
                        View errorButton = ((ErrorContainerBinding) binding7.errorContainer).errorButton;
                        Intrinsics.checkNotNullExpressionValue(errorButton, "binding.errorContainer.errorButton");
                        // The same container is shared with the Error branch, which makes the
                        // retry button visible; hiding it here stops an Error followed by Idle
                        // from leaving a retry button next to the nothing found text.
                        errorButton.setVisibility(View.GONE);
                        FragmentProductListBinding binding8 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding8);
                        ((ImageView) binding8.buttonSort).setEnabled(false);
                        FragmentProductListBinding binding9 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding9);
                        ((ImageView) binding9.buttonFilter).setEnabled(true);
                    } else if (!(resource instanceof Resource.Error)) {
                        // An Exception changes no views. It registers a connectivity observer at
                        // most once, and the null check on liveData stops repeated exceptions from
                        // adding duplicate observers.
                        if ((resource instanceof Resource.Exception) && productListFragment.liveData == null) {
                            // The new observer is tied to the view lifecycle owner. Kind 4 reloads
                            // the list once the network comes back.
                            productListFragment.liveData = new ConnectivityLiveData(productListFragment.requireContext());
                            // The field is read back after assignment, and it stays set
                            // afterwards, so later Exception values skip this block.
                            ConnectivityLiveData connectivityLiveData = productListFragment.liveData;
                            // The observer is bound to the view lifecycle owner, so LiveData drops
                            // it when the view is destroyed, while the liveData field on the
                            // fragment is not reset by this class.
                            connectivityLiveData.observe(productListFragment.getViewLifecycleOwner(), new CatalogObserver(productListFragment, 4));
                        }
                    } else {
                        // The error state shows failedToLoad with the retry button visible, hides
                        // list and progress, and disables both sort and filter.
                        FragmentProductListBinding binding10 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding10);
                        RecyclerView recyclerView2 = (RecyclerView) binding10.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
                        recyclerView2.setVisibility(View.GONE);
                        FragmentProductListBinding binding11 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding11);
                        ProgressBar progress3 = (ProgressBar) binding11.progress;
                        Intrinsics.checkNotNullExpressionValue(progress3, "binding.progress");
                        progress3.setVisibility(View.GONE);
                        FragmentProductListBinding binding12 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding12);
                        View root3 = ((ErrorContainerBinding) binding12.errorContainer).errorContainer;
                        Intrinsics.checkNotNullExpressionValue(root3, "binding.errorContainer.errorContainer");
                        root3.setVisibility(View.VISIBLE);
                        FragmentProductListBinding binding13 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding13);
                        ((ErrorContainerBinding) binding13.errorContainer).errorText.setText(ContextUtils.getString(productListFragment.requireContext(), R.string.failedToLoad));
                        FragmentProductListBinding binding14 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding14);
                        View errorButton2 = ((ErrorContainerBinding) binding14.errorContainer).errorButton;
                        Intrinsics.checkNotNullExpressionValue(errorButton2, "binding.errorContainer.errorButton");
                        // This is the only branch that shows the retry button; Idle and Loading
                        // both leave it hidden or untouched.
                        errorButton2.setVisibility(View.VISIBLE);
                        FragmentProductListBinding binding15 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding15);
                        ((ImageView) binding15.buttonSort).setEnabled(false);
                        FragmentProductListBinding binding16 = productListFragment.getBinding();
                        Intrinsics.checkNotNull(binding16);
                        ((ImageView) binding16.buttonFilter).setEnabled(false);
                    }
                } else {
                    // Data hides progress, shows the list and enables sort and filter. The error
                    // container is not touched here.
                    FragmentProductListBinding binding17 = productListFragment.getBinding();
                    // Progress is hidden before the list is shown, so there is no moment in which
                    // both are visible for a Data value.
                    Intrinsics.checkNotNull(binding17);
                    ProgressBar progress4 = (ProgressBar) binding17.progress;
                    Intrinsics.checkNotNullExpressionValue(progress4, "binding.progress");
                    progress4.setVisibility(View.GONE);
                    FragmentProductListBinding binding18 = productListFragment.getBinding();
                    Intrinsics.checkNotNull(binding18);
                    RecyclerView recyclerView3 = (RecyclerView) binding18.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.recyclerView");
                    recyclerView3.setVisibility(View.VISIBLE);
                    FragmentProductListBinding binding19 = productListFragment.getBinding();
                    Intrinsics.checkNotNull(binding19);
                    ((ImageView) binding19.buttonSort).setEnabled(true);
                    FragmentProductListBinding binding20 = productListFragment.getBinding();
                    Intrinsics.checkNotNull(binding20);
                    ((ImageView) binding20.buttonFilter).setEnabled(true);
                    ProductAdapter adapter = productListFragment.getAdapter();
                    // The Data value is cast to ProductListState and its items list becomes the
                    // adapter's new content; a Data carrying any other value type fails at this
                    // cast.
                    List<CatalogItem> list = ((ProductListState) ((Resource.Data) resource).value).items;
                    // requireNonNull throws before items is touched if the fragment returns no
                    // adapter.
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(list, "items");
                    // Adapter items are replaced wholesale, so nothing from an earlier load
                    // survives a new Data value.
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    // notifyDataSetChanged rebinds every visible row because no diff is computed;
                    // an empty items list leaves a visible but empty list.
                    adapter.notifyDataSetChanged();
                    // removeObservers runs only after the adapter has been refilled, so the new
                    // items are in place before it executes.
                    productListFragment.removeObservers();
                }
                return;
            case 1:
                ProductListFragment productListFragment2 = this.fragment;
                // The list is a raw type; its elements reach SuggestsView.setData unchecked, so
                // their element type is decided by the stream that posts them.
                List list2 = (List) obj;
                int i2 = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productListFragment2, "this$0");
                FragmentProductListBinding binding21 = productListFragment2.getBinding();
                Intrinsics.checkNotNull(binding21);
                SuggestsView suggestsView = (SuggestsView) binding21.suggestView;
                // A null value throws here, so the stream must post an empty list rather than null
                // when there are no suggestions.
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                suggestsView.setData(list2);
                return;
            // True tints the filter button with colorAccent using SRC_IN. False removes the tint.
            case 2:
                ProductListFragment productListFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productListFragment3, "this$0");
                // A null Boolean throws at this check instead of failing later with an unboxing
                // NullPointerException.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // SRC_IN keeps the icon's shape and paints it entirely in colorAccent, so a
                    // true value recolours the whole button, and false restores the drawable's own
                    // colours.
                    FragmentProductListBinding binding22 = productListFragment3.getBinding();
                    Intrinsics.checkNotNull(binding22);
                    ((ImageView) binding22.buttonFilter).setColorFilter(ContextUtils.getColorCompat(productListFragment3.requireContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                } else {
                    FragmentProductListBinding binding23 = productListFragment3.getBinding();
                    Intrinsics.checkNotNull(binding23);
                    ((ImageView) binding23.buttonFilter).clearColorFilter();
                }
                return;
            // The product is read from g and the tail from h. Only the positive button gets a
            // listener. Cancelling leaves hideAdult false, so the next click on an adult product
            // asks again.
            case 3:
                ProductListFragment productListFragment4 = this.fragment;
                kotlin.Pair pair = (kotlin.Pair) obj;
                int i4 = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productListFragment4, "this$0");
                Product product = (Product) pair.getFirst();
                Tail tail = (Tail) pair.getSecond();
                // The dialog is built with the fragment's context and a dedicated theme style, and
                // requireContext throws if the fragment is no longer attached when the pair
                // arrives.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(productListFragment4.requireContext(), R.style.Theme_WB_MaterialAlertDialog);
                alertDialogBuilder.setTitle(R.string.confirmAge);
                alertDialogBuilder.setMessage(R.string.adultCategoryMessage);
                // DialogClickListener receives the fragment together with the product and tail
                // from the pair, so confirming acts on exactly the product whose click raised the
                // request.
                alertDialogBuilder.setPositiveButton(R.string.imAdult, new DialogClickListener(productListFragment4, product, tail));
                // A null listener means the cancel button only dismisses the dialog and changes no
                // state.
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
                alertDialogBuilder.show();
                return;
            // Reloads only when the view model has an error and the network is reported available.
            default:
                ProductListFragment productListFragment5 = this.fragment;
                // The value comes from the ConnectivityLiveData registered by the Exception branch
                // of kind 0.
                Boolean isNetworkAvailable = (Boolean) obj;
                int i5 = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productListFragment5, "this$0");
                // hasError gates the reload, so connectivity changes while no error is pending do
                // nothing; for example with hasError true, a false value returns without reloading
                // and a later true value starts one reload.
                if (productListFragment5.getViewModel().hasError) {
                    Intrinsics.checkNotNullExpressionValue(isNetworkAvailable, "isNetworkAvailable");
                    if (isNetworkAvailable.booleanValue()) {
                        ProductListViewModel viewModel = productListFragment5.getViewModel();
                        // hasError is cleared before getProductList, so further connectivity
                        // updates do nothing until hasError is set again.
                        viewModel.setLoading(true);
                        viewModel.hasError = false;
                        // The reload asks for the same category the view model already holds, so
                        // the user lands back on the list that failed.
                        viewModel.getProductList(viewModel.category, false, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
