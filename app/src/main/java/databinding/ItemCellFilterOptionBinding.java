/*
 * Binds item_cell_filter_option, a TableLayout row with a checkbox and title and value texts.
 * inflate creates the row detached and attaches it only on request. It always finishes in bind,
 * which resolves the three children and wraps them with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class ItemCellFilterOptionBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;
  @NonNull
  public final MaterialCheckBox checkbox;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvValue;

  public ItemCellFilterOptionBinding(@NonNull TableLayout rootView, @NonNull MaterialCheckBox checkbox, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellFilterOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run checkbox, tvTitle, tvValue, and id keeps the one last tried. Breaking out of the
   * labeled block therefore throws with the resource name of the first missing view. Example:
   * without tvTitle the error names tvTitle, and tvValue is never looked up.
   */
  @NonNull
  public static ItemCellFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      // rootView must be the TableLayout root, or this cast throws.
      return new ItemCellFilterOptionBinding((TableLayout) rootView, checkbox, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
