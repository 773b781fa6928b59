/*
 * Holds the views of the filter options screen: an app bar with back, title and reset, a search
 * box, a fast-scroll list, a progress bar, a nested error binding and an apply button. There is no
 * inflate or bind here. The owner must find every view itself and pass them to the constructor in
 * order.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melrovio.ua.global.customview.SearchView;
import com.melrovio.ua.global.customview.fastscroller.FastScrollRecyclerView;

import app.productdetails.databinding.ErrorContainerBinding;

/**
 * Binding of fragment_filter_options; FilterOptionsFragment looks its views up and builds it.
 */
public final class FragmentFilterOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final LinearLayout appBarLayout;
  @NonNull
  public final ImageView back;
  @NonNull
  public final MaterialButton buttonApply;
  @NonNull
  public final TextView buttonReset;
  /**
   * This is a nested binding rather than a view, so its children are reached through its own
   * fields.
   */
  @NonNull
  public final ErrorContainerBinding errorContainer;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final FastScrollRecyclerView recyclerView;
  @NonNull
  public final SearchView searchView;
  @NonNull
  public final TextView title;

  public FragmentFilterOptionsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout appBarLayout,
      @NonNull ImageView back, @NonNull MaterialButton buttonApply, @NonNull TextView buttonReset,
      @NonNull ErrorContainerBinding errorContainer, @NonNull ProgressBar progress,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull TextView title) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
