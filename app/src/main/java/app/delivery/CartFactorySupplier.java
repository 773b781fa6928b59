/*
 * Stateless no-argument Kotlin function; its shared INSTANCE returns a new CartFactory on every
 * invoke, for use with LazyKt.lazy.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartFactorySupplier extends Lambda implements Function0 {

    public static final CartFactorySupplier INSTANCE = new CartFactorySupplier();

    public CartFactorySupplier() {
        // super(0) declares the function's arity as zero arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new CartFactory();
    }
}
