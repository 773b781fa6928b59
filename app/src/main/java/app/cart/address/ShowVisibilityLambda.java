/*
 * Callback taking a DeliveryOption or null. It refreshes form state from the card, then hides
 * newCardGroup when an option is given and shows it for null.
 */
package app.cart.address;

import android.view.View;
import app.cart.DeliveryOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowVisibilityLambda extends Lambda implements Function1 {

    public final CardViewHolder owner;
    public final CardItem card;

    @Override
    public Object invoke(Object o) {
        DeliveryOption deliveryOption = (DeliveryOption) o;
        CardViewHolder cardViewHolder = this.owner;
        CardItem cardItem = this.card;

        // Only whether the option is null matters; none of its contents are read.
        boolean hasOption = deliveryOption != null;
        cardViewHolder.collectFormState(cardItem);

        this.owner.newCardGroup.setVisibility(hasOption ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ShowVisibilityLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        super(1);
        this.owner = cardViewHolder;
        this.card = cardItem;
    }
}
