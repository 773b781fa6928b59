/*
 * Binds the feedback screen's coordinator layout: app bar, toolbar, list, progress bar, and an
 * included error container that gets its own nested binding. inflate builds the tree and defers to
 * bind. bind checks each child in turn and constructs the object only once all are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.melrovio.de.R;
import com.melrovio.de.databinding.ErrorContainerBinding;

public final class FeedbackBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final AppBarLayout appBarLayout;
  public final Toolbar toolbar;
  public final RecyclerView recyclerView;
  public final ProgressBar progress;
  public final ErrorContainerBinding errorContainer;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance.
   */
  private FeedbackBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar, RecyclerView recyclerView, ProgressBar progress, ErrorContainerBinding errorContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.errorContainer = errorContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.errorContainer;
      // The container is found as a plain View and then handed to ErrorContainerBinding.bind. Its
      // own children are therefore resolved there, not through this method's error path.
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) break missingId;
      ErrorContainerBinding binding_errorContainer = ErrorContainerBinding.bind(errorContainer);
      // rootView must be a CoordinatorLayout, or the cast throws.
      return new FeedbackBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, recyclerView, progress, binding_errorContainer);
    }
    // This is reached only through a break, with id naming the first view not found. For example,
    // a layout without a progress bar gives a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
