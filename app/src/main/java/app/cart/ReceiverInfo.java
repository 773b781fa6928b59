/*
 * Checkout receiver record holding a collapse flag and five strings. The six-argument constructor
 * rejects null strings, and the mask constructor fills defaults before delegating to it. equals,
 * hashCode and toString each cover all six fields in one order.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver details for checkout. All five strings are non-null after construction, which lets
 * hashCode call them without checks.
 */
public final class ReceiverInfo {
    /**
     * The fields are public and writable, so the non-null rule for the strings holds only as long
     * as no caller assigns null later.
     */
    public boolean collapse;
    public String email;
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String userId;

    /**
     * Mask 63 is 1+2+4+8+16+32, so every field takes its default: collapse becomes true and all
     * five strings become empty.
     */
    public ReceiverInfo() {
        this(false, null, null, null, null, null, 63);
    }

    public ReceiverInfo(boolean collapse, String userId, String firstName, String lastName, String phoneNumber, String email) {
        // Every check runs before any field is set, so a null string throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        this.collapse = collapse;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ReceiverInfo(boolean collapse, String userId, String firstName, String lastName, String phoneNumber, String email, int mask) {
        // For example, mask 2 with a null userId yields an empty userId and keeps the other
        // arguments, while mask 0 passes every argument through, so null strings still throw.
        this((mask & 1) != 0 ? true : collapse,
                (mask & 2) != 0 ? "" : userId,
                (mask & 4) != 0 ? "" : firstName,
                (mask & 8) != 0 ? "" : lastName,
                (mask & 16) != 0 ? "" : phoneNumber,
                (mask & 32) != 0 ? "" : email);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ReceiverInfo)) return false;
      
      ReceiverInfo o = (ReceiverInfo) other;
      // The primitive flag is compared first, then the strings in the same order hashCode uses.
      if (this.collapse != o.collapse) return false;
      if (!Intrinsics.areEqual(this.userId, o.userId)) return false;
      if (!Intrinsics.areEqual(this.firstName, o.firstName)) return false;
      if (!Intrinsics.areEqual(this.lastName, o.lastName)) return false;
      if (!Intrinsics.areEqual(this.phoneNumber, o.phoneNumber)) return false;
      if (!Intrinsics.areEqual(this.email, o.email)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // For example, collapse true with five empty strings starts at 1, and each step multiplies
      // by 31 and adds 0, giving 31^5 = 28629151.
      int result = this.collapse ? 1 : 0;
      result = result * 31 + userId.hashCode();
      result = result * 31 + firstName.hashCode();
      result = result * 31 + lastName.hashCode();
      result = result * 31 + phoneNumber.hashCode();
      result = result * 31 + email.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // The text begins with UIReceiver, not the class name.
      return ("UIReceiver(collapse=" + this.collapse + ", userId=" + this.userId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phoneNumber=" + this.phoneNumber + ", email=" + this.email + ')');
    }
}
