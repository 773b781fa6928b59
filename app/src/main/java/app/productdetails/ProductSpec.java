/*
 * Holds one product specification: a name and value pair plus an important flag. Both strings are
 * checked, so a null throws at construction.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSpec {
    public final String name;
    public final String value;
    public final boolean important;

    public ProductSpec(String name, String value, boolean important) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
        this.important = important;
    }
}
