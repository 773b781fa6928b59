package app.productdetails;

/**
 * No equals or hashCode is defined, so two specs compare by identity.
 */
public final class ProductSpec {
    public final String name;
    public final String value;
    public final boolean important;

    public ProductSpec(String name, String value, boolean important) {
        j3.e_2.e(name, "name");
        j3.e_2.e(value, "value");
        this.name = name;
        this.value = value;
        this.important = important;
    }
}
