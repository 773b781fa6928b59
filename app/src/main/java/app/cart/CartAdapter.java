/*
 * Turns seven kinds of list model into RecyclerView rows, and the viewType code chosen by the
 * constructor decides which kind each instance handles. createViewHolder uses that code to inflate
 * or build the row's views and wrap them in a holder. bindViewHolder casts the wrapped item back
 * to its model and fills that holder. getViewType gives the resource id that stands for the row's
 * kind. bindViewHolder checks the holder's class first and does nothing on a mismatch, so a holder
 * has to come from an item with the same viewType. In the cart product, category, order, catalog
 * and profile rows, clicks go to the ItemActionListener passed to bindViewHolder.
 */
package app.cart;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.de.R;
import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.ProductInOrder;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.CountView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

import java.util.Objects;

import app.cart.address.ContactViewHolder;
import app.cart.address.CollapseBindingsKt;
import app.cart.address.CartItemViewHolder;
import app.cart.address.EmailChangeHandler;
import app.cart.address.FieldTextWatcher;
import app.cart.address.FormFocusListener;
import app.cart.address.NameChangeHandler;
import app.cart.address.PhoneChangeHandler;
import app.cart.address.ProductChangeHandler;
import app.cart.address.ProductClickListener;
import app.cart.address.ProductItem;
import app.cart.address.ReceiverChangeHandler;
import app.cart.address.ReceiverItem;
import app.cart.address.GivenNameChangeHandler;
import app.cart.address.CountChangeHandler;
import app.catalog.CatalogItem;
import app.categories.CategoryItem;
import app.categories.CategoryItemView;
import app.categories.PlaceholderViewHolder;
import app.checkout.Country;
import app.checkout.Currency;
import app.config.DimensionCache;
import app.config.ImageLoaderKt;
import app.config.RegionSettings;
import app.config.ViewMode;
import app.databinding.CartItemBinding;
import app.databinding.CatalogBinding;
import app.databinding.ErrorContainerBinding;
import app.databinding.ProfileBinding;
import app.order.OrderClickListener;
import app.order.OrderItem;
import app.order.OrderViewHolder;
import app.product.data.ProductLink;
import app.productdetails.ImageResolverConfigurer;
import app.productdetails.ProductViewHolder;
import app.ui.decoration.BindableItem;
import app.ui.decoration.ItemActionListener;
import app.ui.decoration.ItemAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import profile.OrderThumbnailListener;
import profile.ProfileModel;
import profile.ProfileViewHolder;

/**
 * Wraps one of seven list models and uses viewType to pick how it is created, bound and laid out.
 * The three switches in this class must stay in step: a case added to one needs matching cases in
 * the other two.
 */
public final class CartAdapter extends BindableItem {
    /**
     * Final, so an instance keeps the same kind for its whole life. It is read by all three
     * switches.
     */
    public final int viewType;

    /**
     * Each constructor fixes viewType for its model: 0 cart product, 1 product item, 2 receiver, 3
     * category, 4 order, 5 catalog product, 6 profile. Any value not 0–5 takes the profile
     * branches.
     */
    public CartAdapter(OrderItem orderItem) {
        // The model is passed to BindableItem and read back as item. bindViewHolder casts item to
        // the class that matches viewType, and the pairing set in each constructor is what lets
        // those casts succeed.
        super(orderItem);
        this.viewType = 4;
    }

    public CartAdapter(CartProductItem cartProductItem) {
        super(cartProductItem);
        this.viewType = 0;
    }

    public CartAdapter(CatalogItem.ProductItem productItem) {
        super(productItem);
        this.viewType = 5;
    }

    public CartAdapter(ProductItem productItem) {
        super(productItem);
        this.viewType = 1;
    }

    public CartAdapter(ReceiverItem receiverItem) {
        super(receiverItem);
        this.viewType = 2;
    }

    public CartAdapter(ProfileModel profileModel) {
        super(profileModel);
        this.viewType = 6;
    }

    public CartAdapter(CategoryItem categoryItem) {
        super(categoryItem);
        this.viewType = 3;
    }

    /**
     * Fills a holder from the wrapped model. Each case returns without binding when the holder is
     * of another class. Otherwise it checks the model for null and then sets every text, image and
     * listener again, so nothing left over from a recycled row survives a bind.
     */
    @Override // app.ui.decoration.BindableItem
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, final ItemActionListener itemActionListener) {
        switch (this.viewType) {
            case 0:
                if (viewHolder instanceof CheckoutItemViewHolder) {
                    final CheckoutItemViewHolder checkoutItemViewHolder = (CheckoutItemViewHolder) viewHolder;
                    final CartProductItem cartProductItem = (CartProductItem) this.item;
                    // Fails at once if item is null, before any view is touched.
                    Intrinsics.checkNotNullParameter(cartProductItem, "item");
                    final ProductInOrder productInOrder = cartProductItem.productInOrder;
                    Product product = productInOrder.product;
                    int productId = product.id;
                    // The two literals differ, so areEqual is false and the branch below always
                    // runs.
                    boolean areEqual = Intrinsics.areEqual("large", "small");
                    String imageSuffix = "";
                    if (!areEqual) {
                        // stringPlus appends the number's text, which gives "-1". For product id
                        // 123456 the URL then ends in /120000/123456-1.jpg, because integer
                        // division turns 123456 / 10000 into 12 before it is multiplied back.
                        imageSuffix = Intrinsics.stringPlus("-", 1);
                    }
                    // Images are stored in folders grouped by 10000 product ids
                    String imageUrl = "https://img1.cdn.example/large/new/" + (productId / 10000) * 10000 + "/" + productId + imageSuffix + ".jpg";
                    // Name first and brand second, joined by one space character.
                    final String title = product.name + ' ' + product.brand;
                    String sizeText = productInOrder.size.name;
                    // An empty size name or "0" leaves the size line blank, with no "size" label.
                    if (!(!(sizeText.length() == 0)) || Intrinsics.areEqual(sizeText, "0")) {
                        sizeText = "";
                    } else {
                        // A Context is needed only in this branch, to read the localized size
                        // label that goes before the size name.
                        Context context = checkoutItemViewHolder.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                        sizeText = ContextUtils.getString(context, R.string.size) + ' ' + sizeText;
                    }
                    // For example, desiredAmount 3 gives "x 3".
                    final String countText = Intrinsics.stringPlus("x ", Integer.valueOf(productInOrder.desiredAmount));
                    // fullPrice feeds the struck-through old price and salePrice the main price
                    // line. Both are ints given to formatPrice.
                    final int fullPrice = productInOrder.getPrice();
                    final int salePrice = productInOrder.getSalePrice();
                    // Currency is read from the global RegionSettings.country at bind time, so
                    // both prices use whatever country is set at that moment.
                    Currency currency = RegionSettings.country.getCurrency();
                    String oldPrice = "";
                    // The struck-through old price is filled only when getSale() is non-zero.
                    // Otherwise it stays empty and the row shows only the current price.
                    if (productInOrder.getSale() != 0) {
                        oldPrice = ContextUtils.formatPrice(fullPrice, currency);
                    }
                    final String price = ContextUtils.formatPrice(salePrice, currency);
                    // isOrderable reaches the row only through the ImageRequestConfigurer passed
                    // to the image loader.
                    final boolean isOrderable = productInOrder.isOrderable();
                    ImageView imageView = checkoutItemViewHolder.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    ImageLoaderKt.loadImageDefault(imageView, imageUrl, null, ViewMode.List, new ImageRequestConfigurer(isOrderable), 2);
                    checkoutItemViewHolder.titleView.setText(title);
                    TextView priceView = checkoutItemViewHolder.priceView;
                    // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing keeps the existing flags, and
                    // repeating it on a recycled view changes nothing.
                    priceView.setPaintFlags(priceView.getPaintFlags() | 16);
                    // With no sale, oldPrice is empty, so the strike-through flag set just above
                    // draws nothing.
                    checkoutItemViewHolder.priceView.setText(oldPrice);
                    checkoutItemViewHolder.saleView.setText(price);
                    checkoutItemViewHolder.sizeView.setText(sizeText);
                    checkoutItemViewHolder.countChip.setText(countText);
                    // The count chip only displays the amount; it is not editable in this row.
                    checkoutItemViewHolder.countChip.setEnabled(false);
                    // Listeners are set again on every bind, so a recycled view always reports the
                    // item it currently shows.
                    checkoutItemViewHolder.itemView.setOnClickListener(new TaggedClickListener(itemActionListener, cartProductItem, checkoutItemViewHolder));
                    checkoutItemViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(itemActionListener, cartProductItem, checkoutItemViewHolder));
                    return;
                }
                // A holder of any other class is left unbound. The other cases do the same.
                return;
            case 1:
                if (viewHolder instanceof CartItemViewHolder) {
                    final CartItemViewHolder cartItemViewHolder = (CartItemViewHolder) viewHolder;
                    final ProductItem productItem = (ProductItem) this.item;
                    Intrinsics.checkNotNullParameter(productItem, "item");
                    // The display strings and counts come from UiCartItem, while inStock comes
                    // from the list item itself.
                    final UiCartItem uiCartItem = productItem.product;
                    boolean inStock = productItem.inStock;
                    ImageLoaderKt.loadImageDefault(cartItemViewHolder.image, uiCartItem.image, null, ViewMode.List, null, 10);
                    // Every text and image view is faded by the same inStock flag, so the whole
                    // row looks consistent.
                    cartItemViewHolder.setFaded(cartItemViewHolder.image, inStock);
                    cartItemViewHolder.titleView.setText(uiCartItem.title);
                    // setMinLines reserves height even for short text. For example, a one-word
                    // title still takes two lines when isColorVisible is false.
                    cartItemViewHolder.titleView.setMinLines(uiCartItem.isColorVisible ? 1 : 2);
                    cartItemViewHolder.setFaded(cartItemViewHolder.titleView, inStock);
                    TextView colorView = cartItemViewHolder.colorView;
                    // The text is built from the view's own resources and set even when the view
                    // is hidden on the next line.
                    colorView.setText(colorView.getResources().getString(R.string.color) + ": " + uiCartItem.color);
                    colorView.setVisibility(uiCartItem.isColorVisible ? View.VISIBLE : View.GONE);
                    cartItemViewHolder.setFaded(cartItemViewHolder.colorView, inStock);
                    TextView sizeView = cartItemViewHolder.sizeView;
                    sizeView.setText(sizeView.getResources().getString(R.string.size) + ": " + uiCartItem.size);
                    sizeView.setVisibility(uiCartItem.isSizeVisible ? View.VISIBLE : View.GONE);
                    cartItemViewHolder.setFaded(cartItemViewHolder.sizeView, inStock);
                    cartItemViewHolder.priceView.setText(uiCartItem.price);
                    cartItemViewHolder.setFaded(cartItemViewHolder.priceView, inStock);
                    cartItemViewHolder.oldPriceView.setText(uiCartItem.oldPrice);
                    TextView oldPriceView = cartItemViewHolder.oldPriceView;
                    // oldPrice is shown exactly as given, so an empty string leaves only the
                    // strike-through flag with nothing to draw.
                    oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | 16);
                    cartItemViewHolder.setFaded(cartItemViewHolder.oldPriceView, inStock);
                    CountView countView = cartItemViewHolder.countView;
                    int count = uiCartItem.count;
                    int maxCount = uiCartItem.maxCount;
                    // The shown count never exceeds maxCount. For example, count 5 with maxCount 3
                    // shows 3.
                    countView.count = count > maxCount ? maxCount : count;
                    // maxCount is stored after the clamped count. Neither field refreshes the view
                    // by itself.
                    countView.maxCount = maxCount;
                    // count and maxCount are assigned directly as fields, so both refresh calls
                    // are needed before the view reflects them.
                    countView.updateCountText();
                    countView.updateButtons();
                    // New callbacks are made on each bind from this productItem and uiCartItem, so
                    // a count change or a removal acts on the item the row now shows.
                    countView.setUpdateCountCallback(new CountChangeHandler(productItem, uiCartItem));
                    countView.setRemoveCallback(new ProductChangeHandler(productItem, uiCartItem));
                    // The row and the favorite button share one listener class and differ only by
                    // the last argument, 0 or 1.
                    cartItemViewHolder.itemView.setOnClickListener(new ProductClickListener(productItem, uiCartItem, 0));
                    cartItemViewHolder.favoriteButton.setOnClickListener(new ProductClickListener(productItem, uiCartItem, 1));
                    return;
                }
                return;
            case 2:
                if (viewHolder instanceof ContactViewHolder) {
                    final ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
                    final ReceiverItem receiverItem = (ReceiverItem) this.item;
                    Intrinsics.checkNotNullParameter(receiverItem, "item");
                    // The form starts collapsed only when the receiver is valid and every field
                    // check passes. Any single error opens it.
                    boolean collapsed = receiverItem.receiver.collapse && receiverItem.errors.isAllCorrect();
                    contactViewHolder.collapseView.setCollapsed(collapsed);
                    // The BooleanRef is a mutable flag shared by the change handler and the focus
                    // listener for this field. It starts true when the stored value failed
                    // validation.
                    final Ref.BooleanRef firstNameError = new Ref.BooleanRef();
                    firstNameError.element = !receiverItem.errors.isFirstNameCorrect.isValid;
                    // GivenNameChangeHandler serves the first-name field and NameChangeHandler the
                    // last-name field. Each gets only its own field's flag.
                    final GivenNameChangeHandler surnameChangeHandler = new GivenNameChangeHandler(contactViewHolder, receiverItem, firstNameError);
                    // The watcher is handed to the focus listener rather than added to the field
                    // here.
                    FieldTextWatcher firstNameWatcher = new FieldTextWatcher(surnameChangeHandler);
                    contactViewHolder.nameInput.setText(receiverItem.receiver.firstName);
                    contactViewHolder.nameInput.setOnFocusChangeListener(new FormFocusListener(contactViewHolder, firstNameWatcher, firstNameError, receiverItem, 2));
                    // Moving on from a field passes focus to the next one in the order name,
                    // surname, phone, email.
                    CollapseBindingsKt.setupNextFocus(contactViewHolder.nameInput, contactViewHolder.collapseView, contactViewHolder.surnameLayout, contactViewHolder.surnameInput);
                    // The same flag, handler, watcher, text and focus steps repeat for last name,
                    // phone and email. Each field has its own BooleanRef, so one field's error
                    // flag is never shared with another.
                    final Ref.BooleanRef lastNameError = new Ref.BooleanRef();
                    lastNameError.element = !receiverItem.errors.isLastNameCorrect.isValid;
                    final NameChangeHandler nameChangeHandler = new NameChangeHandler(contactViewHolder, receiverItem, lastNameError);
                    FieldTextWatcher lastNameWatcher = new FieldTextWatcher(nameChangeHandler);
                    contactViewHolder.surnameInput.setText(receiverItem.receiver.lastName);
                    contactViewHolder.surnameInput.setOnFocusChangeListener(new FormFocusListener(contactViewHolder, lastNameWatcher, lastNameError, receiverItem, 1));
                    CollapseBindingsKt.setupNextFocus(contactViewHolder.surnameInput, contactViewHolder.collapseView, contactViewHolder.phoneLayout, contactViewHolder.phoneInput);
                    final Ref.BooleanRef phoneError = new Ref.BooleanRef();
                    phoneError.element = !receiverItem.errors.isPhoneNumberCorrect.isValid;
                    final PhoneChangeHandler phoneChangeHandler = new PhoneChangeHandler(contactViewHolder, receiverItem, phoneError);
                    FieldTextWatcher phoneWatcher = new FieldTextWatcher(phoneChangeHandler);
                    contactViewHolder.phoneInput.setText(receiverItem.receiver.phoneNumber);
                    contactViewHolder.phoneInput.setOnFocusChangeListener(new FormFocusListener(contactViewHolder, phoneWatcher, phoneError, receiverItem, 3));
                    CollapseBindingsKt.setupNextFocus(contactViewHolder.phoneInput, contactViewHolder.collapseView, contactViewHolder.emailLayout, contactViewHolder.emailInput);
                    final Ref.BooleanRef emailError = new Ref.BooleanRef();
                    emailError.element = !receiverItem.errors.isEmailCorrect.isValid;
                    final EmailChangeHandler emailChangeHandler = new EmailChangeHandler(contactViewHolder, receiverItem, emailError);
                    FieldTextWatcher emailWatcher = new FieldTextWatcher(emailChangeHandler);
                    contactViewHolder.emailInput.setText(receiverItem.receiver.email);
                    // Email is the last field, so it gets no next-focus setup.
                    contactViewHolder.emailInput.setOnFocusChangeListener(new FormFocusListener(contactViewHolder, emailWatcher, emailError, receiverItem, 0));
                    // The summary is built only after all four fields hold the receiver's values.
                    contactViewHolder.updateSummary(receiverItem);
                    // The collapse callback gets the same receiverItem, so collapsing or expanding
                    // acts on the receiver this row shows.
                    contactViewHolder.collapseView.setOnCollapseCallback(new ReceiverChangeHandler(contactViewHolder, receiverItem));
                    ReceiverErrors receiverErrors = receiverItem.errors;
                    // Validation state comes from the stored errors, applied after the texts are
                    // set so it is not overwritten.
                    contactViewHolder.showValidation(receiverErrors.isFirstNameCorrect, contactViewHolder.nameInput, contactViewHolder.nameLayout);
                    contactViewHolder.showValidation(receiverErrors.isLastNameCorrect, contactViewHolder.surnameInput, contactViewHolder.surnameLayout);
                    contactViewHolder.showValidation(receiverErrors.isPhoneNumberCorrect, contactViewHolder.phoneInput, contactViewHolder.phoneLayout);
                    contactViewHolder.showValidation(receiverErrors.isEmailCorrect, contactViewHolder.emailInput, contactViewHolder.emailLayout);
                    return;
                }
                return;
            case 3:
                if (viewHolder instanceof PlaceholderViewHolder) {
                    PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) viewHolder;
                    final CategoryItem categoryItem = (CategoryItem) this.item;
                    Intrinsics.checkNotNullParameter(categoryItem, "item");
                    // The category view is the holder's item view itself, so binding means setting
                    // the fields of that custom view.
                    View view = placeholderViewHolder.itemView;
                    // Only a CategoryItemView gets bound. Any other item view is left as it is,
                    // without click listeners.
                    if (view instanceof CategoryItemView) {
                        CategoryItemView categoryItemView = (CategoryItemView) view;
                        Objects.requireNonNull(categoryItemView);
                        // The previous title is cleared before the new one is measured, so a
                        // recycled view never keeps stale text.
                        categoryItemView.title = "";
                        // Both flags follow only whether icon and secondaryIcon are null. They
                        // decide the reserved space and whether the icon's bounds are set.
                        categoryItemView.showIcon = categoryItem.icon != null;
                        categoryItemView.showBadge = categoryItem.secondaryIcon != null;
                        categoryItemView.icon = categoryItem.icon;
                        // Bounds are set only when an icon exists; a null icon is never touched.
                        if (categoryItemView.showIcon) {
                            categoryItemView.icon.setBounds(categoryItemView.iconBounds);
                        }
                        categoryItemView.badge = categoryItem.secondaryIcon;
                        CharSequence charSequence = categoryItem.category.name;
                        float badgeSpace = 0.0f;
                        // Icon and badge each reserve their size plus startX. For example, with
                        // fullWidth 300, iconSize 24, badgeSize 20 and startX 16, the title gets
                        // 300 - 40 - 36 = 224.
                        float iconSpace = categoryItemView.showIcon ? categoryItemView.iconSize + categoryItemView.startX : 0.0f;
                        if (categoryItemView.showBadge) {
                            // The badge's space is computed from iconSize, the same value the icon
                            // uses. With both shown, fullWidth 300, iconSize 24 and startX 16
                            // leave 300 - 40 - 40 = 220 for the title.
                            badgeSpace = categoryItemView.iconSize + categoryItemView.startX;
                        }
                        // fullWidth must be larger than the reserved icon and badge space.
                        // Otherwise the title width is negative, and Layout rejects a negative
                        // width.
                        float maxTitleSize = (categoryItemView.fullWidth - iconSpace) - badgeSpace;
                        categoryItemView.title = new SpannableString(charSequence);
                        // A title too long for maxTitleSize is cut at the end with an ellipsis
                        // before the layout is built.
                        CharSequence ellipsize = TextUtils.ellipsize(categoryItemView.title, categoryItemView.textPaint, maxTitleSize, TextUtils.TruncateAt.END);
                        Intrinsics.checkNotNullExpressionValue(ellipsize, "ellipsize(\n            title, titlePaint, maxTitleSize, TextUtils.TruncateAt.END\n        )");
                        // When the title fits within maxTitleSize, ellipsize leaves the text
                        // unchanged. When it does not, the stored title ends in an ellipsis.
                        categoryItemView.title = ellipsize;
                        // With an icon, the text starts after the icon plus verticalPadding.
                        // Without one, it starts at a fixed cachedPixels(16).
                        categoryItemView.textX = iconSpace + (categoryItemView.showIcon ? categoryItemView.verticalPadding : DimensionCache.instance.cachedPixels(16));
                        categoryItemView.textY = categoryItemView.horizontalPadding;
                        // The width is maxTitleSize truncated to int. The layout uses single line
                        // spacing and no extra top or bottom padding.
                        categoryItemView.titleLayout = new StaticLayout(categoryItemView.title, categoryItemView.textPaint, (int) maxTitleSize, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                        // Listeners are attached only when the view is a CategoryItemView. The
                        // early return on the next line skips them otherwise.
                        placeholderViewHolder.itemView.setOnClickListener(new TaggedClickListener(itemActionListener, categoryItem, placeholderViewHolder));
                        placeholderViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(itemActionListener, categoryItem, placeholderViewHolder));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (viewHolder instanceof OrderViewHolder) {
                    OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
                    final OrderItem orderItem = (OrderItem) this.item;
                    Intrinsics.checkNotNullParameter(orderItem, "model");
                    TextView trackView = orderViewHolder.binding.tvTrack;
                    // The track text is set from the model on every bind. An order row shows
                    // nothing else from the model.
                    trackView.setText(orderItem.track);
                    // The track text and the whole row get separate listeners, told apart only by
                    // their last argument.
                    trackView.setOnClickListener(new OrderClickListener(itemActionListener, orderItem, orderViewHolder, 0));
                    // The whole row gets its own listener. A tap on the track text is handled by
                    // that text's listener.
                    orderViewHolder.binding.rootView.setOnClickListener(new OrderClickListener(itemActionListener, orderItem, orderViewHolder, 1));
                    return;
                }
                return;
            case 5:
                if (viewHolder instanceof ProductViewHolder) {
                    ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
                    final CatalogItem.ProductItem similarItem = (CatalogItem.ProductItem) this.item;
                    Intrinsics.checkNotNullParameter(similarItem, "model");
                    ImageView imageView = productViewHolder.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    // With no photos the URL is null, and the loader is called with null.
                    ProductLink productLink = (ProductLink) CollectionsKt.firstOrNull(similarItem.photos);
                    // ImageResolverConfigurer receives the holder itself, not the model.
                    ImageLoaderKt.loadImageDefault(imageView, productLink != null ? productLink.url : null, null, ViewMode.List, new ImageResolverConfigurer(productViewHolder), 2);
                    TextView priceView = productViewHolder.priceView;
                    Intrinsics.checkNotNullExpressionValue(priceView, "priceTextView");
                    // The text is set before visibility is decided, so a hidden view still holds
                    // the value.
                    priceView.setText(similarItem.saleText);
                    String saleText = similarItem.saleText;
                    // Price and name are hidden (GONE) when their text is null or empty, so no
                    // blank line takes up space.
                    priceView.setVisibility((saleText == null || saleText.length() == 0 ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
                    TextView nameView = productViewHolder.nameView;
                    Intrinsics.checkNotNullExpressionValue(nameView, "nameTextView");
                    nameView.setText(similarItem.nameText);
                    String nameText = similarItem.nameText;
                    // The same null-or-empty rule is written the other way round: non-empty text
                    // gives VISIBLE.
                    nameView.setVisibility(!(nameText == null || nameText.length() == 0) ? View.VISIBLE : View.GONE);
                    productViewHolder.itemView.setOnClickListener(new TaggedClickListener(itemActionListener, similarItem, productViewHolder));
                    productViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(itemActionListener, similarItem, productViewHolder));
                    return;
                }
                return;
            default:
                if (viewHolder instanceof ProfileViewHolder) {
                    // Reached for viewType 6. Only the ProfileModel constructor sets 6, so the
                    // cast of item below matches.
                    ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
                    final ProfileModel profileModel = (ProfileModel) this.item;
                    Intrinsics.checkNotNullParameter(profileModel, "model");
                    ItemAdapter itemAdapter = profileViewHolder.adapter;
                    // The listener is attached before the items are set, so the new items already
                    // use this profile's listener.
                    itemAdapter.adapterListener = new OrderThumbnailListener(itemActionListener, profileViewHolder, profileModel);
                    // The nested list gets this profile's items on every bind, replacing those of
                    // the profile the recycled row showed before.
                    itemAdapter.setItems(profileModel.items);
                    ProfileBinding profileBinding = profileViewHolder.binding;
                    ((TextView) profileBinding.addressView).setText(profileModel.address);
                    ((TextView) profileBinding.priceView).setText(profileModel.price);
                    ((TextView) profileBinding.timeView).setText(profileModel.time);
                    RecyclerView recyclerView = (RecyclerView) profileBinding.recyclerView;
                    Context context = profileViewHolder.itemView.getContext();
                    // A horizontal, non-reversed list. It is set again on every bind along with
                    // the adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                    // The nested adapter belongs to the holder, so the same adapter object is
                    // reattached while only its items and listener change.
                    recyclerView.setAdapter(profileViewHolder.adapter);
                    CardView cardView = (CardView) profileBinding.card;
                    // Only the card is clickable for the profile row as a whole.
                    cardView.setOnClickListener(new TaggedClickListener(itemActionListener, profileModel, profileViewHolder));
                    return;
                }
                return;
        }
    }

    /**
     * Builds the holder for this item's viewType. Cases 0 and 5 pass getViewType() to inflateView.
     * Cases 1, 2, 4 and default inflate a layout, look up each required child by id and throw a
     * NullPointerException naming the first child that is missing. Case 3 builds its view in code.
     */
    @Override // app.ui.decoration.BindableItem
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                return new CheckoutItemViewHolder(inflateView(viewGroup, getViewType()));
            case 1: {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so that the layout's params are resolved against it.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_cart_new, viewGroup, false);
                // missingId always holds the id being looked up, so the exception names the first
                // required view that is absent.
                int missingId = R.id.btnFavorite;
                TextView favoriteButton = (TextView) ViewBindings.findChildViewById(view, R.id.btnFavorite);
                if (favoriteButton != null) {
                    missingId = R.id.countView;
                    CountView countView = (CountView) ViewBindings.findChildViewById(view, R.id.countView);
                    if (countView != null) {
                        missingId = R.id.imageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                        if (imageView != null) {
                            missingId = R.id.tvColor;
                            TextView colorView = (TextView) ViewBindings.findChildViewById(view, R.id.tvColor);
                            if (colorView != null) {
                                missingId = R.id.tvOldPrice;
                                TextView oldPriceView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOldPrice);
                                if (oldPriceView != null) {
                                    missingId = R.id.tvPrice;
                                    TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                                    if (priceView != null) {
                                        missingId = R.id.tvSize;
                                        TextView sizeView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSize);
                                        if (sizeView != null) {
                                            missingId = R.id.tvTitle;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                            if (titleView != null) {
                                                // The root is cast to ConstraintLayout, and a layout
                                                // with a different root type would throw
                                                // ClassCastException here. The children go to the
                                                // binding in the order they were found.
                                                CartItemBinding cartItemBinding = new CartItemBinding((ConstraintLayout) view, favoriteButton, countView, imageView, colorView, oldPriceView, priceView, sizeView, titleView);
                                                return new CartItemViewHolder(cartItemBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child view is missing. The message names that
                // view's resource.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Same lookup chain as case 1, over the receiver layout: four inputs, the group,
                // four input layouts and the collapse view.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_receiver, viewGroup, false);
                int missingId = R.id.etEmail;
                WBTextInputEditText emailInput = (WBTextInputEditText) ViewBindings.findChildViewById(view, R.id.etEmail);
                if (emailInput != null) {
                    missingId = R.id.etName;
                    WBTextInputEditText nameInput = (WBTextInputEditText) ViewBindings.findChildViewById(view, R.id.etName);
                    if (nameInput != null) {
                        missingId = R.id.etPhoneNumber;
                        WBTextInputEditText phoneInput = (WBTextInputEditText) ViewBindings.findChildViewById(view, R.id.etPhoneNumber);
                        if (phoneInput != null) {
                            missingId = R.id.etSurName;
                            WBTextInputEditText surnameInput = (WBTextInputEditText) ViewBindings.findChildViewById(view, R.id.etSurName);
                            if (surnameInput != null) {
                                missingId = R.id.group;
                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
                                if (group != null) {
                                    missingId = R.id.tilEmail;
                                    TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilEmail);
                                    if (emailLayout != null) {
                                        missingId = R.id.tilName;
                                        TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilName);
                                        if (nameLayout != null) {
                                            missingId = R.id.tilPhoneNumber;
                                            TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilPhoneNumber);
                                            if (phoneLayout != null) {
                                                missingId = R.id.tilSurName;
                                                TextInputLayout surnameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilSurName);
                                                if (surnameLayout != null) {
                                                    missingId = R.id.viewCollapse;
                                                    CollapseView collapseView = (CollapseView) ViewBindings.findChildViewById(view, R.id.viewCollapse);
                                                    if (collapseView != null) {
                                                        CatalogBinding catalogBinding = new CatalogBinding((ConstraintLayout) view, emailInput, nameInput, phoneInput, surnameInput, group, emailLayout, nameLayout, phoneLayout, surnameLayout, collapseView);
                                                        return new ContactViewHolder(catalogBinding);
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
                // Reached only when one of the ten lookups above returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // This view is built in code rather than inflated, so its binding needs no id
                // lookups.
                return new PlaceholderViewHolder(new CategoryItemView(context, null, 0, 6));
            }
            case 4: {
                // Only two children are required here. The root is reused as a bound view below.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tracking_title, viewGroup, false);
                int missingId = R.id.tvTrack;
                TextView trackView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTrack);
                if (trackView != null) {
                    missingId = R.id.tvTrackLabel;
                    TextView trackLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTrackLabel);
                    if (trackLabelView != null) {
                        // The root LinearLayout serves both as the binding root and as a bound
                        // view.
                        LinearLayout linearLayout = (LinearLayout) view;
                        ErrorContainerBinding errorContainerBinding = new ErrorContainerBinding(linearLayout, linearLayout, trackView, trackLabelView);
                        return new OrderViewHolder(errorContainerBinding);
                    }
                }
                // missingId is R.id.tvTrack or R.id.tvTrackLabel, whichever lookup failed first.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 5:
                return new ProductViewHolder(inflateView(viewGroup, getViewType()));
            default: {
                // The profile row's layout must have a CardView root, which is cast below, and
                // four required children.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_order, viewGroup, false);
                int missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.tvAddress;
                    TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
                    if (addressView != null) {
                        missingId = R.id.tvPrice;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                        if (priceView != null) {
                            missingId = R.id.tvTime;
                            TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                            if (timeView != null) {
                                CardView cardView = (CardView) view;
                                ProfileBinding profileBinding = new ProfileBinding(cardView, recyclerView, addressView, priceView, timeView);
                                return new ProfileViewHolder(profileBinding);
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Returns the resource id that stands for this row's kind. For cases 0 and 5, createViewHolder
     * also passes it to inflateView. For cases 1 and 3 the value is an R.id and not a layout, and
     * createViewHolder does not inflate it: case 1 inflates item_cell_cart_new and case 3 builds
     * its view in code.
     */
    @Override // app.ui.decoration.BindableItem
    public int getViewType() {
        switch (this.viewType) {
            case 0:
                return R.layout.item_cell_cart;
            case 1:
                return R.id.item_cell_product;
            case 2:
                return R.layout.item_cell_receiver;
            case 3:
                return R.id.item_text_category;
            case 4:
                return R.layout.item_tracking_title;
            case 5:
                return R.layout.item_similar_product;
            default:
                // Covers viewType 6 and any other value outside 0–5.
                return R.layout.item_cell_order;
        }
    }
}
