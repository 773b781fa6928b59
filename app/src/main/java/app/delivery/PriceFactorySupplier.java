/*
 * Stateless no-argument Kotlin function; its shared INSTANCE returns a new PriceFactory on every
 * invoke, for use with LazyKt.lazy.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PriceFactorySupplier extends Lambda implements Function0 {

    public static final PriceFactorySupplier INSTANCE = new PriceFactorySupplier();

    public PriceFactorySupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PriceFactory();
    }
}
