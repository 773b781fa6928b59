/*
 * A shared one-argument function that ignores the given delivery company, null included, and just
 * returns Unit.
 */
package app.cart.address;

import app.cart.UiDeliveryCompany;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompanyLambda extends Lambda<Unit> implements Function1<UiDeliveryCompany, Unit> {
    public static final CompanyLambda INSTANCE = new CompanyLambda();

    public CompanyLambda() {
        super(1);
    }

    @Override
    public Unit invoke(UiDeliveryCompany uiDeliveryCompany) {
        return Unit.INSTANCE;
    }
}
