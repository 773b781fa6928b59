/*
 * Text callback tied to one CardViewHolder and CardItem. Each string it receives first refreshes
 * the holder's form state from the card. Once the text has two or more characters, focus moves to
 * validYearInput. validateMonth then runs with the text, but only while yearValid is set.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardNumberInputLambda extends Lambda implements Function1 {

    public final CardViewHolder owner;
    public final CardItem card;

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        this.owner.collectFormState(this.card);
        if (str.length() >= 2) {
            this.owner.validYearInput.requestFocus();
        }
        if (this.owner.yearValid) {
            this.owner.validateMonth(str, this.card);
        }
        return Unit.INSTANCE;
    }

    public CardNumberInputLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        super(1);
        owner = cardViewHolder;
        card = cardItem;
    }
}
