/*
 * Holds one ValidationResult each for the address, city, region and zip fields. It is a
 * CardErrorState, so ValidateCheckoutAction can put it in its error list. isValid is true only
 * when all four results are valid, and ValidateCheckoutAction adds this object to the list only
 * when isValid is false. The no-argument constructor fills every slot with a fresh result built
 * with false.
 */
package app.cart;

import app.config.ValidationResult;
import kotlin.jvm.internal.Intrinsics;

public final class UIAddressError implements CardErrorState {
    public ValidationResult isAddressCorrect;
    public ValidationResult isCityCorrect;
    public ValidationResult isRegionCorrect;
    public ValidationResult isZipCorrect;

    public UIAddressError() {
        // Mask 15 is 1+2+4+8, so all four null arguments are replaced by defaults and the main
        // constructor's null checks pass.
        this((ValidationResult) null, (ValidationResult) null, (ValidationResult) null, (ValidationResult) null, 15);
    }

    // Each set bit of the mask selects the default value of the matching argument
    public UIAddressError(ValidationResult isAddressCorrect, ValidationResult isCityCorrect, ValidationResult isRegionCorrect, ValidationResult isZipCorrect, int mask) {
        // Each defaulted slot gets its own new ValidationResult built with false, so defaulted
        // slots never share an instance.
        this((mask & 1) != 0 ? new ValidationResult(false, (String) null, 3) : isAddressCorrect, (mask & 2) != 0 ? new ValidationResult(false, (String) null, 3) : isCityCorrect, (mask & 4) != 0 ? new ValidationResult(false, (String) null, 3) : isRegionCorrect, (mask & 8) != 0 ? new ValidationResult(false, (String) null, 3) : isZipCorrect);
    }

    /**
     * Every argument must be non-null, since isValid, hashCode and toString read all four fields
     * without further checks.
     */
    public UIAddressError(ValidationResult isAddressCorrect, ValidationResult isCityCorrect, ValidationResult isRegionCorrect, ValidationResult isZipCorrect) {
        Intrinsics.checkNotNullParameter(isAddressCorrect, "isAddressCorrect");
        Intrinsics.checkNotNullParameter(isCityCorrect, "isCityCorrect");
        Intrinsics.checkNotNullParameter(isRegionCorrect, "isRegionCorrect");
        Intrinsics.checkNotNullParameter(isZipCorrect, "isZipCorrect");
        this.isAddressCorrect = isAddressCorrect;
        this.isCityCorrect = isCityCorrect;
        this.isRegionCorrect = isRegionCorrect;
        this.isZipCorrect = isZipCorrect;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UIAddressError)) {
            return false;
        }
        UIAddressError uIAddressError = (UIAddressError) obj;
        if (!Intrinsics.areEqual(this.isAddressCorrect, uIAddressError.isAddressCorrect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCityCorrect, uIAddressError.isCityCorrect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRegionCorrect, uIAddressError.isRegionCorrect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isZipCorrect, uIAddressError.isZipCorrect)) {
            return false;
        }
        return true;
    }

    public final boolean isValid() {
        // Example: a valid address, city and region with an invalid zip gives false, and
        // ValidateCheckoutAction reports the whole section as one error entry.
        if (this.isAddressCorrect.isValid && this.isCityCorrect.isValid && this.isRegionCorrect.isValid && this.isZipCorrect.isValid) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds address, city, region and zip in that order, multiplying by 31 at each step.
        return this.isZipCorrect.hashCode() + ((this.isRegionCorrect.hashCode() + ((this.isCityCorrect.hashCode() + (this.isAddressCorrect.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UIAddressError(isAddressCorrect=").append(this.isAddressCorrect).append(", isCityCorrect=").append(this.isCityCorrect).append(", isRegionCorrect=").append(this.isRegionCorrect).append(", isZipCorrect=");
        sb.append(this.isZipCorrect);
        sb.append(')');
        return sb.toString();
    }
}
