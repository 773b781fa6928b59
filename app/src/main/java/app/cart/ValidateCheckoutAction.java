/*
 * Validates a CheckoutData section by section and decides whether an order may be placed. Receiver
 * fields go through Validators into a ReceiverErrors, and address fields into a UIAddressError.
 * Card fields go into a UiCardError built from local rules. Each section that is not fully valid
 * is added to a list in receiver, address, card order; an empty list launches the order, otherwise
 * the list is posted to the view model's validationErrors.
 */
package app.cart;

import app.config.CardNumberValidator;
import app.config.RegionSettings;
import app.config.ValidationResult;
import app.config.Validators;
import app.phone.PhoneContext;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateCheckoutAction extends Lambda implements Function1 {
    public final CartFragment fragment;

    public ValidateCheckoutAction(CartFragment cartFragment) {
        super(1);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj) {
        CheckoutData checkoutData = (CheckoutData) obj;
        Intrinsics.checkNotNullParameter(checkoutData, "checkoutData");
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);

        // The phone formatter supplies the phone utility and current country used by
        // validatePhone; a null value throws before any field is checked.
        PhoneContext phoneContext = viewModel.phoneFormatter.getValue();
        CheckoutReceiverData receiver = checkoutData.receiver;
        Objects.requireNonNull(phoneContext);
        Intrinsics.checkNotNullParameter(receiver, "data");
        ValidationResult firstNameResult = Validators.validateName(receiver.firstName);
        ValidationResult lastNameResult = Validators.validateName(receiver.lastName);
        ValidationResult phoneResult = Validators.validatePhone(receiver.phoneNumber, phoneContext.phoneNumberUtil, phoneContext.currentCountry);
        ValidationResult emailResult = Validators.validateEmail(receiver.email);
        ReceiverErrors receiverErrors = new ReceiverErrors(firstNameResult, lastNameResult, phoneResult, emailResult);

        CheckoutAddressData address = checkoutData.address;
        Intrinsics.checkNotNullParameter(address, "data");
        ValidationResult addressResult = Validators.validateAddress(address.address);
        ValidationResult cityResult = Validators.validateCity(address.city);
        ValidationResult regionResult = Validators.validateAddress(address.region);
        // The postal code rule depends on RegionSettings.country, not on any field of the checkout
        // data.
        ValidationResult zipResult = Validators.validatePostalCode(RegionSettings.country, address.zip);
        UIAddressError uIAddressError = new UIAddressError(addressResult, cityResult, regionResult, zipResult);

        CheckoutCardData card = checkoutData.card;
        Intrinsics.checkNotNullParameter(card, "data");
        // A saved card (non-empty cardId) skips validation of the entered card fields
        ValidationResult cardNumberResult;
        if (card.cardId.length() == 0) {
            boolean isNumberValid = CardNumberValidator.isValid(card.cardNumber);
            // Entered-card results carry a single space as their second argument, while saved-card
            // results carry an empty string.
            cardNumberResult = new ValidationResult(isNumberValid, " ");
        } else {
            cardNumberResult = new ValidationResult(true, "");
        }
        ValidationResult monthResult;
        if (card.cardId.length() == 0) {
            String month = card.month;
            Intrinsics.checkNotNullParameter(month, "month");
            boolean isMonthValid;
            // Example: "07" passes; "7" fails on length, "00" is excluded here, "13" fails the
            // range check, and "1a" throws while parsing and is caught as invalid.
            if (month.length() == 2 && !Intrinsics.areEqual(month, "00")) {
                try {
                    isMonthValid = Integer.parseInt(month) <= 12;
                } catch (Exception e) {
                    isMonthValid = false;
                }
            } else {
                isMonthValid = false;
            }
            monthResult = new ValidationResult(isMonthValid, " ");
        } else {
            monthResult = new ValidationResult(true, "");
        }
        ValidationResult expiryResult;
        if (card.cardId.length() == 0) {
            String month = card.month;
            String year = card.year;
            Intrinsics.checkNotNullParameter(month, "month");
            Intrinsics.checkNotNullParameter(year, "year");
            boolean isNotExpired = false;
            // Only two- or four-digit years are considered; any other length leaves the result as
            // expired.
            if (year.length() == 4 || year.length() == 2) {
                int parsedMonth = 0;
                int parsedYear = 0;
                boolean isParsed;
                try {
                    parsedMonth = Integer.parseInt(month);
                    parsedYear = Integer.parseInt(year);
                    // A month or year of zero or less counts as not parsed. The month's upper
                    // bound is not checked here, because monthResult covers it.
                    isParsed = parsedMonth >= 1 && parsedYear >= 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    isParsed = false;
                }
                if (isParsed) {
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                    // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
                    int currentMonth = instance.get(Calendar.MONTH) + 1;
                    int currentYear = instance.get(Calendar.YEAR);
                    // A two-digit year is compared against the year within the century
                    if (parsedYear < 100) {
                        // Example: a current year of 20NN becomes NN and is then compared directly
                        // with a two-digit card year.
                        currentYear -= 2000;
                    }
                    // In the same year the card is valid while the current month is at most the
                    // card month, so it stays valid through its expiry month; otherwise it is
                    // valid only if the card year is later. Example: card month 05 in the current
                    // year, checked in month 6, gives 6 <= 5 false, so the card counts as expired.
                    if (currentYear == parsedYear ? currentMonth <= parsedMonth : currentYear < parsedYear) {
                        isNotExpired = true;
                    }
                }
            }
            expiryResult = new ValidationResult(isNotExpired, " ");
        } else {
            expiryResult = new ValidationResult(true, "");
        }
        ValidationResult cvvResult;
        if (card.cardId.length() == 0) {
            // Only the length is checked: exactly three characters, whether digits or not.
            boolean isCvvValid = card.cvvCode.length() == 3;
            cvvResult = new ValidationResult(isCvvValid, " ");
        } else {
            cvvResult = new ValidationResult(true, "");
        }
        UiCardError uiCardError = new UiCardError(cardNumberResult, monthResult, expiryResult, cvvResult);

        // The list is typed as CardErrorState so the three different error holders can share it.
        ArrayList<CardErrorState> arrayList = new ArrayList<>();
        if (!receiverErrors.isAllCorrect()) {
            arrayList.add(receiverErrors);
        }
        if (!uIAddressError.isValid()) {
            arrayList.add(uIAddressError);
        }
        if (!uiCardError.isValid()) {
            arrayList.add(uiCardError);
        }
        // The order is launched only when every section passed; otherwise the errors are posted to
        // validationErrors and nothing is sent.
        if (arrayList.isEmpty()) {
            viewModel.launchMakeOrder(checkoutData);
        } else {
            viewModel.validationErrors.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }
}
