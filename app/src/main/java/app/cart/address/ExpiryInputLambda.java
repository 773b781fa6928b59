/*
 * Text-change callback bound to one card form and card: each call records the form state for that
 * card, then runs the card-number check on the new text once the month is marked valid.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpiryInputLambda extends Lambda implements Function1 {

    public final CardViewHolder owner;
    public final CardItem card;

    /**
     * Collects form state, then passes the text to validateCardNumber only when monthValid is
     * already true.
     */
    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        this.owner.collectFormState(this.card);
        if (this.owner.monthValid) {
            this.owner.validateCardNumber(str, this.card);
        }
        return Unit.INSTANCE;
    }

    public ExpiryInputLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        // Arity 1 matches the single text argument that invoke takes.
        super(1);
        owner = cardViewHolder;
        card = cardItem;
    }
}
