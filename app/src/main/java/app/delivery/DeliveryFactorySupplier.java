/*
 * Stateless no-argument Kotlin function; its shared INSTANCE returns a new DeliveryFactory on
 * every invoke, for use with LazyKt.lazy.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeliveryFactorySupplier extends Lambda implements Function0 {

    public static final DeliveryFactorySupplier INSTANCE = new DeliveryFactorySupplier();

    public DeliveryFactorySupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DeliveryFactory();
    }
}
