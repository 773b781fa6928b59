/*
 * Binds the card payment cell under a ConstraintLayout root: a saved-card selector, edit texts for
 * card number, expiry month, expiry year and CVC, their input layouts, two brand images, labels,
 * Group widgets and a collapse view. inflate creates the cell from its layout and passes it to
 * bind. bind finds every required child in a fixed order and only then builds the binding. Each
 * field is final and checked on the way in, so callers can use any of them without null checks
 * once construction succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CardSelectorView;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

public final class PaymentCardBinding implements ViewBinding {
  /**
   * This root field is public, so callers can read it directly as well as through getRoot.
   */
  public final ConstraintLayout rootView;
  public final CardSelectorView cardSelector;
  public final WBTextInputEditText etCardNumber;
  public final WBTextInputEditText etValidCVC;
  public final WBTextInputEditText etValidMonth;
  public final WBTextInputEditText etValidYear;
  /**
   * group and groupNewCard are ConstraintLayout Group helpers. They draw nothing themselves and
   * apply their visibility to the views they reference, so toggling one shows or hides a whole set
   * of inputs at once.
   */
  public final Group group;
  public final Group groupNewCard;
  /**
   * groupOldCards is typed as a ConstraintLayout container, not a Group. Hiding it hides its own
   * children rather than a set of referenced views.
   */
  public final ConstraintLayout groupOldCards;
  public final ImageView imgMasterCard;
  public final ImageView imgVisa;
  public final ConstraintLayout layoutCVV;
  public final ConstraintLayout layoutCard;
  public final TextInputLayout tilCardNumber;
  public final TextInputLayout tilValidCVC;
  public final TextInputLayout tilValidMonth;
  public final TextInputLayout tilValidYear;
  public final TextView tvCVCLabel;
  public final TextView tvChoseCard;
  public final TextView tvDivider;
  public final TextView tvValidTo;
  public final CollapseView viewCollapse;

  /**
   * The constructor is public and stores its arguments as given, so only bind guarantees that none
   * are null. It takes twenty-two positional arguments, with runs of the same type: four edit
   * texts, four input layouts and four text views. Swapping two neighbours still compiles, so the
   * fields, this parameter list and the call in bind must stay in the same order.
   */
  public PaymentCardBinding(ConstraintLayout rootView, CardSelectorView cardSelector, WBTextInputEditText etCardNumber, WBTextInputEditText etValidCVC, WBTextInputEditText etValidMonth, WBTextInputEditText etValidYear, Group group, Group groupNewCard, ConstraintLayout groupOldCards, ImageView imgMasterCard, ImageView imgVisa, ConstraintLayout layoutCVV, ConstraintLayout layoutCard, TextInputLayout tilCardNumber, TextInputLayout tilValidCVC, TextInputLayout tilValidMonth, TextInputLayout tilValidYear, TextView tvCVCLabel, TextView tvChoseCard, TextView tvDivider, TextView tvValidTo, CollapseView viewCollapse) {
    this.rootView = rootView;
    this.cardSelector = cardSelector;
    this.etCardNumber = etCardNumber;
    this.etValidCVC = etValidCVC;
    this.etValidMonth = etValidMonth;
    this.etValidYear = etValidYear;
    this.group = group;
    this.groupNewCard = groupNewCard;
    this.groupOldCards = groupOldCards;
    this.imgMasterCard = imgMasterCard;
    this.imgVisa = imgVisa;
    this.layoutCVV = layoutCVV;
    this.layoutCard = layoutCard;
    this.tilCardNumber = tilCardNumber;
    this.tilValidCVC = tilValidCVC;
    this.tilValidMonth = tilValidMonth;
    this.tilValidYear = tilValidYear;
    this.tvCVCLabel = tvCVCLabel;
    this.tvChoseCard = tvChoseCard;
    this.tvDivider = tvDivider;
    this.tvValidTo = tvValidTo;
    this.viewCollapse = viewCollapse;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cell is inflated detached and added by hand when asked, so the returned root is the
    // cell, never the parent. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_cell_card, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookups run in field order, and each throws as soon as its view is absent. The message names
   * only the first missing view, using the field's bare name. For example, a layout lacking both
   * tvDivider and tvValidTo reports only tvDivider.
   */
  public static PaymentCardBinding bind(View rootView) {
    // findChildViewById searches below rootView, not rootView itself. The result is cast to the
    // declared type by inference, so a view of another class under this id fails with
    // ClassCastException.
    CardSelectorView cardSelector = ViewBindings.findChildViewById(rootView, R.id.cardSelector);
    if (cardSelector == null) throw new NullPointerException("Missing required view with ID: cardSelector");
    WBTextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, R.id.etCardNumber);
    if (etCardNumber == null) throw new NullPointerException("Missing required view with ID: etCardNumber");
    WBTextInputEditText etValidCVC = ViewBindings.findChildViewById(rootView, R.id.etValidCVC);
    if (etValidCVC == null) throw new NullPointerException("Missing required view with ID: etValidCVC");
    WBTextInputEditText etValidMonth = ViewBindings.findChildViewById(rootView, R.id.etValidMonth);
    if (etValidMonth == null) throw new NullPointerException("Missing required view with ID: etValidMonth");
    WBTextInputEditText etValidYear = ViewBindings.findChildViewById(rootView, R.id.etValidYear);
    if (etValidYear == null) throw new NullPointerException("Missing required view with ID: etValidYear");
    Group group = ViewBindings.findChildViewById(rootView, R.id.group);
    if (group == null) throw new NullPointerException("Missing required view with ID: group");
    Group groupNewCard = ViewBindings.findChildViewById(rootView, R.id.groupNewCard);
    if (groupNewCard == null) throw new NullPointerException("Missing required view with ID: groupNewCard");
    ConstraintLayout groupOldCards = ViewBindings.findChildViewById(rootView, R.id.groupOldCards);
    if (groupOldCards == null) throw new NullPointerException("Missing required view with ID: groupOldCards");
    ImageView imgMasterCard = ViewBindings.findChildViewById(rootView, R.id.imgMasterCard);
    if (imgMasterCard == null) throw new NullPointerException("Missing required view with ID: imgMasterCard");
    ImageView imgVisa = ViewBindings.findChildViewById(rootView, R.id.imgVisa);
    if (imgVisa == null) throw new NullPointerException("Missing required view with ID: imgVisa");
    ConstraintLayout layoutCVV = ViewBindings.findChildViewById(rootView, R.id.layoutCVV);
    if (layoutCVV == null) throw new NullPointerException("Missing required view with ID: layoutCVV");
    ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, R.id.layoutCard);
    if (layoutCard == null) throw new NullPointerException("Missing required view with ID: layoutCard");
    TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, R.id.tilCardNumber);
    if (tilCardNumber == null) throw new NullPointerException("Missing required view with ID: tilCardNumber");
    TextInputLayout tilValidCVC = ViewBindings.findChildViewById(rootView, R.id.tilValidCVC);
    if (tilValidCVC == null) throw new NullPointerException("Missing required view with ID: tilValidCVC");
    TextInputLayout tilValidMonth = ViewBindings.findChildViewById(rootView, R.id.tilValidMonth);
    if (tilValidMonth == null) throw new NullPointerException("Missing required view with ID: tilValidMonth");
    TextInputLayout tilValidYear = ViewBindings.findChildViewById(rootView, R.id.tilValidYear);
    if (tilValidYear == null) throw new NullPointerException("Missing required view with ID: tilValidYear");
    TextView tvCVCLabel = ViewBindings.findChildViewById(rootView, R.id.tvCVCLabel);
    if (tvCVCLabel == null) throw new NullPointerException("Missing required view with ID: tvCVCLabel");
    TextView tvChoseCard = ViewBindings.findChildViewById(rootView, R.id.tvChoseCard);
    if (tvChoseCard == null) throw new NullPointerException("Missing required view with ID: tvChoseCard");
    TextView tvDivider = ViewBindings.findChildViewById(rootView, R.id.tvDivider);
    if (tvDivider == null) throw new NullPointerException("Missing required view with ID: tvDivider");
    TextView tvValidTo = ViewBindings.findChildViewById(rootView, R.id.tvValidTo);
    if (tvValidTo == null) throw new NullPointerException("Missing required view with ID: tvValidTo");
    CollapseView viewCollapse = ViewBindings.findChildViewById(rootView, R.id.viewCollapse);
    if (viewCollapse == null) throw new NullPointerException("Missing required view with ID: viewCollapse");
    // The cell's root must be a ConstraintLayout, or this cast throws.
    return new PaymentCardBinding((ConstraintLayout) rootView, cardSelector, etCardNumber, etValidCVC, etValidMonth, etValidYear, group, groupNewCard, groupOldCards, imgMasterCard, imgVisa, layoutCVV, layoutCard, tilCardNumber, tilValidCVC, tilValidMonth, tilValidYear, tvCVCLabel, tvChoseCard, tvDivider, tvValidTo, viewCollapse);
  }
}
