/*
 * Reacts to four kinds of cart-screen updates through one Observer class, choosing the reaction
 * from the kind value fixed at construction. Kind 0 renders checkout data or a loading state, kind
 * 1 applies validation errors to form sections and scrolls to the first one, kind 2 drives the
 * swipe-to-refresh spinner, and every other kind shows a payment result dialog. Each branch casts
 * the incoming Object to the type it expects, so an observer must only be attached to a source of
 * that type. Kinds 0 and 1 swap section objects on the fragment's DeliveryScreen adapter and then
 * call buildItemList once, so the list is rebuilt from the replaced sections.
 */
package app.cart;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrovio.de.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.cart.address.AddressItem;
import app.cart.address.CardItem;
import app.cart.address.CardSelectLambda;
import app.cart.address.CheckoutAdapter;
import app.cart.address.CheckoutItem;
import app.cart.address.CheckoutSectionAdapter;
import app.cart.address.CheckoutViews;
import app.cart.address.DeliveryItem;
import app.cart.address.DeliveryScreen;
import app.cart.address.DeliverySubmitAction;
import app.cart.address.DeliveryTextAction;
import app.cart.address.ReceiverItem;
import app.cart.address.ResetAction;
import app.cart.address.SaveAddressLambda;
import app.cart.address.SaveStateAction;
import app.cart.address.ScreenResetAction;
import app.checkout.PaymentResult;
import app.checkout.Resource;
import androidx.lifecycle.Observer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melrovio.de.databinding.FragmentCartBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind value picks the branch in onChanged: 0, 1 and 2 have their own cases and any other
 * value takes the payment-result branch. A kind paired with the wrong value type fails with
 * ClassCastException on the first emission.
 */
public final class CartObserver implements Observer<Object> {

    public final int kind;
    public final CartFragment fragment;

    /**
     * No checks here; the fragment is only used when onChanged runs, which is where the null check
     * happens.
     */
    public CartObserver(CartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object any) {
        switch (this.kind) {
            case 0: {
                CartFragment fragment = this.fragment;
                // A value that is not a Resource throws ClassCastException on this cast.
                Resource resource = (Resource) any;
                int i = CartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only Data and Loading are handled; any other Resource subtype returns without
                // touching the views.
                if (resource instanceof Resource.Data) {
                    CheckoutViews checkoutViews = (CheckoutViews) ((Resource.Data) resource).value;

                    UiCartProducts products = checkoutViews.cartProducts;
                    
                    // The cart counts as empty only when both lists are empty: 0 available and 2
                    // unavailable products still shows the list, not the error container.
                    boolean isEmpty = products.notAvailableProducts.size() + products.products.size() == 0;
                    
                    FragmentCartBinding cartBinding = fragment.binding;
                    // The binding is checked before each use, so this throws if the fragment's
                    // view binding has been cleared; emissions must arrive while the view exists.
                    Intrinsics.checkNotNull(cartBinding);
                    View errorContainer = cartBinding.errorContainer.errorContainer;
                    Intrinsics.checkNotNullExpressionValue(errorContainer, "binding.errorContainer.errorContainer");
                    // The error container and the refresh layout get opposite visibility, so
                    // exactly one of them is shown.
                    errorContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

                    FragmentCartBinding cartBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(cartBinding2);
                    View cartRefresh = cartBinding2.cartSwipeToRefresh;
                    Intrinsics.checkNotNullExpressionValue(cartRefresh, "binding.cartSwipeToRefresh");
                    cartRefresh.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);

                    FragmentCartBinding cartBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(cartBinding3);
                    View progress = cartBinding3.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                    // Data always ends the loading state that the Loading branch started.
                    progress.setVisibility(View.GONE);

                    DeliveryScreen adapter = fragment.getAdapter();
                    Objects.requireNonNull(adapter);
                    // Each available product becomes a list item built with its position in its
                    // own list and the flag true; capacity is the list size, or 10 when the size
                    // is not known.
                    List<CartAdapter> newItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products.products, 10));
                    int itemIndex = 0;
                    for (UiCartItem product : products.products) {
                        int nextIndex = itemIndex + 1;
                        // The index can only go negative after int overflow, that is, past
                        // Integer.MAX_VALUE products.
                        if (itemIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        newItems.add(DeliveryScreen.createItem(adapter, product, itemIndex, true));
                        itemIndex = nextIndex;
                    }
                    adapter.availableItems = newItems;

                    // Unavailable products are numbered from 0 again, independently of the
                    // available ones, and built with the flag false.
                    List<CartAdapter> notAvailableItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products.notAvailableProducts, 10));
                    int naIndex = 0;
                    for (UiCartItem naProduct : products.notAvailableProducts) {
                        int nextIndex = naIndex + 1;
                        if (naIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        notAvailableItems.add(DeliveryScreen.createItem(adapter, naProduct, naIndex, false));
                        naIndex = nextIndex;
                    }
                    adapter.unavailableItems = notAvailableItems;

                    // Each error object below is built with mask 15, so all four of its fields get
                    // a new ValidationResult(false, null, 3) instead of the null arguments; the
                    // sections start from these default entries on every data emission.
                    adapter.receiverItem = new CartAdapter(new ReceiverItem(checkoutViews.receiverInfo, new ReceiverErrors(null, null, null, null, 15), new DeliverySubmitAction(adapter)));
                    adapter.deliveryItem = new CheckoutSectionAdapter(new DeliveryItem(checkoutViews.deliveryInfo, new DeliveryTextAction(adapter), new ResetAction(adapter)));
                    adapter.addressItem = new CheckoutSectionAdapter(new AddressItem(checkoutViews.address, new UIAddressError(null, null, null, null, 15), new SaveAddressLambda(adapter)));
                    // Typed card fields live only in the card section (they are never stored),
                    // so the rebuilt section takes them over from the one it replaces.
                    UICard typedCard = ((CardItem) adapter.cardItem.item).card;
                    // This reads the current card section before it is replaced, so
                    // adapter.cardItem must already hold a CardItem; a null section or another
                    // item type would throw here.
                    checkoutViews.card.cardNumber = typedCard.cardNumber;
                    checkoutViews.card.month = typedCard.month;
                    checkoutViews.card.year = typedCard.year;
                    checkoutViews.card.cvvCode = typedCard.cvvCode;
                    adapter.cardItem = new CheckoutSectionAdapter(new CardItem(checkoutViews.card, new UiCardError(null, null, null, null, 15), new CardSelectLambda(adapter)));
                    adapter.checkoutItem = new CheckoutAdapter(new CheckoutItem(checkoutViews.checkout, new SaveStateAction(adapter), new ScreenResetAction(adapter)));
                    // The rebuild runs after all six section fields are assigned, so it sees one
                    // consistent set of sections.
                    adapter.buildItemList();
                    return;
                } else if (resource instanceof Resource.Loading) {
                    FragmentCartBinding cartBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(cartBinding4);
                    View progress2 = cartBinding4.progress;
                    Intrinsics.checkNotNullExpressionValue(progress2, "binding.progress");
                    // Loading only shows the spinner; the current list stays as it is until data
                    // arrives.
                    progress2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            }

            case 1: {
                CartFragment fragment2 = this.fragment;
                // The cast cannot check element types; each element is tested with instanceof in
                // the loop.
                List<CardErrorState> errorList = (List<CardErrorState>) any;
                int i5 = CartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A null list throws here before any section changes.
                Intrinsics.checkNotNullExpressionValue(errorList, "errorList");

                // Each error replaces only its own section, keeping the current data but setting
                // the first constructor argument to true and attaching the new error. Error types
                // outside these three are skipped, and when a type repeats, the last one in the
                // list wins.
                for (CardErrorState error : errorList) {
                    if (error instanceof ReceiverErrors) {
                        DeliveryScreen adapter3 = fragment2.getAdapter();
                        ReceiverErrors receiverError = (ReceiverErrors) error;
                        Objects.requireNonNull(adapter3);
                        Intrinsics.checkNotNullParameter(receiverError, "error");
                        ReceiverItem item2 = (ReceiverItem) adapter3.receiverItem.item;
                        ReceiverInfo data = item2.receiver;
                        // The receiver section keeps the save callback of the item it replaces.
                        adapter3.receiverItem = new CartAdapter(new ReceiverItem(new ReceiverInfo(true, data.userId, data.firstName, data.lastName, data.phoneNumber, data.email), receiverError, item2.onSaveDataCallback));
                    } else if (error instanceof UIAddressError) {
                        DeliveryScreen adapter4 = fragment2.getAdapter();
                        UIAddressError addrError = (UIAddressError) error;
                        Objects.requireNonNull(adapter4);
                        Intrinsics.checkNotNullParameter(addrError, "error");
                        AddressItem item3 = (AddressItem) adapter4.addressItem.item;
                        UIAddress addr = item3.address;
                        adapter4.addressItem = new CheckoutSectionAdapter(new AddressItem(new UIAddress(true, addr.address, addr.city, addr.region, addr.zip, addr.country), addrError, item3.onSaveData));
                    } else if (error instanceof UiCardError) {
                        DeliveryScreen adapter5 = fragment2.getAdapter();
                        UiCardError cardError = (UiCardError) error;
                        Objects.requireNonNull(adapter5);
                        Intrinsics.checkNotNullParameter(cardError, "error");
                        CardItem item4 = (CardItem) adapter5.cardItem.item;
                        UICard card = item4.card;
                        // Unlike the receiver and address branches, the card callback comes from
                        // the adapter's onItemClick field, not from the replaced item.
                        adapter5.cardItem = new CheckoutSectionAdapter(new CardItem(new UICard(true, card.selectedCard, card.listOfCards, card.cardNumber, card.month, card.year, card.cvvCode), cardError, adapter5.onItemClick));
                    }
                }

                // The list is rebuilt once after all errors are applied, even when the list of
                // errors is empty.
                fragment2.getAdapter().buildItemList();
                // Only the first error decides the scroll target. Sections follow the headers in
                // the order receiver, address, card, so the target is receiverPosition plus 0, 1 or
                // 2. For example, receiverPosition 3 with an address error scrolls to 4. An unknown
                // error type ends without scrolling.
                CardErrorState firstError = (CardErrorState) CollectionsKt.firstOrNull(errorList);
                // An empty error list skips scrolling; the rebuild above has already run.
                if (firstError != null) {
                    int targetIndex;
                    if (firstError instanceof ReceiverErrors) {
                        targetIndex = fragment2.getAdapter().receiverPosition;
                    } else if (firstError instanceof UIAddressError) {
                        targetIndex = fragment2.getAdapter().receiverPosition + 1;
                    } else if (!(firstError instanceof UiCardError)) {
                        return;
                    } else {
                        targetIndex = fragment2.getAdapter().receiverPosition + 2;
                    }
                    fragment2.scrollTo(targetIndex);
                    return;
                }
                return;
            }

            case 2: {
                CartFragment fragment3 = this.fragment;
                // A null Boolean fails the check below before the spinner is touched.
                Boolean refreshing = (Boolean) any;
                int i7 = CartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                FragmentCartBinding cartBinding5 = fragment3.binding;
                Intrinsics.checkNotNull(cartBinding5);
                SwipeRefreshLayout swipeRefresh = cartBinding5.cartSwipeToRefresh;
                Intrinsics.checkNotNullExpressionValue(refreshing, "refreshState");
                swipeRefresh.setRefreshing(refreshing.booleanValue());
                return;
            }

            default: {
                CartFragment fragment4 = this.fragment;
                // Results that are neither Succeed nor Failed show no dialog.
                PaymentResult result = (PaymentResult) any;
                int i9 = CartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");

                if (result instanceof PaymentResult.Succeed) {
                    MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(fragment4.requireContext(), R.style.Theme_WB_MaterialAlertDialog);
                    alert.setTitle(R.string.paymentSuccessfull);
                    alert.setMessage(R.string.willSendInfoToEmail);
                    // The OK button of the success dialog is handled by RateDialogClickListener in
                    // mode 0 with this fragment.
                    alert.setPositiveButton(R.string.ok, new RateDialogClickListener(fragment4, 0));
                    alert.show();
                    return;
                }

                if (result instanceof PaymentResult.Failed) {
                    String reason = ((PaymentResult.Failed) result).getFailReason();
                    // A null reason throws here, before any dialog is built.
                    Intrinsics.checkNotNullParameter(reason, "failReason");
                    MaterialAlertDialogBuilder alert2 = new MaterialAlertDialogBuilder(fragment4.requireContext(), R.style.Theme_WB_MaterialAlertDialog);

                    int messageRes = R.string.contactYourBank;
                    int titleRes = R.string.error;

                    // The title stays the generic error unless the reason is exactly
                    // "InvalidPaymentResponse".
                    if (Intrinsics.areEqual(reason, "InvalidPaymentResponse")) {
                        titleRes = R.string.unknownBankError;
                    }
                    alert2.setTitle(titleRes);

                    // Card-limit and not-enough-money reasons get their own messages, the six bank
                    // or connection reasons keep contactYourBank, and any other string gets
                    // failedToPay. For example, "BankNotAvailable" gives title error with
                    // contactYourBank, while "InvalidPaymentResponse" gives title unknownBankError
                    // with contactYourBank.
                    switch (reason) {
                        case "CardLimitError":
                            messageRes = R.string.cardLimitExceeded;
                            break;
                        case "NotEnoughMoneyError":
                            messageRes = R.string.notEnoughMoney;
                            break;
                        case "TransactionConnectError":
                        case "InvalidPaymentResponse":
                        case "CannotSendRequest":
                        case "BankSystemError":
                        case "BankNotAvailable":
                        case "UnknownBankError":
                            break;
                        default:
                            messageRes = R.string.failedToPay;
                            break;
                    }

                    alert2.setMessage(messageRes);
                    // Back and outside touches cannot close this dialog; only the OK button, which
                    // has no listener and just dismisses, does.
                    alert2.setCancelable(false);
                    alert2.setPositiveButton(R.string.ok, null);
                    alert2.show();
                    return;
                }
                return;
            }
        }
    }
}
