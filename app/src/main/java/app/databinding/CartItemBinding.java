/*
 * Binds the cart row layout, item_cell_cart_new, to its eight child views: btnFavorite, a
 * CountView, an image and five texts. rootView is private and reachable only through getRoot. bind
 * needs every view, and the full resource name of a missing one goes into the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CountView;

public final class CartItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView btnFavorite;
  public final CountView countView;
  public final ImageView imageView;
  public final TextView tvColor;
  public final TextView tvOldPrice;
  public final TextView tvPrice;
  public final TextView tvSize;
  public final TextView tvTitle;

  public CartItemBinding(ConstraintLayout rootView, TextView btnFavorite, CountView countView, ImageView imageView, TextView tvColor, TextView tvOldPrice, TextView tvPrice, TextView tvSize, TextView tvTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.countView = countView;
    this.imageView = imageView;
    this.tvColor = tvColor;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root stays the row itself. The next line attaches it by hand
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cell_cart_new, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static CartItemBinding bind(View rootView) {
    int id;
    // A labeled block: each lookup stores its id first, so a break leaves id naming the view that
    // was not found and skips the constructor call.
    missingId: {
      id = R.id.btnFavorite;
      TextView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) break missingId;
      id = R.id.countView;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) break missingId;
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) break missingId;
      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) break missingId;
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) break missingId;
      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // Reached only when all eight lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new CartItemBinding((ConstraintLayout) rootView, btnFavorite, countView, imageView, tvColor, tvOldPrice, tvPrice, tvSize, tvTitle);
    }
    // getResourceName gives the package:type/name form, so a missing tvSize is reported as
    // <package>:id/tvSize rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
