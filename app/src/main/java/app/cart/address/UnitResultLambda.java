/*
 * A shared function from Unit to Unit that only checks that its argument is not null, throwing
 * otherwise, and returns Unit.
 */
package app.cart.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitResultLambda extends Lambda<Unit> implements Function1<Unit, Unit> {
    public static final UnitResultLambda INSTANCE = new UnitResultLambda();

    public UnitResultLambda() {
        super(1);
    }

    @Override
    public final Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        return Unit.INSTANCE;
    }
}
