/*
 * Pairs the bindable list items for a feedback screen with the photo links that go with them.
 */
package app.feedback;

import java.util.List;

import app.product.data.ProductLink;
import app.ui.decoration.BindableItem;
import app.ui.decoration.ListItem;

public final class FeedbackState {
    public final List<BindableItem<? extends ListItem>> items;
    public final List<ProductLink> photos;

    public FeedbackState(List<? extends BindableItem<? extends ListItem>> items, List<ProductLink> photos) {
        // The double cast only retypes the wildcard list and does not copy it.
        this.items = (List<BindableItem<? extends ListItem>>) (List) items;
        this.photos = photos;
    }
}
