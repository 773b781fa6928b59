/*
 * A value pair of a number string and its radix, with equality and hashing over both fields.
 */
package nullability.config;

import kotlin.jvm.internal.Intrinsics;

public final class NumberWithRadix{

    public final String number;
    public final int radix;

    public NumberWithRadix(String number, int radix)
    {
        this.number = number;
        this.radix = radix;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof NumberWithRadix))
        {
            return false;
        }
        NumberWithRadix other = (NumberWithRadix) obj;
        // The number is compared with the null-safe areEqual, so two null numbers with the same
        // radix are equal.
        return Intrinsics.areEqual(number, other.number) &&
                radix == other.radix;
    }

    public int hashCode()
    {
        // The number must not be null here. For example, ("10", 16) gives 1567 * 31 + 16 = 48593.
        return (this.number.hashCode() * 31) + this.radix;
    }

    public String toString()
    {
        return "NumberWithRadix(number=" + this.number +
                ", radix=" + this.radix + ')';
    }
}
