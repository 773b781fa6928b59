/*
 * Boolean callback that first refreshes form state from the card. It then shows newCardGroup only
 * when the flag is false and cardSelector has no selected card, hiding it otherwise.
 */
package app.cart.address;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedCardVisibilityLambda extends Lambda implements Function1 {

    public final CardViewHolder owner;
    public final CardItem card;

    @Override
    public Object invoke(Object o) {
        boolean bool = (Boolean) o;
        this.owner.collectFormState(this.card);
        CardViewHolder owner = this.owner;
        // For example, false with a selected card hides the group, and true always hides it.
        owner.newCardGroup.setVisibility(!bool && owner.cardSelector.getSelectedCard() == null ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public SelectedCardVisibilityLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        super(1);
        owner = cardViewHolder;
        card = cardItem;
    }
}
