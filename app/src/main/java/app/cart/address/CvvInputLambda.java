/*
 * Text callback tied to one CardViewHolder and CardItem. It refreshes form state from the card,
 * then moves focus to cvcInput once the text has two or more characters. While cvcValid is set, it
 * also calls validateExpiry with the text of validMonthInput and the new text.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CvvInputLambda extends Lambda implements Function1 {

    public final CardViewHolder owner;
    public final CardItem card;

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        this.owner.collectFormState(this.card);
        if (str.length() >= 2) {
            this.owner.cvcInput.requestFocus();
        }
        if (this.owner.cvcValid) {
            CardViewHolder cardViewHolder = this.owner;
            cardViewHolder.validateExpiry(String.valueOf(cardViewHolder.validMonthInput.getText()), str, this.card);
        }
        return Unit.INSTANCE;
    }

    public CvvInputLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        super(1);
        owner = cardViewHolder;
        card = cardItem;
    }
}
