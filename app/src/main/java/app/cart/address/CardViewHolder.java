/*
 * Holds the views of a payment-card form taken from a PaymentCardBinding and moves data between
 * them and a CardItem. collectFormState copies the current entries and selection into the item's
 * UICard and refreshes the collapse header. Each validate method computes a ValidationResult,
 * stores it on the matching field of the item's listener, and then marks the input as valid or in
 * error. The card number also drives its TextInputLayout, while month, year and CVC only toggle
 * the edit text through applyFieldResult.
 */
package app.cart.address;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CardSelectorView;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

import app.cart.DeliveryOption;
import app.cart.UICard;
import app.config.CardNumberValidator;
import app.config.ValidationResult;
import app.databinding.PaymentCardBinding;

import java.util.Calendar;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public static final int ZERO_INDEX = 0;

    public final Group newCardGroup;
    public final CardSelectorView cardSelector;
    public final CollapseView collapseView;
    public final WBTextInputEditText cardNumberInput;
    public final TextInputLayout cardNumberLayout;
    public final WBTextInputEditText validMonthInput;
    public final TextInputLayout validMonthLayout;
    public final WBTextInputEditText validYearInput;
    public final TextInputLayout validYearLayout;
    public final WBTextInputEditText cvcInput;
    public final TextInputLayout cvcLayout;

    public boolean expanded;
    public boolean monthValid;
    public boolean yearValid;
    public boolean cvcValid;

    public CardViewHolder(PaymentCardBinding binding) {
        super(binding.getRoot());
        newCardGroup = binding.groupNewCard;
        cardSelector = binding.cardSelector;
        cardNumberInput = binding.etCardNumber;
        cardNumberLayout = binding.tilCardNumber;
        validMonthInput = binding.etValidMonth;
        validMonthLayout = binding.tilValidMonth;
        validYearInput = binding.etValidYear;
        validYearLayout = binding.tilValidYear;
        cvcInput = binding.etValidCVC;
        cvcLayout = binding.tilValidCVC;
        collapseView = binding.viewCollapse;
    }

    public final void collectFormState(CardItem cardItem) {
        String collapseTitle;

        // The header subtitle starts as the typed card number, and a selected saved card with a
        // non-null title overrides it.
        String text = String.valueOf(cardNumberInput.getText());
        DeliveryOption selectedCard = cardSelector.getSelectedCard();
        if (selectedCard != null) {
            String title = selectedCard.getTitle();
            if (title != null) {
                text = title;
            }
        }

        // An empty subtitle also blanks the heading: with no selection and nothing typed, both
        // titles are empty. Otherwise the heading is the payment-method string.
        if (text.length() == 0) {
            collapseTitle = "";
        } else {
            collapseTitle = itemView.getResources().getString(R.string.paymentMethod);
        }

        collapseView.setTitles(collapseTitle, text);

        UICard card = cardItem.getCard();
        card.setCollapsed(collapseView.isCollapsed());
        card.setSelectedCard(cardSelector.getSelectedCard());
        // The typed number, month, year and CVC are stored even when a saved card is selected, so
        // the UICard holds both sources.
        card.setCardNumber(String.valueOf(cardNumberInput.getText()));
        card.setMonth(String.valueOf(validMonthInput.getText()));
        card.setYear(String.valueOf(validYearInput.getText()));
        card.setCvvCode(String.valueOf(cvcInput.getText()));
    }


    public final ValidationResult validateCardNumber(String text, CardItem cardItem) {
        boolean isValid = CardNumberValidator.validate(text);
        // The error message is a single space, so an invalid result turns on the layout's error
        // state without readable text.
        ValidationResult result = new ValidationResult(isValid, " ");
        cardItem.getListener().isCardNumberCorrect = result;
        showCardNumberError(result);
        return result;
    }

    public final void showCardNumberError(ValidationResult validationResult) {
        boolean isValid = validationResult.isValid();
        if (isValid) {
            cardNumberInput.setError(null);
        } else {
            cardNumberInput.showErrorState();
        }
        // When the result is valid, the layout's message is cleared and its error area disabled.
        // When it is invalid, both are set from the result.
        cardNumberLayout.setError(isValid ? null : validationResult.getErrorMessage());
        cardNumberLayout.setErrorEnabled(!isValid);
    }

    public final ValidationResult validateMonth(String text, CardItem cardItem) {
        boolean isMonthValid;
        // Exactly two characters are required. "00" is rejected up front because it would parse to
        // 0 and pass the upper bound. Example: "07" passes; "7" and "13" fail; "ab" fails through
        // the parse exception.
        if (text.length() != 2 || "00".equals(text)) {
            isMonthValid = false;
        } else {
            int monthas = 0;
            try {
                monthas = Integer.parseInt(text);
                isMonthValid = monthas <= 12;
            } catch (Exception e) {
                isMonthValid = false;
            }
        }
        ValidationResult monthValidationResult = new ValidationResult(isMonthValid, " ");
        cardItem.getListener().isMonthCorrect = monthValidationResult;
        applyFieldResult(monthValidationResult, validMonthInput);
        return monthValidationResult;
    }

    public final ValidationResult validateExpiry(String month, String year, CardItem cardItem) {
        boolean isYearValid;

        // Only two- or four-digit years are considered, and any other length is invalid without
        // parsing.
        if (year.length() == 4 || year.length() == 2) {

            int monthas = 1;
            int yearas = 1;
            try {
                monthas = Integer.parseInt(month);
                yearas = Integer.parseInt(year);
                // A month or year that fails to parse lands in the catch block and is invalid.
                // Values below 1 are rejected before the calendar is read.
                if (monthas < 1 || yearas < 1)
                    isYearValid = false;
                else {
                    final Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, so 1 is added to compare them with the 1 to
                    // 12 input.
                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                    int currentYear = calendar.get(Calendar.YEAR);
                    int inputYear = yearas;
                    // A two-digit year is compared against the two-digit current year
                    if (yearas < 100) {
                        currentYear -= 2000;
                    }
                    // A later year passes and an earlier year fails. In the current year the card
                    // passes while its month is not before the current month, so a card expiring
                    // this month is accepted. Example: with current month 6 in the input year,
                    // month 06 passes and 05 fails.
                    if (inputYear < currentYear) {
                        isYearValid = false;
                    } else if (currentYear == inputYear) {
                        isYearValid = currentMonth <= monthas;
                    } else {
                        isYearValid = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                isYearValid = false;
            }
        } else {
            isYearValid = false;
        }
        ValidationResult result = new ValidationResult(isYearValid, " ");
        cardItem.getListener().isYearCorrect = result;
        applyFieldResult(result, validYearInput);
        return result;
    }

    public final ValidationResult validateCvc(String cvc, CardItem cardItem) {
        boolean isCvcValid;
        // Only the length is checked: any three characters pass, while two or four fail.
        isCvcValid = cvc.length() == 3;
        ValidationResult cvcValidationResult = new ValidationResult(isCvcValid, " ");
        cardItem.getListener().isCVVCodeCorrect = cvcValidationResult;
        applyFieldResult(cvcValidationResult, cvcInput);
        return cvcValidationResult;
    }

    /**
     * Unlike showCardNumberError, this touches only the edit text and leaves any TextInputLayout
     * message as it is.
     */
    public final void applyFieldResult(
            ValidationResult validationResult,
            WBTextInputEditText field) {
        if (validationResult.isValid()) {
            field.setError(null);
        } else {
            field.showErrorState();
        }
    }


}
