/*
 * Wraps a title cell whose root view is the title itself, so there are no child lookups.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.melrovio.de.R;

/**
 * Binding of the cells that are a single title TextView (the cart's "not available" title and
 * the large title): the root is the title itself. layout tells which cell it was built for, 0
 * item_cell_cart_title, 1 item_cell_large_title.
 */
public final class TitleBinding implements ViewBinding {
  private final TextView rootView;
  public final TextView title;
  public final int layout;

  public TitleBinding(TextView rootView, TextView title, int layout) {
    this.rootView = rootView;
    this.title = title;
    this.layout = layout;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates the cart title layout, whatever layout a caller might want.
    View root = inflater.inflate(R.layout.item_cell_cart_title, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static TitleBinding bind(View rootView) {
    // The only check made, since there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Root and title are the same view, and bind always records layout 0.
    return new TitleBinding((TextView) rootView, (TextView) rootView, 0);
  }
}
