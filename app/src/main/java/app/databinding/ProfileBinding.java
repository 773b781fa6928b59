/*
 * Binds an order cell: a CardView root holding a nested RecyclerView plus address, price and time
 * labels. inflate builds the cell, and bind finds the four children before constructing, throwing
 * on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class ProfileBinding implements ViewBinding {
  private final CardView rootView;
  public final CardView card;
  public final RecyclerView recyclerView;
  public final TextView addressView;
  public final TextView priceView;
  public final TextView timeView;

  public ProfileBinding(CardView rootView, RecyclerView recyclerView, TextView addressView, TextView priceView, TextView timeView) {
    this.rootView = rootView;
    // card is the root CardView itself, not a separate child, so card and getRoot return the same
    // object.
    this.card = rootView;
    this.recyclerView = recyclerView;
    this.addressView = addressView;
    this.priceView = priceView;
    this.timeView = timeView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_order, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // The field names differ from the layout ids: addressView, priceView and timeView are found
      // under tvAddress, tvPrice and tvTime. An error message names the id, such as tvPrice.
      id = R.id.tvAddress;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) break missingId;
      id = R.id.tvPrice;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) break missingId;
      id = R.id.tvTime;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) break missingId;
      // The root must be a CardView. The public constructor, unlike bind, accepts any views
      // without checking them.
      return new ProfileBinding((CardView) rootView, recyclerView, addressView, priceView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
