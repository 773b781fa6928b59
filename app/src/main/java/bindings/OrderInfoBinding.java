/*
 * Binds the order info cell, which holds the receiver and address texts with their labels. It
 * inflates item_order_info and checks for each of the four text views in turn.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class OrderInfoBinding implements ViewBinding {
  /**
   * Private, unlike the text fields; callers reach the root through getRoot.
   */
  private final ConstraintLayout rootView;
  public final TextView tvAddress;
  public final TextView tvAddressLabel;
  public final TextView tvReceiver;
  public final TextView tvReceiverLabel;

  public OrderInfoBinding(ConstraintLayout rootView, TextView tvAddress, TextView tvAddressLabel, TextView tvReceiver, TextView tvReceiverLabel) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvReceiver = tvReceiver;
    this.tvReceiverLabel = tvReceiverLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrderInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static OrderInfoBinding bind(View rootView) {
    int id;
    // The first null lookup breaks here with id naming that view, so the thrown message points at
    // it. For example, a missing tvReceiver leaves tvReceiverLabel unsearched.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) break missingId;
      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) break missingId;
      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) break missingId;
      id = R.id.tvReceiverLabel;
      TextView tvReceiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverLabel == null) break missingId;
      // The root must be a ConstraintLayout for this cast to succeed.
      return new OrderInfoBinding((ConstraintLayout) rootView, tvAddress, tvAddressLabel, tvReceiver, tvReceiverLabel);
    }
    // Reached only when a lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
