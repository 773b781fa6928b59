/*
 * Stateless no-argument Kotlin function; its shared INSTANCE returns a new RatingFactory on every
 * invoke, for use with LazyKt.lazy.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatingFactorySupplier extends Lambda implements Function0 {

    public static final RatingFactorySupplier INSTANCE = new RatingFactorySupplier();

    public RatingFactorySupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RatingFactory();
    }
}
