/*
 * Immutable value holding one payment card's entered number, expiry month and year, security code
 * and a card id, with value-based equality. The no-argument constructor passes empty strings to
 * the main constructor, which rejects null for each of the five fields. ValidateCheckoutAction
 * treats a non-empty cardId as a saved card and passes the other four fields without checking
 * them. toString prints fixed placeholders instead of the number and code.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutCardData {
    public final String cardId;
    public final String cardNumber;
    public final String cvvCode;
    public final String month;
    public final String year;

    public CheckoutCardData() {
        this("", "", "", "", "");
    }

    /**
     * Parameters come in the order number, month, year, code, then id, which differs from the
     * field declaration order.
     */
    public CheckoutCardData(String cardNumber, String month, String year, String cvvCode, String cardId) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(cvvCode, "cvvCode");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.cardNumber = cardNumber;
        this.month = month;
        this.year = year;
        this.cvvCode = cvvCode;
        this.cardId = cardId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutCardData)) {
            return false;
        }
        CheckoutCardData checkoutCardData = (CheckoutCardData) obj;
        if (!Intrinsics.areEqual(this.cardNumber, checkoutCardData.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, checkoutCardData.month)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, checkoutCardData.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvvCode, checkoutCardData.cvvCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, checkoutCardData.cardId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields in the order number, month, year, code, id, multiplying the running
        // value by 31 at each step, over the same fields that equals compares.
        return this.cardId.hashCode() + (((this.cardNumber.hashCode() * 31 + this.month.hashCode()) * 31 + this.year.hashCode()) * 31 + this.cvvCode.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The number and code are replaced by asterisks, so this string never contains them;
        // month, year and id are printed as stored.
        sb.append("CheckoutCardData(cardNumber=").append("****").append(", month=").append(this.month).append(", year=").append(this.year).append(", cvvCode=").append("***").append(", cardId=");
        return sb.append(this.cardId).append(')').toString();
    }
}
