/*
 * Property delegate whose value is computed on first getValue by a Kotlin lazy that wraps
 * ManagedRegistration, which queues this holder before it runs the initializer.
 */
package app.config;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LazyValue<TYPE> {
    public final Function0<TYPE> initializer;
    /**
     * Volatile, so a reassignment made on one thread is seen by getValue on any other thread.
     */
    public volatile Lazy<? extends TYPE> cachedValue;

    @SuppressWarnings("unchecked")
    public LazyValue(Function0<? extends TYPE> initializer) {
        this.initializer = (Function0<TYPE>) initializer;
        cachedValue = (Lazy) LazyKt.lazy(new ManagedRegistration((LazyValue<Object>) (LazyValue<?>) this));
    }

    public final Object getValue(KProperty property) {
        return cachedValue.getValue();
    }
}
