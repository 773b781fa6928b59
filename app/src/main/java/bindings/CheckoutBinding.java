/*
 * Binds the checkout summary cell. inflate builds item_cell_checkout and hands it to bind, which
 * looks up each required child view by ID. It then either returns a binding holding them all or
 * throws an exception naming the first one that is absent. Callers reach the button, card icons
 * and price texts through the public fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melrovio.de.R;

public final class CheckoutBinding implements ViewBinding {
  /**
   * Public here, so callers may use the root directly as well as through getRoot.
   */
  public final ConstraintLayout rootView;
  public final MaterialButton btnCheckout;
  public final ImageView imgDSS;
  public final ImageView imgMasterCard;
  public final ImageView imgVisa;
  public final AppCompatTextView tvDelivery;
  public final AppCompatTextView tvDeliveryLabel;
  public final AppCompatTextView tvDiscount;
  public final AppCompatTextView tvDiscountLabel;
  public final AppCompatTextView tvItemCount;
  public final AppCompatTextView tvPrice;
  public final TextView tvTerms;
  public final AppCompatTextView tvTotal;
  public final AppCompatTextView tvTotalTitle;
  public final AppCompatTextView tvUpToFreeDelivery;

  /**
   * Stores the views as given, with no checks; bind is the path that checks for missing views.
   */
  public CheckoutBinding(ConstraintLayout rootView, MaterialButton btnCheckout, ImageView imgDSS, ImageView imgMasterCard, ImageView imgVisa, AppCompatTextView tvDelivery, AppCompatTextView tvDeliveryLabel, AppCompatTextView tvDiscount, AppCompatTextView tvDiscountLabel, AppCompatTextView tvItemCount, AppCompatTextView tvPrice, TextView tvTerms, AppCompatTextView tvTotal, AppCompatTextView tvTotalTitle, AppCompatTextView tvUpToFreeDelivery) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.imgDSS = imgDSS;
    this.imgMasterCard = imgMasterCard;
    this.imgVisa = imgVisa;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvItemCount = tvItemCount;
    this.tvPrice = tvPrice;
    this.tvTerms = tvTerms;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUpToFreeDelivery = tvUpToFreeDelivery;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters and
    // attaching is done by hand.
    View root = inflater.inflate(R.layout.item_cell_checkout, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static CheckoutBinding bind(View rootView) {
    // Updated before every lookup, so once a lookup fails it still holds the ID that failed.
    int id;
    // Any missing view breaks out of this labelled block and skips the return. For example, if
    // tvTerms is absent, lookups stop there and the later views are never searched.
    missingId: {
      id = R.id.btnCheckout;
      // findChildViewById searches the views under rootView, not rootView itself.
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) break missingId;
      id = R.id.imgDSS;
      ImageView imgDSS = ViewBindings.findChildViewById(rootView, id);
      if (imgDSS == null) break missingId;
      id = R.id.imgMasterCard;
      ImageView imgMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (imgMasterCard == null) break missingId;
      id = R.id.imgVisa;
      ImageView imgVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgVisa == null) break missingId;
      id = R.id.tvDelivery;
      AppCompatTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) break missingId;
      id = R.id.tvDeliveryLabel;
      AppCompatTextView tvDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel == null) break missingId;
      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) break missingId;
      id = R.id.tvDiscountLabel;
      AppCompatTextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) break missingId;
      id = R.id.tvItemCount;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) break missingId;
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) break missingId;
      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) break missingId;
      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) break missingId;
      id = R.id.tvTotalTitle;
      AppCompatTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) break missingId;
      id = R.id.tvUpToFreeDelivery;
      AppCompatTextView tvUpToFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvUpToFreeDelivery == null) break missingId;
      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CheckoutBinding((ConstraintLayout) rootView, btnCheckout, imgDSS, imgMasterCard, imgVisa, tvDelivery, tvDeliveryLabel, tvDiscount, tvDiscountLabel, tvItemCount, tvPrice, tvTerms, tvTotal, tvTotalTitle, tvUpToFreeDelivery);
    }
    // getResourceName yields the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in an exception, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
