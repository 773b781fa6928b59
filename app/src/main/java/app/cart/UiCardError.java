/*
 * Tracks the validation of a payment card form as four ValidationResult values: number, expiry
 * month, expiry year and CVV. isValid is true only when all four results are valid. The
 * no-argument constructor passes mask 15 to the defaulting constructor. That constructor replaces
 * every field with a fresh ValidationResult(false, null, 3) before the null-checking constructor
 * stores them. Equality, hash code and text form are built from the four fields.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import app.config.ValidationResult;

public final class UiCardError implements CardErrorState {
    /**
     * Fields are public and reassignable, and isValid and hashCode dereference them, so none may
     * be set to null.
     */
    public ValidationResult isCardNumberCorrect;
    public ValidationResult isMonthCorrect;
    public ValidationResult isYearCorrect;
    public ValidationResult isCVVCodeCorrect;

    public UiCardError() {
        // 15 is binary 1111 and sets all four bits, so none of these nulls is ever stored.
        this(null, null, null, null, 15);
    }

    public final boolean isValid() {
        // && stops at the first field whose isValid is false.
        return (this.isCardNumberCorrect.isValid && this.isMonthCorrect.isValid && this.isYearCorrect.isValid && this.isCVVCodeCorrect.isValid);
    }

    public UiCardError(ValidationResult isCardNumberCorrect, ValidationResult isMonthCorrect, ValidationResult isYearCorrect, ValidationResult isCVVCodeCorrect) {
        Intrinsics.checkNotNullParameter(isCardNumberCorrect, "isCardNumberCorrect");
        Intrinsics.checkNotNullParameter(isMonthCorrect, "isMonthCorrect");
        Intrinsics.checkNotNullParameter(isYearCorrect, "isYearCorrect");
        Intrinsics.checkNotNullParameter(isCVVCodeCorrect, "isCVVCodeCorrect");
        this.isCardNumberCorrect = isCardNumberCorrect;
        this.isMonthCorrect = isMonthCorrect;
        this.isYearCorrect = isYearCorrect;
        this.isCVVCodeCorrect = isCVVCodeCorrect;
    }

    /**
     * Bit 1 selects the card number, 2 the month, 4 the year and 8 the CVV; a clear bit passes
     * the given value for that field.
     */
    public UiCardError(ValidationResult isCardNumberCorrect, ValidationResult isMonthCorrect, ValidationResult isYearCorrect, ValidationResult isCVVCodeCorrect, int i) {
        // Example: mask 5 (bits 1 and 4) gives fresh defaults for the number and the year and
        // keeps the given month and CVV.
        this((i & 1) != 0 ? new ValidationResult(false, null, 3) : isCardNumberCorrect, (i & 2) != 0 ? new ValidationResult(false, null, 3) : isMonthCorrect, (i & 4) != 0 ? new ValidationResult(false, null, 3) : isYearCorrect, (i & 8) != 0 ? new ValidationResult(false, null, 3) : isCVVCodeCorrect);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiCardError)) {
            return false;
        }
        UiCardError uiCardError = (UiCardError) other;
        return (Intrinsics.areEqual(this.isCardNumberCorrect, uiCardError.isCardNumberCorrect) && Intrinsics.areEqual(this.isMonthCorrect, uiCardError.isMonthCorrect) && Intrinsics.areEqual(this.isYearCorrect, uiCardError.isYearCorrect) && Intrinsics.areEqual(this.isCVVCodeCorrect, uiCardError.isCVVCodeCorrect));
    }

    @Override
    public int hashCode() {
        // Computes ((number*31 + month)*31 + year)*31 + CVV over the fields' hash codes, using the
        // same fields as equals.
        return this.isCVVCodeCorrect.hashCode() + ((this.isYearCorrect.hashCode() + ((this.isMonthCorrect.hashCode() + (this.isCardNumberCorrect.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UICardError(isCardNumberCorrect=");
        builder.append(this.isCardNumberCorrect);
        builder.append(", isMonthCorrect=");
        builder.append(this.isMonthCorrect);
        builder.append(", isYearCorrect=");
        builder.append(this.isYearCorrect);
        builder.append(", isCVVCodeCorrect=");
        builder.append(this.isCVVCodeCorrect);
        builder.append(')');
        return builder.toString();
    }
}
