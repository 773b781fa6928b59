/*
 * Stateless no-argument Kotlin function; its shared INSTANCE returns a new DeliveryCostCalculator
 * on every invoke, for use with LazyKt.lazy.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SizeFactorySupplier extends Lambda implements Function0 {

    public static final SizeFactorySupplier INSTANCE = new SizeFactorySupplier();

    public SizeFactorySupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DeliveryCostCalculator();
    }
}
