/*
 * Holds the four validation results of the receiver form: first name, last name, phone number and
 * email. CartObserver treats an instance as a receiver error, replacing the receiver section and
 * scrolling to it.
 */
package app.cart;

import app.config.ValidationResult;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverErrors implements CardErrorState {
    /**
     * The fields are public and mutable, and equals and hashCode read their current values, so
     * changing one after the object is placed in a hash-based collection changes its hash.
     */
    public ValidationResult isEmailCorrect;
    public ValidationResult isFirstNameCorrect;
    public ValidationResult isLastNameCorrect;
    public ValidationResult isPhoneNumberCorrect;

    public ReceiverErrors() {
        this(null, null, null, null, 15);
    }

    /**
     * All four results must be non-null; the mask constructor below is how null arguments are
     * allowed.
     */
    public ReceiverErrors(ValidationResult firstNameError, ValidationResult lastNameError, ValidationResult phoneNumberError, ValidationResult emailError) {
        Intrinsics.checkNotNullParameter(firstNameError, "isFirstNameCorrect");
        Intrinsics.checkNotNullParameter(lastNameError, "isLastNameCorrect");
        Intrinsics.checkNotNullParameter(phoneNumberError, "isPhoneNumberCorrect");
        Intrinsics.checkNotNullParameter(emailError, "isEmailCorrect");
        this.isFirstNameCorrect = firstNameError;
        this.isLastNameCorrect = lastNameError;
        this.isPhoneNumberCorrect = phoneNumberError;
        this.isEmailCorrect = emailError;
    }

    /**
     * Bits 1, 2, 4 and 8 of the mask stand for first name, last name, phone and email; each set
     * bit replaces that argument with a new ValidationResult(false, null, 3). Mask 15 replaces all
     * four, while mask 5 replaces first name and phone and keeps the given last name and email.
     */
    public ReceiverErrors(ValidationResult firstNameError, ValidationResult lastNameError, ValidationResult phoneNumberError, ValidationResult emailError, int mask) {
        this((mask & 1) != 0 ? new ValidationResult(false, null, 3) : firstNameError, (mask & 2) != 0 ? new ValidationResult(false, null, 3) : lastNameError, (mask & 4) != 0 ? new ValidationResult(false, null, 3) : phoneNumberError, (mask & 8) != 0 ? new ValidationResult(false, null, 3) : emailError);
    }

    public final boolean isAllCorrect() {
        // The checks stop at the first invalid result, in field order.
        return this.isFirstNameCorrect.isValid &&
                this.isLastNameCorrect.isValid &&
                this.isPhoneNumberCorrect.isValid &&
                this.isEmailCorrect.isValid;
    }

    @Override
    public boolean equals(final Object other) {
      if (this == other) return true;
      if (!(other instanceof ReceiverErrors)) return false;
       
      ReceiverErrors o = (ReceiverErrors) other;
      if (!Intrinsics.areEqual(this.isFirstNameCorrect, o.isFirstNameCorrect)) return false;
      if (!Intrinsics.areEqual(this.isLastNameCorrect, o.isLastNameCorrect)) return false;
      if (!Intrinsics.areEqual(this.isPhoneNumberCorrect, o.isPhoneNumberCorrect)) return false;
      if (!Intrinsics.areEqual(this.isEmailCorrect, o.isEmailCorrect)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = this.isFirstNameCorrect.hashCode();
      result = result * 31 + this.isLastNameCorrect.hashCode();
      result = result * 31 + this.isPhoneNumberCorrect.hashCode();
      result = result * 31 + this.isEmailCorrect.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // The text form uses the name UIReceiverError, not the class name.
      return ("UIReceiverError(isFirstNameCorrect=" + this.isFirstNameCorrect + ", isLastNameCorrect=" + this.isLastNameCorrect + ", isPhoneNumberCorrect=" + this.isPhoneNumberCorrect + ", isEmailCorrect=" + this.isEmailCorrect + ')');
    }
}
