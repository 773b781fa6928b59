/*
 * Gives typed access to the delivery cell's views. inflate builds the view tree from its layout
 * and passes it to bind, which finds the four required children and wraps them together with the
 * root. Callers can inflate a fresh cell or bind a view that is already inflated. Any missing
 * child stops construction with an exception, so a returned binding has no null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.DeliveryCompanySelectorView;

public final class DeliveryBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final DeliveryCompanySelectorView deliverySelector;
  public final Group group;
  public final AppCompatTextView tvDeliveryTerms;
  public final CollapseView viewCollapse;

  public DeliveryBinding(ConstraintLayout rootView, DeliveryCompanySelectorView deliverySelector, Group group, AppCompatTextView tvDeliveryTerms, CollapseView viewCollapse) {
    this.rootView = rootView;
    this.deliverySelector = deliverySelector;
    this.group = group;
    this.tvDeliveryTerms = tvDeliveryTerms;
    this.viewCollapse = viewCollapse;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cell is always inflated detached and then added by hand, so the returned root is the
    // cell itself rather than the parent. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cell_delivery, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DeliveryBinding bind(View rootView) {
    DeliveryCompanySelectorView deliverySelector = ViewBindings.findChildViewById(rootView, R.id.deliverySelector);
    // The checks run in field order and each throws at once, so only the first missing view is
    // reported. The message carries the bare field name, not a full resource name.
    if (deliverySelector == null) throw new NullPointerException("Missing required view with ID: deliverySelector");
    Group group = ViewBindings.findChildViewById(rootView, R.id.group);
    if (group == null) throw new NullPointerException("Missing required view with ID: group");
    AppCompatTextView tvDeliveryTerms = ViewBindings.findChildViewById(rootView, R.id.tvDeliveryTerms);
    if (tvDeliveryTerms == null) throw new NullPointerException("Missing required view with ID: tvDeliveryTerms");
    CollapseView viewCollapse = ViewBindings.findChildViewById(rootView, R.id.viewCollapse);
    if (viewCollapse == null) throw new NullPointerException("Missing required view with ID: viewCollapse");
    // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
    return new DeliveryBinding((ConstraintLayout) rootView, deliverySelector, group, tvDeliveryTerms, viewCollapse);
  }
}
