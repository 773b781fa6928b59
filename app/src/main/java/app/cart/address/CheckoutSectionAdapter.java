/*
 * Wraps one checkout section (address, payment card or delivery) as a bindable list entry that
 * builds and fills its own cell. The constructor used fixes viewType, and getViewType,
 * createViewHolder and bindViewHolder all switch on that one field, so any new section kind must
 * be added to all three switches. createViewHolder inflates the section's layout and resolves
 * every required child into a binding, failing fast if one is absent. bindViewHolder then copies
 * the item's values into the holder and views and wires watchers, focus, key and collapse
 * callbacks. Validation state is applied last, and user edits travel back through handler objects
 * that hold both the holder and the item.
 */
package app.cart.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CardSelectorView;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.DeliveryCompanySelectorView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

import app.cart.DeliveryOption;
import app.cart.TaggedClickListener;
import app.cart.UIAddress;
import app.cart.UIAddressError;
import app.cart.UICard;
import app.cart.UiCardError;
import app.cart.UiDeliveryCompany;
import app.cart.UiDeliveryInfo;
import app.checkout.Country;
import app.checkout.UsaStateMap;
import app.config.SpacingTextWatcher;
import app.databinding.AddressBinding;
import app.databinding.DeliveryBinding;
import app.databinding.PaymentCardBinding;
import app.ui.ClickListener;
import app.ui.decoration.BindableItem;
import app.ui.decoration.ItemActionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CheckoutSectionAdapter extends BindableItem {
    // 0 = address cell, 1 = card cell, otherwise delivery cell
    public final int viewType;

    /**
     * Address section: value 0 selects the address branch in every switch, and this.item is later
     * cast to AddressItem there.
     */
    public CheckoutSectionAdapter(AddressItem addressItem) {
        super(addressItem);
        this.viewType = 0;
    }

    /**
     * Card section: value 1 selects the card branch, where this.item is cast to CardItem.
     */
    public CheckoutSectionAdapter(CardItem cardItem) {
        super(cardItem);
        this.viewType = 1;
    }

    /**
     * Delivery section: every switch reaches it through its default branch, so any value other
     * than 0 or 1 is also handled as delivery.
     */
    public CheckoutSectionAdapter(DeliveryItem deliveryItem) {
        super(deliveryItem);
        this.viewType = 2;
    }

    /**
     * Returns the integer the list uses to tell cell kinds apart. The address and card cells
     * return id constants, while the delivery cell returns its layout constant.
     */
    @Override
    public int getViewType() {
        switch (this.viewType) {
            case 0:
                return R.id.item_cell_address;
            case 1:
                return R.id.item_cell_card;
            default:
                return R.layout.item_cell_delivery;
        }
    }

    /**
     * Inflates the layout for the current viewType and looks up each child that the binding needs,
     * in a fixed order. Before each lookup the missing-id variable is set to the id about to be
     * searched. If any lookup returns null, the nested checks fall through to a
     * NullPointerException that names exactly that view. For example, a layout without etCity
     * passes the etAddress check, sets the variable to R.id.etCity, fails that lookup and reports
     * the etCity resource name.
     */
    @Override // app.ui.decoration.BindableItem
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                // The parent is passed only to supply layout params, with attachToRoot false,
                // because the RecyclerView attaches the view itself when it lays out the holder.
                View addressView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_address, viewGroup, false);
                // This variable always holds the id of the lookup in progress, so the exception
                // below can report which view was absent.
                int addressMissingId = R.id.etAddress;
                WBTextInputEditText addressInput = (WBTextInputEditText) ViewBindings.findChildViewById(addressView, R.id.etAddress);
                if (addressInput != null) {
                    addressMissingId = R.id.etCity;
                    WBTextInputEditText cityInput = (WBTextInputEditText) ViewBindings.findChildViewById(addressView, R.id.etCity);
                    if (cityInput != null) {
                        addressMissingId = R.id.etCountry;
                        WBTextInputEditText countryInput = (WBTextInputEditText) ViewBindings.findChildViewById(addressView, R.id.etCountry);
                        if (countryInput != null) {
                            addressMissingId = R.id.etPostal;
                            WBTextInputEditText postalInput = (WBTextInputEditText) ViewBindings.findChildViewById(addressView, R.id.etPostal);
                            if (postalInput != null) {
                                addressMissingId = R.id.etRegion;
                                WBTextInputEditText regionInput = (WBTextInputEditText) ViewBindings.findChildViewById(addressView, R.id.etRegion);
                                if (regionInput != null) {
                                    addressMissingId = R.id.group;
                                    Group addressGroup = (Group) ViewBindings.findChildViewById(addressView, R.id.group);
                                    if (addressGroup != null) {
                                        addressMissingId = R.id.tilAddress;
                                        TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(addressView, R.id.tilAddress);
                                        if (addressLayout != null) {
                                            addressMissingId = R.id.tilCity;
                                            TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(addressView, R.id.tilCity);
                                            if (cityLayout != null) {
                                                addressMissingId = R.id.tilCountry;
                                                TextInputLayout countryLayout = (TextInputLayout) ViewBindings.findChildViewById(addressView, R.id.tilCountry);
                                                if (countryLayout != null) {
                                                    addressMissingId = R.id.tilPostal;
                                                    TextInputLayout postalLayout = (TextInputLayout) ViewBindings.findChildViewById(addressView, R.id.tilPostal);
                                                    if (postalLayout != null) {
                                                        addressMissingId = R.id.tilRegion;
                                                        TextInputLayout regionLayout = (TextInputLayout) ViewBindings.findChildViewById(addressView, R.id.tilRegion);
                                                        if (regionLayout != null) {
                                                            addressMissingId = R.id.viewCollapse;
                                                            CollapseView addressCollapse = (CollapseView) ViewBindings.findChildViewById(addressView, R.id.viewCollapse);
                                                            if (addressCollapse != null) {
                                                                // This is reached only when all twelve children were
                                                                // found. The root is cast to ConstraintLayout, so
                                                                // the layout's root element must be one, or this
                                                                // throws ClassCastException instead.
                                                                return new AddressViewHolder(new AddressBinding((ConstraintLayout) addressView, addressInput, cityInput, countryInput, postalInput, regionInput, addressGroup, addressLayout, cityLayout, countryLayout, postalLayout, regionLayout, addressCollapse));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup in the address branch ends here. getResourceName turns the
                // last assigned id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(addressView.getResources().getResourceName(addressMissingId)));
            case 1:
                // The card cell follows the same lookup-then-throw pattern, with twenty-one
                // children checked in order.
                View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_card, viewGroup, false);
                int cardMissingId = R.id.cardSelector;
                CardSelectorView cardSelector = (CardSelectorView) ViewBindings.findChildViewById(cardView, R.id.cardSelector);
                if (cardSelector != null) {
                    cardMissingId = R.id.etCardNumber;
                    WBTextInputEditText cardNumberInput = (WBTextInputEditText) ViewBindings.findChildViewById(cardView, R.id.etCardNumber);
                    if (cardNumberInput != null) {
                        cardMissingId = R.id.etValidCVC;
                        WBTextInputEditText cvcInput = (WBTextInputEditText) ViewBindings.findChildViewById(cardView, R.id.etValidCVC);
                        if (cvcInput != null) {
                            cardMissingId = R.id.etValidMonth;
                            WBTextInputEditText monthInput = (WBTextInputEditText) ViewBindings.findChildViewById(cardView, R.id.etValidMonth);
                            if (monthInput != null) {
                                cardMissingId = R.id.etValidYear;
                                WBTextInputEditText yearInput = (WBTextInputEditText) ViewBindings.findChildViewById(cardView, R.id.etValidYear);
                                if (yearInput != null) {
                                    cardMissingId = R.id.group;
                                    Group cardGroup = (Group) ViewBindings.findChildViewById(cardView, R.id.group);
                                    if (cardGroup != null) {
                                        cardMissingId = R.id.groupNewCard;
                                        Group newCardGroup = (Group) ViewBindings.findChildViewById(cardView, R.id.groupNewCard);
                                        if (newCardGroup != null) {
                                            cardMissingId = R.id.groupOldCards;
                                            // groupOldCards is cast to ConstraintLayout rather
                                            // than Group, so the layout must declare it that way.
                                            // A different view type would fail with
                                            // ClassCastException, not the missing-view message.
                                            ConstraintLayout oldCardsLayout = (ConstraintLayout) ViewBindings.findChildViewById(cardView, R.id.groupOldCards);
                                            if (oldCardsLayout != null) {
                                                cardMissingId = R.id.imgMasterCard;
                                                ImageView masterCardImage = (ImageView) ViewBindings.findChildViewById(cardView, R.id.imgMasterCard);
                                                if (masterCardImage != null) {
                                                    cardMissingId = R.id.imgVisa;
                                                    ImageView visaImage = (ImageView) ViewBindings.findChildViewById(cardView, R.id.imgVisa);
                                                    if (visaImage != null) {
                                                        cardMissingId = R.id.layoutCVV;
                                                        ConstraintLayout cvvLayout = (ConstraintLayout) ViewBindings.findChildViewById(cardView, R.id.layoutCVV);
                                                        if (cvvLayout != null) {
                                                            cardMissingId = R.id.layoutCard;
                                                            ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(cardView, R.id.layoutCard);
                                                            if (cardLayout != null) {
                                                                cardMissingId = R.id.tilCardNumber;
                                                                TextInputLayout cardNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(cardView, R.id.tilCardNumber);
                                                                if (cardNumberLayout != null) {
                                                                    cardMissingId = R.id.tilValidCVC;
                                                                    TextInputLayout cvcLayout = (TextInputLayout) ViewBindings.findChildViewById(cardView, R.id.tilValidCVC);
                                                                    if (cvcLayout != null) {
                                                                        cardMissingId = R.id.tilValidMonth;
                                                                        TextInputLayout monthLayout = (TextInputLayout) ViewBindings.findChildViewById(cardView, R.id.tilValidMonth);
                                                                        if (monthLayout != null) {
                                                                            cardMissingId = R.id.tilValidYear;
                                                                            TextInputLayout yearLayout = (TextInputLayout) ViewBindings.findChildViewById(cardView, R.id.tilValidYear);
                                                                            if (yearLayout != null) {
                                                                                cardMissingId = R.id.tvCVCLabel;
                                                                                TextView cvcLabel = (TextView) ViewBindings.findChildViewById(cardView, R.id.tvCVCLabel);
                                                                                if (cvcLabel != null) {
                                                                                    cardMissingId = R.id.tvChoseCard;
                                                                                    TextView choseCardLabel = (TextView) ViewBindings.findChildViewById(cardView, R.id.tvChoseCard);
                                                                                    if (choseCardLabel != null) {
                                                                                        cardMissingId = R.id.tvDivider;
                                                                                        TextView dividerView = (TextView) ViewBindings.findChildViewById(cardView, R.id.tvDivider);
                                                                                        if (dividerView != null) {
                                                                                            cardMissingId = R.id.tvValidTo;
                                                                                            TextView validToLabel = (TextView) ViewBindings.findChildViewById(cardView, R.id.tvValidTo);
                                                                                            if (validToLabel != null) {
                                                                                                cardMissingId = R.id.viewCollapse;
                                                                                                CollapseView cardCollapse = (CollapseView) ViewBindings.findChildViewById(cardView, R.id.viewCollapse);
                                                                                                if (cardCollapse != null) {
                                                                                                    // This runs only after every card child was found.
                                                                                                    // The binding receives them in the same order as the
                                                                                                    // lookups.
                                                                                                    return new CardViewHolder(new PaymentCardBinding((ConstraintLayout) cardView, cardSelector, cardNumberInput, cvcInput, monthInput, yearInput, cardGroup, newCardGroup, oldCardsLayout, masterCardImage, visaImage, cvvLayout, cardLayout, cardNumberLayout, cvcLayout, monthLayout, yearLayout, cvcLabel, choseCardLabel, dividerView, validToLabel, cardCollapse));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A missing card child ends here and is named by the last id assigned to
                // cardMissingId.
                throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(cardMissingId)));
            default:
                // The delivery cell needs only four children: the company selector, a group, the
                // terms text and the collapse view.
                View deliveryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_delivery, viewGroup, false);
                int deliveryMissingId = R.id.deliverySelector;
                DeliveryCompanySelectorView deliverySelector = (DeliveryCompanySelectorView) ViewBindings.findChildViewById(deliveryView, R.id.deliverySelector);
                if (deliverySelector != null) {
                    deliveryMissingId = R.id.group;
                    Group deliveryGroup = (Group) ViewBindings.findChildViewById(deliveryView, R.id.group);
                    if (deliveryGroup != null) {
                        deliveryMissingId = R.id.tvDeliveryTerms;
                        AppCompatTextView termsView = (AppCompatTextView) ViewBindings.findChildViewById(deliveryView, R.id.tvDeliveryTerms);
                        if (termsView != null) {
                            deliveryMissingId = R.id.viewCollapse;
                            CollapseView deliveryCollapse = (CollapseView) ViewBindings.findChildViewById(deliveryView, R.id.viewCollapse);
                            if (deliveryCollapse != null) {
                                return new DeliveryViewHolder(new DeliveryBinding((ConstraintLayout) deliveryView, deliverySelector, deliveryGroup, termsView, deliveryCollapse));
                            }
                        }
                    }
                }
                // A missing delivery child is reported the same way as in the other two branches.
                throw new NullPointerException("Missing required view with ID: ".concat(deliveryView.getResources().getResourceName(deliveryMissingId)));
        }
    }

    /**
     * Fills a holder made by createViewHolder with this.item. Each branch first checks the
     * holder's class and returns without doing anything when it does not match. The item is cast
     * to the class that belongs to viewType, which the constructors keep consistent. Watchers and
     * listeners are created again on every bind, each holding this item, so a recycled holder then
     * reports to the newly bound item.
     */
    @Override // app.ui.decoration.BindableItem
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ItemActionListener itemActionListener) {
        switch (this.viewType) {
            case 0:
                if (viewHolder instanceof AddressViewHolder) {
                    AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
                    AddressItem addressItem = (AddressItem) this.item;
                    Intrinsics.checkNotNullParameter(addressItem, "item");
                    // The section starts collapsed only when the stored flag is set and the errors
                    // report valid. For example, isCollapsed true with an invalid city field
                    // leaves it expanded, so the errors stay visible.
                    boolean isCollapsed = addressItem.address.isCollapsed && addressItem.errors.isValid();
                    boolean isUsa = addressItem.address.country == Country.USA;
                    addressViewHolder.regionValue = addressItem.address.region;
                    UIAddressError addressError = addressItem.errors;
                    // Each of these four holder flags stores the negation of the isValid field of
                    // the named check result.
                    addressViewHolder.addressValid = !addressError.isAddressCorrect.isValid;
                    addressViewHolder.cityValid = !addressError.isCityCorrect.isValid;
                    addressViewHolder.regionValid = !addressError.isRegionCorrect.isValid;
                    addressViewHolder.postalValid = !addressError.isZipCorrect.isValid;
                    addressViewHolder.collapseView.setCollapsed(isCollapsed);
                    // Each editable address field gets a FieldTextWatcher that wraps a handler
                    // holding the holder and the item. The watcher is handed to the field's
                    // AddressFocusListener rather than added to the field here. The last
                    // constructor argument differs per field: 3 for address, 0 for city, 1 for
                    // region and 2 for postal.
                    FieldTextWatcher addressWatcher = new FieldTextWatcher(new CityChangeHandler(addressViewHolder, addressItem));
                    EditText addressInput = addressViewHolder.addressInput;
                    UIAddress address = addressItem.address;
                    addressInput.setText(address.address);
                    addressViewHolder.addressInput.setOnFocusChangeListener(new AddressFocusListener(addressViewHolder, addressWatcher, addressItem, 3));
                    // Chains the address field to the city field through the collapse view by
                    // passing the city layout and input as the next target.
                    CollapseBindingsKt.setupCollapseOnKey(addressViewHolder.addressInput, addressViewHolder.collapseView, addressViewHolder.cityLayout, addressViewHolder.cityInput);
                    // In the USA the region field is a state picker, so the city field moves on to the postal field
                    TextInputLayout nextLayout = isUsa ? addressViewHolder.postalLayout : addressViewHolder.regionLayout;
                    WBTextInputEditText nextInput = isUsa ? addressViewHolder.postalInput : addressViewHolder.regionInput;
                    FieldTextWatcher cityWatcher = new FieldTextWatcher(new CountryChangeHandler(addressViewHolder, addressItem));
                    addressViewHolder.cityInput.setText(addressItem.address.city);
                    addressViewHolder.cityInput.setOnFocusChangeListener(new AddressFocusListener(addressViewHolder, cityWatcher, addressItem, 0));
                    // The city field's next target depends on the country: postal for the USA,
                    // region otherwise.
                    CollapseBindingsKt.setupCollapseOnKey(addressViewHolder.cityInput, addressViewHolder.collapseView, nextLayout, nextInput);
                    if (isUsa) {
                        new UsaStateMap();
                        Objects.requireNonNull(UsaStateMap.Companion);
                        // The same state map drives both the displayed name below and the click
                        // handler, so both read the same entries.
                        Map map = UsaStateMap.Companion.getUsaStates();
                        String region = addressItem.address.region;
                        // The stored region is the key into the state map. The field shows the
                        // mapped name, while regionValue keeps the raw region value.
                        String stateName = (String) map.get(region);
                        // A region that has no entry in the map leaves the field blank rather than
                        // showing the raw stored value.
                        if (stateName == null) {
                            stateName = "";
                        }
                        addressViewHolder.regionValue = region;
                        // For the USA the region field becomes a picker. It is non-focusable with
                        // a hidden cursor, so no keyboard opens, and it is clickable with the
                        // state hint. Clicks go to TaggedClickListener, which receives the holder,
                        // the map and the item.
                        addressViewHolder.regionLayout.setHint(addressViewHolder.regionInput.getContext().getString(R.string.state));
                        EditText regionInput = addressViewHolder.regionInput;
                        regionInput.setFocusable(false);
                        regionInput.setCursorVisible(false);
                        regionInput.setClickable(true);
                        regionInput.setText(stateName);
                        regionInput.setOnClickListener(new TaggedClickListener(addressViewHolder, map, addressItem));
                    } else {
                        addressViewHolder.regionValue = address.region;
                        addressViewHolder.regionInput.setText(address.region);
                        FieldTextWatcher regionWatcher = new FieldTextWatcher(new AddressChangeHandler(addressViewHolder, addressItem));
                        addressViewHolder.regionInput.setOnFocusChangeListener(new AddressFocusListener(addressViewHolder, regionWatcher, addressItem, 1));
                        CollapseBindingsKt.setupCollapseOnKey(addressViewHolder.regionInput, addressViewHolder.collapseView, addressViewHolder.postalLayout, addressViewHolder.postalInput);
                    }
                    // Postal is the last field in the address chain, so no next target is set up
                    // for it.
                    FieldTextWatcher postalWatcher = new FieldTextWatcher(new PostalChangeHandler(addressViewHolder, addressItem));
                    addressViewHolder.postalInput.setText(addressItem.address.zip);
                    addressViewHolder.postalInput.setOnFocusChangeListener(new AddressFocusListener(addressViewHolder, postalWatcher, addressItem, 2));
                    // The country is shown from the enum's string resource and gets no watcher or
                    // focus listener in this method.
                    addressViewHolder.countryInput.setText(addressItem.address.country.getNameResId());
                    addressViewHolder.updateSummary(addressItem);
                    // ItemChangeHandler receives both the holder and the item, so collapsing or
                    // expanding the section can act on this item's data.
                    addressViewHolder.collapseView.setOnCollapseCallback(new ItemChangeHandler(addressViewHolder, addressItem));
                    UIAddressError errors = addressItem.errors;
                    // Validation display runs after every field's text has been set. The region
                    // result is shown on the region field in both the USA and the free-text forms.
                    addressViewHolder.showValidation(errors.isAddressCorrect, addressViewHolder.addressInput, addressViewHolder.addressLayout);
                    addressViewHolder.showValidation(errors.isCityCorrect, addressViewHolder.cityInput, addressViewHolder.cityLayout);
                    addressViewHolder.showValidation(errors.isRegionCorrect, addressViewHolder.regionInput, addressViewHolder.regionLayout);
                    addressViewHolder.showValidation(errors.isZipCorrect, addressViewHolder.postalInput, addressViewHolder.postalLayout);
                    return;
                }
                return;
            case 1:
                if (viewHolder instanceof CardViewHolder) {
                    CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                    CardItem cardItem = (CardItem) this.item;
                    Intrinsics.checkNotNullParameter(cardItem, "item");
                    // cardItem.listener holds the card's error results. As with the address, the
                    // section starts collapsed only when the stored flag is set and every card
                    // check passes.
                    boolean cardCollapsed = cardItem.card.isCollapsed && cardItem.listener.isValid();
                    UiCardError cardError = cardItem.listener;
                    cardViewHolder.monthValid = !cardError.isCardNumberCorrect.isValid;
                    cardViewHolder.yearValid = !cardError.isMonthCorrect.isValid;
                    cardViewHolder.cvcValid = !cardError.isYearCorrect.isValid;
                    cardViewHolder.expanded = !cardError.isCVVCodeCorrect.isValid;
                    cardViewHolder.collapseView.setCollapsed(cardCollapsed);
                    CardSelectorView selectorView = cardViewHolder.cardSelector;
                    UICard card = cardItem.card;
                    List<DeliveryOption> cards = card.listOfCards;
                    DeliveryOption selectedCard = card.selectedCard;
                    // The selector is rebuilt on every bind. removeAllViews drops the previous
                    // entries, then one entry is added per saved card with its title, and finally
                    // an entry with a null option labelled with the add-new-card string. With two
                    // saved cards the selector therefore holds three entries.
                    Objects.requireNonNull(selectorView);
                    Intrinsics.checkNotNullParameter(cards, "cards");
                    selectorView.cards = cards;
                    selectorView.removeAllViews();
                    for (DeliveryOption option : selectorView.cards) {
                        selectorView.addCard(option, option.title);
                    }
                    String addNewCardTitle = selectorView.getResources().getString(R.string.addNewCard);
                    Intrinsics.checkNotNullExpressionValue(addNewCardTitle, "resources.getString(R.string.addNewCard)");
                    selectorView.addCard(null, addNewCardTitle);
                    selectorView.selectCard(selectedCard);
                    // The new-card form shows only when the section is expanded and the selector
                    // reports no selected card. A collapsed section, or any saved card selected,
                    // gives GONE.
                    cardViewHolder.newCardGroup.setVisibility(!cardCollapsed && cardViewHolder.cardSelector.getSelectedCard() == null ? View.VISIBLE : View.GONE);
                    SpacingTextWatcher spacingTextWatcher = new SpacingTextWatcher(cardViewHolder.cardNumberInput);
                    // maxLength 19 is set on the spacing watcher, which is then given, together
                    // with the field watcher, to the card-number focus listener.
                    spacingTextWatcher.maxLength = 19;
                    FieldTextWatcher cardNumberWatcher = new FieldTextWatcher(new ExpiryInputLambda(cardViewHolder, cardItem));
                    EditText cardNumberInput = cardViewHolder.cardNumberInput;
                    cardNumberInput.setText(cardItem.card.cardNumber);
                    // FormFocusListener receives both watchers, unlike the other card fields,
                    // which use FocusWatcher with a single watcher.
                    cardNumberInput.setOnFocusChangeListener(new FormFocusListener(cardViewHolder, spacingTextWatcher, cardNumberWatcher, cardItem));
                    CollapseBindingsKt.setupCollapseOnKey(cardViewHolder.cardNumberInput, cardViewHolder.collapseView, cardViewHolder.validMonthLayout, cardViewHolder.validMonthInput);
                    FieldTextWatcher monthWatcher = new FieldTextWatcher(new CardNumberInputLambda(cardViewHolder, cardItem));
                    EditText monthInput = cardViewHolder.validMonthInput;
                    monthInput.setText(cardItem.card.month);
                    // FocusWatcher's last argument differs per field: 0 for month, 1 for year and
                    // 2 for CVC.
                    monthInput.setOnFocusChangeListener(new FocusWatcher(cardViewHolder, monthWatcher, cardItem, 0));
                    CollapseBindingsKt.setupCollapseOnKey(cardViewHolder.validMonthInput, cardViewHolder.collapseView, cardViewHolder.validYearLayout, cardViewHolder.validYearInput);
                    FieldTextWatcher yearWatcher = new FieldTextWatcher(new CvvInputLambda(cardViewHolder, cardItem));
                    EditText yearInput = cardViewHolder.validYearInput;
                    yearInput.setText(cardItem.card.year);
                    yearInput.setOnFocusChangeListener(new FocusWatcher(cardViewHolder, yearWatcher, cardItem, 1));
                    // The year field chains to the CVC field. CVC is last in the chain and gets no
                    // next target.
                    CollapseBindingsKt.setupCollapseOnKey(cardViewHolder.validYearInput, cardViewHolder.collapseView, cardViewHolder.cvcLayout, cardViewHolder.cvcInput);
                    FieldTextWatcher cvcWatcher = new FieldTextWatcher(new PhoneInputLambda(cardViewHolder, cardItem));
                    EditText cvcInput = cardViewHolder.cvcInput;
                    cvcInput.setText(cardItem.card.cvvCode);
                    cvcInput.setOnFocusChangeListener(new FocusWatcher(cardViewHolder, cvcWatcher, cardItem, 2));
                    // This runs only after all four inputs hold the item's stored values.
                    cardViewHolder.collectFormState(cardItem);
                    cardViewHolder.cardSelector.setOnSelectCardCallback(new ShowVisibilityLambda(cardViewHolder, cardItem));
                    // The item's own remove callback is passed straight to the selector, so
                    // removal is handled outside this adapter.
                    cardViewHolder.cardSelector.setOnRemoveCardCallback(cardItem.onRemove);
                    cardViewHolder.collapseView.setOnCollapseCallback(new SelectedCardVisibilityLambda(cardViewHolder, cardItem));
                    UiCardError cardErrors = cardItem.listener;
                    // The card number shows its error through a dedicated method, while month,
                    // year and CVC share applyFieldResult with their own inputs.
                    cardViewHolder.showCardNumberError(cardErrors.isCardNumberCorrect);
                    cardViewHolder.applyFieldResult(cardErrors.isMonthCorrect, cardViewHolder.validMonthInput);
                    cardViewHolder.applyFieldResult(cardErrors.isYearCorrect, cardViewHolder.validYearInput);
                    cardViewHolder.applyFieldResult(cardErrors.isCVVCodeCorrect, cardViewHolder.cvcInput);
                    return;
                }
                return;
            default:
                if (viewHolder instanceof DeliveryViewHolder) {
                    DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) viewHolder;
                    DeliveryItem deliveryItem = (DeliveryItem) this.item;
                    Intrinsics.checkNotNullParameter(deliveryItem, "item");
                    // Clicking the terms text runs the item's onAction, wrapped in a
                    // ClickListener.
                    deliveryViewHolder.termsView.setOnClickListener(new ClickListener(deliveryItem.onAction));
                    DeliveryCompanySelectorView companySelector = deliveryViewHolder.deliverySelector;
                    UiDeliveryInfo deliveryInfo = deliveryItem.delivery;
                    List<UiDeliveryCompany> companies = deliveryInfo.companies;
                    UiDeliveryCompany selectedCompany = deliveryInfo.selectedDelivery;
                    Objects.requireNonNull(companySelector);
                    Intrinsics.checkNotNullParameter(companies, "companies");
                    // The company list is rebuilt on each bind, as the card selector is: the old
                    // rows are removed, then one row is inflated per company.
                    companySelector.companies = companies;
                    companySelector.removeAllViews();
                    for (UiDeliveryCompany company : companySelector.companies) {
                        // Each row is inflated without being attached and is added explicitly
                        // below, only after both of its required children are found.
                        View companyView = LayoutInflater.from(companySelector.getContext()).inflate(R.layout.item_delivery_company, companySelector, false);
                        int missingId = R.id.deliveryInfo;
                        TextView deliveryInfoView = (TextView) ViewBindings.findChildViewById(companyView, R.id.deliveryInfo);
                        if (deliveryInfoView != null) {
                            missingId = R.id.radioButton;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(companyView, R.id.radioButton);
                            if (radioButton != null) {
                                ConstraintLayout companyLayout = (ConstraintLayout) companyView;
                                radioButton.setText(company.name);
                                // Every row starts unchecked, and selectCompany after the loop
                                // applies the stored choice.
                                radioButton.setChecked(false);
                                radioButton.setOnClickListener(new MultiClickListener(companySelector, company));
                                // The row's second line is price, a comma and the interval. For
                                // example, price 5 and interval 2-3 days give "5, 2-3 days".
                                deliveryInfoView.setText(company.price + ", " + company.deliveryInterval);
                                companySelector.addView(companyLayout);
                                // continue skips the throw below, which is reached only when a row
                                // lacks one of its two children.
                                continue;
                            }
                        }
                        // A failing row aborts the bind midway, leaving any rows added before it
                        // in the selector.
                        throw new NullPointerException("Missing required view with ID: ".concat(companyView.getResources().getResourceName(missingId)));
                    }
                    companySelector.selectCompany(selectedCompany);
                    deliveryViewHolder.deliverySelector.setOnSelectCallback(new DeliveryItemSelectAction(deliveryViewHolder, deliveryItem));
                    deliveryViewHolder.collapseView.setOnCollapseCallback(new RemoveItemAction(deliveryViewHolder, deliveryItem));
                    // This runs before setCollapsed. When a company is selected, it writes the
                    // collapse view's current state into delivery.collapsed, which the next line
                    // then applies to the view.
                    deliveryViewHolder.saveSelectedCompany(deliveryItem);
                    deliveryViewHolder.collapseView.setCollapsed(deliveryItem.delivery.collapsed);
                    return;
                }
                return;
        }
    }
}
