/*
 * Binds the address form layout, item_cell_address, to typed fields: five edit texts, their five
 * TextInputLayouts, a Group and a CollapseView. inflate creates the view tree and hands it to
 * bind, which looks up every child by id and throws as soon as one is absent. A binding that
 * exists therefore always has all its views. Every field, rootView included, is public and final
 * and set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

public final class AddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final WBTextInputEditText etAddress;
  public final WBTextInputEditText etCity;
  public final WBTextInputEditText etCountry;
  public final WBTextInputEditText etPostal;
  public final WBTextInputEditText etRegion;
  public final Group group;
  public final TextInputLayout tilAddress;
  public final TextInputLayout tilCity;
  public final TextInputLayout tilCountry;
  public final TextInputLayout tilPostal;
  public final TextInputLayout tilRegion;
  public final CollapseView viewCollapse;

  public AddressBinding(ConstraintLayout rootView, WBTextInputEditText etAddress, WBTextInputEditText etCity, WBTextInputEditText etCountry, WBTextInputEditText etPostal, WBTextInputEditText etRegion, Group group, TextInputLayout tilAddress, TextInputLayout tilCity, TextInputLayout tilCountry, TextInputLayout tilPostal, TextInputLayout tilRegion, CollapseView viewCollapse) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etPostal = etPostal;
    this.etRegion = etRegion;
    this.group = group;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilPostal = tilPostal;
    this.tilRegion = tilRegion;
    this.viewCollapse = viewCollapse;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Pass attachToParent as true only with a non-null parent, since parent.addView is then called
   * on it.
   */
  public static AddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout params. Any attaching is done
    // by hand afterwards, which keeps the returned root the layout's own ConstraintLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_cell_address, parent, false);
    // The root joins the parent as its last child.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static AddressBinding bind(View rootView) {
    WBTextInputEditText etAddress = ViewBindings.findChildViewById(rootView, R.id.etAddress);
    // The checks run in field order, so when several views are missing the message names only the
    // first, such as etAddress.
    if (etAddress == null) throw new NullPointerException("Missing required view with ID: etAddress");
    WBTextInputEditText etCity = ViewBindings.findChildViewById(rootView, R.id.etCity);
    if (etCity == null) throw new NullPointerException("Missing required view with ID: etCity");
    WBTextInputEditText etCountry = ViewBindings.findChildViewById(rootView, R.id.etCountry);
    if (etCountry == null) throw new NullPointerException("Missing required view with ID: etCountry");
    WBTextInputEditText etPostal = ViewBindings.findChildViewById(rootView, R.id.etPostal);
    if (etPostal == null) throw new NullPointerException("Missing required view with ID: etPostal");
    WBTextInputEditText etRegion = ViewBindings.findChildViewById(rootView, R.id.etRegion);
    if (etRegion == null) throw new NullPointerException("Missing required view with ID: etRegion");
    Group group = ViewBindings.findChildViewById(rootView, R.id.group);
    if (group == null) throw new NullPointerException("Missing required view with ID: group");
    TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, R.id.tilAddress);
    if (tilAddress == null) throw new NullPointerException("Missing required view with ID: tilAddress");
    TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, R.id.tilCity);
    if (tilCity == null) throw new NullPointerException("Missing required view with ID: tilCity");
    TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, R.id.tilCountry);
    if (tilCountry == null) throw new NullPointerException("Missing required view with ID: tilCountry");
    TextInputLayout tilPostal = ViewBindings.findChildViewById(rootView, R.id.tilPostal);
    if (tilPostal == null) throw new NullPointerException("Missing required view with ID: tilPostal");
    TextInputLayout tilRegion = ViewBindings.findChildViewById(rootView, R.id.tilRegion);
    if (tilRegion == null) throw new NullPointerException("Missing required view with ID: tilRegion");
    CollapseView viewCollapse = ViewBindings.findChildViewById(rootView, R.id.viewCollapse);
    if (viewCollapse == null) throw new NullPointerException("Missing required view with ID: viewCollapse");
    // The cast assumes the root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new AddressBinding((ConstraintLayout) rootView, etAddress, etCity, etCountry, etPostal, etRegion, group, tilAddress, tilCity, tilCountry, tilPostal, tilRegion, viewCollapse);
  }
}
