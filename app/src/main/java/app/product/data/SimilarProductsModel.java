/*
 * Value object for a page of similar-product list items, with a current position and a last-page
 * flag. equals, hashCode and toString are all computed from these three fields. Two models are
 * therefore equal when their lists are equal and their position and flag match.
 */
package app.product.data;

import kotlin.jvm.internal.Intrinsics;

import app.ui.decoration.BindableItem;
import app.ui.decoration.ListItem;

import java.util.List;

public final class SimilarProductsModel {
    public final List<BindableItem<? extends ListItem>> items;
    public final int currentPosition;
    public final boolean isLastPage;

    public SimilarProductsModel(List<? extends BindableItem<? extends ListItem>> items, int currentPosition, boolean isLastPage) {
        // The double cast only widens the element type; the same list object is stored.
        this.items = (List<BindableItem<? extends ListItem>>) (List) items;
        this.currentPosition = currentPosition;
        this.isLastPage = isLastPage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimilarProductsModel)) return false;
        SimilarProductsModel that = (SimilarProductsModel) other;
        // areEqual compares the lists with equals and tolerates nulls, so list contents decide
        // equality, not list identity.
        if (!Intrinsics.areEqual(this.items, that.items)) return false;
        if (this.currentPosition != that.currentPosition) return false;
        return this.isLastPage == that.isLastPage;
    }

    @Override
    public int hashCode() {
        int i = this.items.hashCode();
        // Standard 31-multiplier combination: for items hash h, position 2 and isLastPage true,
        // the result is (h * 31 + 2) * 31 + 1.
        i = ((i * 31 + this.currentPosition) * 31);
        int lastPage = this.isLastPage ? 1 : 0;
        // The ternary reduces to adding 1 when isLastPage is true and 0 otherwise.
        return i + (lastPage != 0 ? 1 : lastPage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SimilarProductsModel(items=");
        sb.append(this.items).append(", currentPosition=").append(this.currentPosition).append(", isLastPage=").append(this.isLastPage).append(')');
        return sb.toString();
    }

}
