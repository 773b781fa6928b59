/*
 * Mutable form state for the checkout card section: a collapse flag, the chosen saved card, the
 * list of saved cards to pick from, and the entered number, expiry month and year and security
 * code. Setters change single fields in place, and equals and hashCode read every field, so an
 * instance's hash changes after any setter call. The no-argument constructor gives a collapsed
 * section with no selection, an empty list and empty strings. toString hides the number and code
 * behind asterisks.
 */
package app.cart;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UICard {
    public String cardNumber;
    public String cvvCode;
    public boolean isCollapsed;
    public List<DeliveryOption> listOfCards;
    public String month;
    public DeliveryOption selectedCard;
    public String year;

    public UICard() {
        // 127 sets all seven bits handled by the mask constructor, so every value passed here is
        // replaced by its default.
        this(false, (DeliveryOption) null, (List) null, (String) null, (String) null, (String) null, (String) null, 127);
    }

    /**
     * selectedCard is the only reference that may be null; the list and all four strings are
     * checked.
     */
    public UICard(boolean isCollapsed, DeliveryOption selectedCard, List<DeliveryOption> listOfCards, String cardNumber, String month, String year, String cvvCode) {
        Intrinsics.checkNotNullParameter(listOfCards, "listOfCards");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(cvvCode, "cvvCode");
        this.isCollapsed = isCollapsed;
        this.selectedCard = selectedCard;
        this.listOfCards = listOfCards;
        this.cardNumber = cardNumber;
        this.month = month;
        this.year = year;
        this.cvvCode = cvvCode;
    }

    public void setCollapsed(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    public void setSelectedCard(DeliveryOption selectedCard) {
        this.selectedCard = selectedCard;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setCvvCode(String cvvCode) {
        this.cvvCode = cvvCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UICard)) {
            return false;
        }
        UICard uICard = (UICard) obj;
        // The collapse flag is compared first, then the remaining fields in declaration order; the
        // first difference returns false.
        if (this.isCollapsed != uICard.isCollapsed) {
            return false;
        }
        // areEqual handles a null selectedCard on either side, and the card list is compared using
        // the list's own equals.
        if (!Intrinsics.areEqual(this.selectedCard, uICard.selectedCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listOfCards, uICard.listOfCards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, uICard.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, uICard.month)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, uICard.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvvCode, uICard.cvvCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.isCollapsed ? 1 : 0;
        int i2 = i * 31;
        DeliveryOption deliveryOption = this.selectedCard;
        // A null selectedCard contributes 0. The order is collapse, selected card, list, number,
        // month, year, code, multiplying by 31 at each step.
        return this.cvvCode.hashCode() + ((((this.listOfCards.hashCode() + ((i2 + (deliveryOption == null ? 0 : deliveryOption.hashCode())) * 31)) * 31 + this.cardNumber.hashCode()) * 31 + this.month.hashCode()) * 31 + this.year.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The selection and the list are printed through their own toString; DeliveryOption
        // defines none, so each entry appears in the default Object form.
        sb.append("UICard(collapse=").append(this.isCollapsed).append(", selectedCard=").append(this.selectedCard).append(", listOfCards=").append(this.listOfCards).append(", cardNumber=").append("****").append(", month=");
        sb.append(this.month);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", cvvCode=");
        return sb.append("***").append(')').toString();
    }

    // Each set bit of the mask selects the default value of the matching argument
    public UICard(boolean isCollapsed, DeliveryOption selectedCard, List listOfCards, String cardNumber, String month, String year, String cvvCode, int mask) {
        // Bit 1 maps to isCollapsed, 2 selectedCard, 4 listOfCards, 8 cardNumber, 16 month, 32 year
        // and 64 cvvCode.
        this((mask & 1) != 0 ? true : isCollapsed, (mask & 2) != 0 ? null : selectedCard, (mask & 4) != 0 ? kotlin.collections.EmptyList.INSTANCE : listOfCards, (mask & 8) != 0 ? "" : cardNumber, (mask & 16) != 0 ? "" : month, (mask & 32) != 0 ? "" : year, (mask & 64) != 0 ? "" : cvvCode);
    }
}
