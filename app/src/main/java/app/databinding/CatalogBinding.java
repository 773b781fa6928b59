/*
 * Binds the receiver form layout, item_cell_receiver: four edit texts for name, surname, phone and
 * email, their TextInputLayouts, a Group and a CollapseView. inflate builds the tree and bind
 * resolves every child by id, throwing on the first one absent, so no binding exists with a null
 * field. All fields are public and final.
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

public final class CatalogBinding implements ViewBinding {
  /**
   * Public like the views, so callers may use rootView directly instead of getRoot.
   */
  public final ConstraintLayout rootView;
  public final WBTextInputEditText etEmail;
  public final WBTextInputEditText etName;
  public final WBTextInputEditText etPhoneNumber;
  public final WBTextInputEditText etSurName;
  public final Group group;
  public final TextInputLayout tilEmail;
  public final TextInputLayout tilName;
  public final TextInputLayout tilPhoneNumber;
  public final TextInputLayout tilSurName;
  public final CollapseView viewCollapse;

  public CatalogBinding(ConstraintLayout rootView, WBTextInputEditText etEmail, WBTextInputEditText etName, WBTextInputEditText etPhoneNumber, WBTextInputEditText etSurName, Group group, TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilPhoneNumber, TextInputLayout tilSurName, CollapseView viewCollapse) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSurName = etSurName;
    this.group = group;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilSurName = tilSurName;
    this.viewCollapse = viewCollapse;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the row root itself; with true it would return the parent
    // instead, so attaching is done separately.
    View root = inflater.inflate(R.layout.item_cell_receiver, parent, false);
    // A true attachToParent needs a non-null parent; the root is added as the parent's last child.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Works on any view tree inflated from item_cell_receiver; the lookups search rootView's
   * descendants, not the root itself.
   */
  public static CatalogBinding bind(View rootView) {
    WBTextInputEditText etEmail = ViewBindings.findChildViewById(rootView, R.id.etEmail);
    // Lookups go in field order and stop at the first absent view. The message carries the field
    // name as written here, such as etEmail, not a resource name.
    if (etEmail == null) throw new NullPointerException("Missing required view with ID: etEmail");
    WBTextInputEditText etName = ViewBindings.findChildViewById(rootView, R.id.etName);
    if (etName == null) throw new NullPointerException("Missing required view with ID: etName");
    WBTextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.etPhoneNumber);
    if (etPhoneNumber == null) throw new NullPointerException("Missing required view with ID: etPhoneNumber");
    WBTextInputEditText etSurName = ViewBindings.findChildViewById(rootView, R.id.etSurName);
    if (etSurName == null) throw new NullPointerException("Missing required view with ID: etSurName");
    Group group = ViewBindings.findChildViewById(rootView, R.id.group);
    if (group == null) throw new NullPointerException("Missing required view with ID: group");
    TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, R.id.tilEmail);
    if (tilEmail == null) throw new NullPointerException("Missing required view with ID: tilEmail");
    TextInputLayout tilName = ViewBindings.findChildViewById(rootView, R.id.tilName);
    if (tilName == null) throw new NullPointerException("Missing required view with ID: tilName");
    TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tilPhoneNumber);
    if (tilPhoneNumber == null) throw new NullPointerException("Missing required view with ID: tilPhoneNumber");
    TextInputLayout tilSurName = ViewBindings.findChildViewById(rootView, R.id.tilSurName);
    if (tilSurName == null) throw new NullPointerException("Missing required view with ID: tilSurName");
    CollapseView viewCollapse = ViewBindings.findChildViewById(rootView, R.id.viewCollapse);
    if (viewCollapse == null) throw new NullPointerException("Missing required view with ID: viewCollapse");
    // Every argument is non-null by now; the cast assumes the root is a ConstraintLayout and
    // throws ClassCastException otherwise.
    return new CatalogBinding((ConstraintLayout) rootView, etEmail, etName, etPhoneNumber, etSurName, group, tilEmail, tilName, tilPhoneNumber, tilSurName, viewCollapse);
  }
}
