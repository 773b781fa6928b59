/*
 * Groups five strings named searchExactmatch, searchSuggestions, catalog, enrichment and menu into
 * one immutable value, and any of them may be null. The constructor sets each field once. equals,
 * hashCode and toString then read all five fields in constructor order.
 */
package app.checkout;


import kotlin.jvm.internal.Intrinsics;

/**
 * This is a plain value holder and is not Parcelable. Equality and the hash cover all five
 * strings.
 */
public final class Domain {
    /**
     * These fields are public and final, and nothing checks them for null, so every reader has to
     * handle a null value.
     */
    public final String catalog;
    public final String enrichment;
    public final String menu;
    public final String searchExactmatch;
    public final String searchSuggestions;

    /**
     * The parameter order differs from the field declaration order, so searchExactmatch comes
     * first.
     */
    public Domain(String searchExactmatch, String searchSuggestions, String catalog, String enrichment, String menu) {
        this.searchExactmatch = searchExactmatch;
        this.searchSuggestions = searchSuggestions;
        this.catalog = catalog;
        this.enrichment = enrichment;
        this.menu = menu;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two Domains built with the same nulls in
     * the same positions compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Domain)) {
            return false;
        }
        Domain domain = (Domain) other;
        if (!Intrinsics.areEqual(this.searchExactmatch, domain.searchExactmatch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchSuggestions, domain.searchSuggestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catalog, domain.catalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enrichment, domain.enrichment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menu, domain.menu)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null field contributes 0 to the hash, since the constructor accepts null.
        return (this.menu == null ? 0 : this.menu.hashCode()) + (((((((this.searchExactmatch == null ? 0 : this.searchExactmatch.hashCode()) * 31) + (this.searchSuggestions == null ? 0 : this.searchSuggestions.hashCode())) * 31) + (this.catalog == null ? 0 : this.catalog.hashCode())) * 31) + (this.enrichment == null ? 0 : this.enrichment.hashCode())) * 31;
    }

    /**
     * A null field prints as the word null because StringBuilder.append writes null that way. For
     * example, new Domain("a", null, null, null, null) gives Domain(searchExactmatch=a,
     * searchSuggestions=null, catalog=null, enrichment=null, menu=null).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("Domain(searchExactmatch=");
        builder.append(this.searchExactmatch);
        builder.append(", searchSuggestions=");
        builder.append(this.searchSuggestions);
        builder.append(", catalog=");
        builder.append(this.catalog);
        builder.append(", enrichment=");
        builder.append(this.enrichment);
        builder.append(", menu=");
        return builder.append(this.menu).append(')').toString();
    }
}
