/*
 * Immutable value with the receiver's first and last name, phone number and email, each required
 * to be non-null. The no-argument constructor sets all four to empty strings.
 * ValidateCheckoutAction runs each field through its own validator and wraps the four results in a
 * ReceiverErrors. Unlike the card data, toString prints every field as stored.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutReceiverData {
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;

    public CheckoutReceiverData() {
        this("", "", "", "");
    }

    /**
     * Argument order matches the order used by equals, hashCode and toString: first name, last
     * name, phone, email.
     */
    public CheckoutReceiverData(String firstName, String lastName, String phoneNumber, String email) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutReceiverData)) {
            return false;
        }
        CheckoutReceiverData checkoutReceiverData = (CheckoutReceiverData) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        if (!Intrinsics.areEqual(this.firstName, checkoutReceiverData.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, checkoutReceiverData.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, checkoutReceiverData.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, checkoutReceiverData.email)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is ((first*31 + last)*31 + phone)*31 + email, built from the strings' hash
        // codes.
        return this.email.hashCode() + ((this.firstName.hashCode() * 31 + this.lastName.hashCode()) * 31 + this.phoneNumber.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CheckoutReceiverData(firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", phoneNumber=").append(this.phoneNumber).append(", email=");
        return sb.append(this.email).append(')').toString();
    }
}
