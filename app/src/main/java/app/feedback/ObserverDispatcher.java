/*
 * Relays LiveData values to one of four fragments, chosen by which constructor built the observer.
 * onChanged switches on the stored view number, casts the stored fragment back to its screen type,
 * and then updates that screen's progress bar, error box, refresh indicator or adapter. The
 * feedback, order and recently viewed screens react to the Resource state (Loading, Data or
 * Failure). The profile screen only pushes its list into its adapter. Every view change goes
 * through the fragment's binding, so updates must arrive while that binding is set.
 */
package app.feedback;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catalog.ProductAdapter;
import app.checkout.Resource;
import com.melrovio.de.databinding.ErrorContainerBinding;
import app.databinding.FeedbackBinding;
import app.databinding.RecentlyViewedBinding;
import com.melrovio.de.databinding.FragmentOrderBinding;
import app.order.OrderFragment;
import app.recentlyviewed.RecentlyViewedFragment;
import profile.ProfileFragment;
import app.ui.decoration.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * One Observer class for four screens. The constructor fixes view, which picks the branch and how
 * both fragment and the incoming data are cast. Cases 0, 1 and 3 expect a Resource; case 2 expects
 * a plain List.
 */
public final class ObserverDispatcher implements Observer {

    /**
     * Set once by the constructor: 0 feedback, 1 order, 2 profile, 3 recently viewed. It also
     * decides which class fragment is cast to in onChanged.
     */
    public final int view;

    /**
     * Kept as Object so one field serves all four screens; onChanged casts it back to the class
     * that matches view.
     */
    public final Object fragment;

    /**
     * The overload is picked by the argument's static type at compile time, so a FeedbackFragment
     * reference always yields branch 0.
     */
    public ObserverDispatcher(FeedbackFragment fragment) {
        this.view = 0;
        this.fragment = fragment;
    }

    public ObserverDispatcher(OrderFragment fragment) {
        this.view = 1;
        this.fragment = fragment;
    }

    public ObserverDispatcher(ProfileFragment fragment) {
        this.view = 2;
        this.fragment = fragment;
    }

    public ObserverDispatcher(RecentlyViewedFragment fragment) {
        this.view = 3;
        this.fragment = fragment;
    }

    /**
     * A value of the wrong shape for the branch fails with ClassCastException, for example a plain
     * List given to branch 0. A null value matches no instanceof check, so branches 0, 1 and 3
     * change nothing, while branch 2 throws.
     */
    @Override
    public final void onChanged(Object data) {
        switch (view) {
            case 0: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;

                Resource resource = (Resource) data;

                int clsPos = FeedbackFragment.DEFAULT_POSITION;
                // Throws NullPointerException if the constructor was given a null fragment.
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");

                // Feedback screen: Loading hides the error box and shows progress. Data hides
                // progress and replaces the adapter items. Failure shows the error box and hides
                // progress. Other Resource types change nothing.
                boolean isResourceLoading = resource instanceof Resource.Loading;
                if (isResourceLoading) {
                    FeedbackBinding binding = feedbackFragment.binding;
                    // checkNotNull throws if the view binding has been cleared, so values must
                    // arrive only while the fragment's views exist.
                    Intrinsics.checkNotNull(binding);

                    ErrorContainerBinding errorContainer = binding.errorContainer;
                    View errorBoxView = errorContainer.errorContainer;

                    Intrinsics.checkNotNullExpressionValue(errorBoxView,
                        "binding.errorContainer.errorContainer");
                    errorBoxView.setVisibility(View.GONE);

                    // The binding is read and checked again before every view it touches, so each
                    // access fails on its own if the binding has been cleared.
                    binding = feedbackFragment.binding;
                    Intrinsics.checkNotNull(binding);

                    ProgressBar progressBar = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar,
                        "binding.progress");
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Data leaves the error box as it was; a preceding Loading has already hidden
                    // it.
                    boolean isResourceData = resource instanceof Resource.Data;
                    if (isResourceData) {
                        FeedbackBinding binding = feedbackFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ProgressBar progressBar = binding.progress;
                        Intrinsics.checkNotNullExpressionValue(progressBar,
                            "binding.progress");
                        progressBar.setVisibility(View.GONE);
                        FeedbackAdapter adapter = feedbackFragment.adapter;
                        // The Data value must be a List. setItems replaces the items and refreshes
                        // the whole list.
                        adapter.setItems((List) (((Resource.Data) resource)).value);
                    } else {
                        boolean isBundleFailure = resource instanceof Resource.Failure;
                        if (isBundleFailure) {
                            FeedbackBinding binding = feedbackFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ErrorContainerBinding errorContainer = binding.errorContainer;
                            View errorBoxView = errorContainer.errorContainer;

                            Intrinsics.checkNotNullExpressionValue(errorBoxView,
                                "binding.errorContainer.errorContainer");
                            errorBoxView.setVisibility(View.VISIBLE);

                            binding = feedbackFragment.binding;
                            Intrinsics.checkNotNull(binding);

                            ProgressBar progressBar = binding.progress;
                            Intrinsics.checkNotNullExpressionValue(progressBar,
                                "binding.progress");
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }

            case 1: {
                OrderFragment orderFragment = (OrderFragment) fragment;

                Resource resource = (Resource) data;

                int clsPos = OrderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");

                // Order screen: Data updates the items. Data and Failure both stop the
                // swipe-refresh indicator; anything else, such as Loading, returns without
                // changes.
                boolean isResourceData = resource instanceof Resource.Data;
                if (isResourceData) {
                    // The adapter is fetched through getValue on every Data update rather than
                    // stored in this observer.
                    ItemAdapter adapter = (ItemAdapter) orderFragment.adapter.getValue();
                    adapter.updateItems((List) (((Resource.Data) resource)).value);
                } else {
                    // Breaking here skips the binding access below, so Loading and other states
                    // never need the order view binding.
                    if (!(resource instanceof Resource.Failure)) {
                        break;
                    }
                }
                // Reached only for Data and Failure, so a failed refresh also ends the swipe
                // indicator.
                FragmentOrderBinding binding = orderFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.swipeRefreshLayout.setRefreshing(false);
                break;
            }

            case 2: {
                ProfileFragment profileFragment = (ProfileFragment) fragment;

                // Profile data arrives as a plain List, not a Resource, so there is no loading or
                // error state to show.
                List it = (List) data;

                int clsPos = ProfileFragment.EMPTY_POSITION;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");

                ItemAdapter adapter = (ItemAdapter) profileFragment.adapter.getValue();
                // A null list throws here with the name "it" before the adapter is touched.
                Intrinsics.checkNotNullExpressionValue(it, "it");

                adapter.updateItems(it);
                break;
            }
            case 3: {
                RecentlyViewedFragment recentFragment = (RecentlyViewedFragment) fragment;

                Resource resource = (Resource) data;

                int clsPos = RecentlyViewedFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(recentFragment, "this$0");

                // Recently viewed screen: an empty Data list shows the error box as the empty
                // state. Progress is hidden either way.
                boolean isResourceData = resource instanceof Resource.Data;
                if (isResourceData) {
                    // The Data value must be a non-null List; a null value throws at isEmpty.
                    List list = (List) (((Resource.Data) resource)).value;
                    boolean isListEmpty = list.isEmpty();
                    RecentlyViewedBinding binding = recentFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ErrorContainerBinding errorContainer = binding.errorContainer;
                    View errorBoxView = errorContainer.errorContainer;
                    Intrinsics.checkNotNullExpressionValue(errorBoxView,
                        "binding.errorContainer.errorContainer");

                    // An empty list gives VISIBLE, so the error box stands in as the empty state;
                    // a list of three products gives GONE.
                    int errorBoxVisibility = isListEmpty
                            ? (View.VISIBLE)
                            : (View.GONE);
                    errorBoxView.setVisibility(errorBoxVisibility);

                    binding = recentFragment.getBinding();
                    Intrinsics.checkNotNull(binding);

                    ProgressBar progressBar = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar,
                        "binding.progress");
                    progressBar.setVisibility(View.GONE);

                    // requireNonNull throws if the fragment has no adapter yet, before any item is
                    // changed.
                    ProductAdapter adapter = recentFragment.getAdapter();
                    Objects.requireNonNull(adapter);
                    // The adapter's list is refilled in place and then fully refreshed.
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    // Called after the list has been changed in place, so every row is rebound
                    // from the new contents.
                    adapter.notifyDataSetChanged();
                } else {
                    // Failure only hides the progress that the last Loading set. Items already
                    // shown stay in the list.
                    boolean isResourceLoading = resource instanceof Resource.Loading;
                    // Loading hides the error box left by an earlier empty result and shows
                    // progress, just as on the feedback screen.
                    if (isResourceLoading) {
                        RecentlyViewedBinding binding = recentFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        ErrorContainerBinding errorContainer = binding.errorContainer;
                        View errorBoxView = errorContainer.errorContainer;

                        Intrinsics.checkNotNullExpressionValue(errorBoxView,
                            "binding.errorContainer.errorContainer");
                        errorBoxView.setVisibility(View.GONE);

                        binding = recentFragment.getBinding();
                        Intrinsics.checkNotNull(binding);

                        ProgressBar progressBar = binding.progress;
                        Intrinsics.checkNotNullExpressionValue(progressBar,
                            "binding.progress");

                        progressBar.setVisibility(View.VISIBLE);
                    } else if (resource instanceof Resource.Failure) {
                        // Failure does not show the error box here, unlike the feedback screen;
                        // only the progress bar is hidden.
                        RecentlyViewedBinding binding = recentFragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        binding.progress.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
