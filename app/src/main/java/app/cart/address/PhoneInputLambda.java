/*
 * Text callback tied to one CardViewHolder and CardItem. It refreshes the holder's form state from
 * the card on every call, then passes the text to validateCvc only while expanded is set.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneInputLambda extends Lambda implements Function1 {

    public final CardViewHolder owner;
    public final CardItem card;

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        this.owner.collectFormState(this.card);
        if (this.owner.expanded) {
            this.owner.validateCvc(str, this.card);
        }
        return Unit.INSTANCE;
    }

    public PhoneInputLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        super(1);
        owner = cardViewHolder;
        card = cardItem;
    }
}
