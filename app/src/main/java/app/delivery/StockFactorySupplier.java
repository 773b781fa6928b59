/*
 * Stateless no-argument Kotlin function; its shared INSTANCE returns a new StockFactory on every
 * invoke, for use with LazyKt.lazy.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StockFactorySupplier extends Lambda implements Function0 {

    public static final StockFactorySupplier INSTANCE = new StockFactorySupplier();

    public StockFactorySupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StockFactory();
    }
}
