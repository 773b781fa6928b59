/*
 * Checkout list adapter that holds one adapter per checkout section, the lists of available and
 * unavailable cart entries, and replaceable callbacks that default to doing nothing. createItem
 * wraps a cart entry and routes its four callbacks to the screen's current callbacks, adding the
 * entry's id where the screen callback takes one. buildItemList rebuilds the flat list and records
 * receiverPosition. buildState reads the current values from the section items and assembles a
 * CheckoutData.
 */
package app.cart.address;

import app.cart.CartAdapter;
import app.cart.CheckoutAddressData;
import app.cart.CheckoutCardData;
import app.cart.CheckoutData;
import app.cart.CheckoutReceiverData;
import app.cart.DeliveryOption;
import app.cart.DeliveryOptions;
import app.cart.ReceiverErrors;
import app.cart.ReceiverInfo;
import app.cart.UIAddress;
import app.cart.UIAddressError;
import app.cart.UICard;
import app.cart.UiCardError;
import app.cart.UiCartItem;
import app.cart.UiCheckout;
import app.cart.UiDeliveryCompany;
import app.cart.UiDeliveryInfo;
import app.home.StringResources;
import app.ui.decoration.ItemAdapter;
import com.melrovio.de.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class DeliveryScreen extends ItemAdapter {

    // Position of the receiver section, set when the checkout sections are shown
    public int receiverPosition;
    /**
     * Header placed before the unavailable entries. Its text is resolved once, when the screen is
     * constructed.
     */
    public final CheckoutAdapter unavailableItem = new CheckoutAdapter(new TitleItem(
            StringResources.getString(R.string.notAvailable, "App.context.getString(id)")));
    /**
     * Placeholder sections built with empty or null values. buildState casts each section's item
     * back to its concrete type, so putting a different item type here would throw
     * ClassCastException there.
     */
    public CheckoutSectionAdapter deliveryItem = new CheckoutSectionAdapter(
            new DeliveryItem(
                    new UiDeliveryInfo(null, null, false, 7),
                    it -> Unit.INSTANCE,
                    () -> Unit.INSTANCE
            )
    );
    public CartAdapter receiverItem = new CartAdapter(
            new ReceiverItem(
                    new ReceiverInfo(false, null, null, null, null, null, 63),
                    new ReceiverErrors(null, null, null, null, 15),
                    () -> Unit.INSTANCE
            )
    );
    public CheckoutSectionAdapter addressItem = new CheckoutSectionAdapter(
            new AddressItem(
                    new UIAddress(false, null, null, null, null, null, 63),
                    new UIAddressError(null, null, null, null, 15),
                    () -> Unit.INSTANCE
            )
    );
    public CheckoutSectionAdapter cardItem = new CheckoutSectionAdapter(
            new CardItem(
                    new UICard(false, null, null, null, null, null, null, 127),
                    new UiCardError(null, null, null, null, 15),
                    it -> Unit.INSTANCE
            )
    );
    public CheckoutAdapter checkoutItem = new CheckoutAdapter(
            new CheckoutItem(
                    new UiCheckout(null, null, null, null, null, null, null, false, 255),
                    EmptyLambda.INSTANCE,
                    EmptyLambdaKt.INSTANCE
            )
    );

    public List<CartAdapter> availableItems;
    /**
     * Chained assignment: both lists start as the same empty list, so buildItemList works before
     * any entries are set.
     */
    public List<CartAdapter> unavailableItems = availableItems = CollectionsKt.emptyList();
    /**
     * No-op defaults that callers replace. Entry callbacks read these fields only when invoked, so
     * a replacement also reaches entries that were already created.
     */
    public Function2<? super Integer, ? super Integer, Unit> onPositionChange = (change, index) -> Unit.INSTANCE;
    public Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onRangeChanged =
            (min, max, cur, index) -> Unit.INSTANCE;
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> onSelectionChanged =
            (value, idx, index) -> Unit.INSTANCE;
    public Function1<? super Integer, Unit> onIndexSelected = index -> Unit.INSTANCE;
    public Function1<? super String, Unit> onTextChanged = text -> Unit.INSTANCE;
    public Function1<? super CheckoutData, Unit> onStateChange = data -> Unit.INSTANCE;
    public Function1<? super CheckoutData, Unit> onSubmit = data -> Unit.INSTANCE;
    public Function1<? super DeliveryOption, Unit> onItemClick = option -> Unit.INSTANCE;
    public Function0<Unit> onRefresh = () -> Unit.INSTANCE;
    public Function0<Unit> onDismiss = () -> Unit.INSTANCE;

    public DeliveryScreen() {
        super(null);
    }

    /**
     * Reads the values held by the section items at the moment of the call, for example at submit,
     * not values cached earlier.
     */
    public final CheckoutData buildState() {
        ReceiverInfo r = ((ReceiverItem) this.receiverItem.item).receiver;
        UIAddress adr = ((AddressItem) this.addressItem.item).address;
        UICard card = ((CardItem) this.cardItem.item).card;
        // Price info is passed into the result unchanged.
        DeliveryOptions pi = ((CheckoutItem) this.checkoutItem.item).checkout.priceInfo;

        CheckoutReceiverData receiver = new CheckoutReceiverData(
                r.firstName,
                r.lastName,
                r.phoneNumber,
                r.email
        );
        CheckoutAddressData address = new CheckoutAddressData(
                adr.address,
                adr.city,
                adr.region,
                adr.zip
        );
        // A missing selected card becomes an empty id rather than null.
        DeliveryOption selectedCard = card.selectedCard;
        CheckoutCardData cardInfo = new CheckoutCardData(
                card.cardNumber,
                card.month,
                card.year,
                card.cvvCode,
                selectedCard == null ? "" : selectedCard.id
        );
        UiDeliveryCompany selectedDelivery = ((DeliveryItem) deliveryItem.item).delivery.selectedDelivery;
        // Stays empty both when no company is selected and when the selected company has a null
        // id.
        String deliveryId = "";
        if (selectedDelivery != null && selectedDelivery.id != null) {
            deliveryId = selectedDelivery.id;
        }
        return new CheckoutData(
                receiver,
                address,
                cardInfo,
                deliveryId,
                pi
        );
    }

    /**
     * The id is captured for each entry and appended to the position, range and selection
     * callbacks so the screen can tell which entry fired. The index callback forwards only its own
     * argument.
     */
    public static final CartAdapter createItem(DeliveryScreen screen, UiCartItem cartItem, int id, boolean isLast) {
        return new CartAdapter(new ProductItem(cartItem,
                isLast,
                (Function1<Integer, Unit>) change -> {
                    screen.onPositionChange.invoke(change, id);
                    return Unit.INSTANCE;
                },
                (Function3<Integer, Integer, Integer, Unit>) (min, max, cur) -> {
                    screen.onRangeChanged.invoke(min, max, cur, id);
                    return Unit.INSTANCE;
                },
                (Function2<Integer, Integer, Unit>) (value, idx) -> {
                    screen.onSelectionChanged.invoke(value, idx, id);
                    return Unit.INSTANCE;
                },
                (Function1<Integer, Unit>) index -> {
                    screen.onIndexSelected.invoke(index);
                    return Unit.INSTANCE;
                }
        ));
    }

    // Available items first, then the unavailable block, then the checkout sections
    public final void buildItemList() {
        // Raw list, because it mixes the header, the cart entries and the section adapters.
        List items = new ArrayList<>();
        items.addAll(availableItems);

        if (!unavailableItems.isEmpty()) {
            // The header is added only when at least one unavailable entry exists.
            items.add(unavailableItem);
            items.addAll(unavailableItems);
        }

        // Checkout sections appear only when at least one item is available. Otherwise
        // receiverPosition keeps its previous value.
        if (!availableItems.isEmpty()) {
            items.add(deliveryItem);
            // Size after adding deliveryItem is the index of receiverItem. For example, 3
            // available and 2 unavailable gives 3 + 1 + 2 + 1 = 7.
            receiverPosition = items.size();

            items.add(receiverItem);
            items.add(addressItem);
            items.add(cardItem);
            items.add(checkoutItem);
        }

        // Replaces the whole list on each call, so the list changes only when this runs again
        // after the entry lists are updated.
        setItems(items);
    }
}
