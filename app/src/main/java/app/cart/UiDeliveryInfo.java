package app.cart;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The fields are mutable. Changing them while an instance sits in a hash-based collection changes
 * its hashCode.
 */
public final class UiDeliveryInfo {
    public UiDeliveryCompany selectedDelivery;
    public List<UiDeliveryCompany> companies;
    public boolean collapsed;

    /**
     * Mask bit 1 drops the selection, bit 2 swaps in an empty list for companies, and bit 4 forces
     * collapsed to true. companies is replaced before it reaches the argument check.
     */
    public UiDeliveryInfo(UiDeliveryCompany selected, List companies, boolean collapse, int mask) {
        if ((mask & 1) != 0) {
            selected = null;
        }
        if ((mask & 2) != 0) {
            companies = kotlin.collections.EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(companies, "companies");
        boolean collapsed = (mask & 4) != 0 ? true : collapse;
        this.selectedDelivery = selected;
        this.companies = companies;
        this.collapsed = collapsed;
    }

    /**
     * Mask 7 sets all three bits: no selection, an empty companies list, and collapsed set to
     * true.
     */
    public UiDeliveryInfo() {
        this(null, null, false, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiDeliveryInfo)) {
            return false;
        }

        UiDeliveryInfo other = (UiDeliveryInfo) obj;
        if (!Intrinsics.areEqual(this.selectedDelivery, other.selectedDelivery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companies, other.companies)) {
            return false;
        }
        if (this.collapsed != other.collapsed) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        UiDeliveryCompany selected = this.selectedDelivery;
        // A missing selection hashes as 0.
        int hashCode = (selected == null ? 0 : selected.hashCode()) * 31;
        int hash = (this.companies.hashCode() + hashCode) * 31;
        int collapsedHash = this.collapsed ? 1 : 0;
        return hash + collapsedHash;
    }

    @Override
    public String toString() {
        StringBuilder v = new StringBuilder("UIDeliveryInfo(selectedDelivery=");
        v.append(this.selectedDelivery);
        v.append(", companies=");
        v.append(this.companies);
        v.append(", collapse=");
        return v.append(this.collapsed).append(')').toString();
    }

}
