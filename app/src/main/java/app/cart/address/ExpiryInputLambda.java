package app.cart.address;

import core.UnitValue;
import functions.Callback1;
import lambdas.LambdaBase;

public final class ExpiryInputLambda extends LambdaBase implements Callback1 {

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
        return UnitValue.INSTANCE;
    }

    public ExpiryInputLambda(CardViewHolder cardViewHolder, CardItem cardItem) {
        super(1);
        owner = cardViewHolder;
        card = cardItem;
    }
}
