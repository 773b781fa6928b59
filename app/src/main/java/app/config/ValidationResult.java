/*
 * An immutable pair of a validity flag and an error message, with equals and hashCode comparing
 * both fields.
 */
package app.config;

import java.util.Objects;

public final class ValidationResult {
    public final boolean isValid;
    public final String errorMessage;

    /**
     * Mask 3 applies both defaults, so this builds a valid result with an empty message.
     */
    public ValidationResult() {
        this(false, null, 3);
    }

    // Bit 0 of the mask selects the default flag, bit 1 the default message
    public ValidationResult(boolean isValid, String errorMessage, int mask) {
        // Example: (false, "x", 2) yields (false, ""), while mask 0 keeps both arguments as given.
        this((mask & 1) != 0 ? true : isValid, (mask & 2) != 0 ? "" : errorMessage);
    }

    public ValidationResult(boolean isValid, String errorMessage) {
        this.isValid = isValid;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationResult)) {
            return false;
        }
        ValidationResult validationResult = (ValidationResult) obj;
        return this.isValid == validationResult.isValid && Objects.equals(this.errorMessage, validationResult.errorMessage);
    }

    @Override
    public int hashCode() {
        // Example: a valid result with a null message hashes to 31, since Objects.hashCode(null)
        // is 0.
        int valid = this.isValid ? 1 : 0;
        return valid * 31 + Objects.hashCode(this.errorMessage);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ValidModel(valid=");
        builder.append(this.isValid);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(')');
        return builder.toString();
    }

    public boolean isValid() {
        return isValid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
