/*
 * The initializer that LazyValue's lazy runs on first access: it appends the holder to
 * PendingQueue.queue under that list's lock, then returns the result of the holder's own
 * initializer. Kotlin's default lazy is synchronized, so this runs once per holder unless the
 * initializer throws.
 */
package app.config;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Registers the holder in the pending queue before computing its value. */
public final class ManagedRegistration extends Lambda<Object> implements Function0<Object> {
    public final LazyValue<Object> managedHolder;

    @Override
    public final Object invoke() {
        LazyValue<Object> managed = managedHolder;
        LinkedList list = PendingQueue.queue;
        // LinkedList is not thread-safe, so holders that initialize on different threads must take
        // this shared lock to add.
        synchronized (list) {
            list.add(managed);
        }
        return managedHolder.initializer.invoke();
    }

    public ManagedRegistration(LazyValue<Object> managedHolder) {
        super(0);
        this.managedHolder = managedHolder;
    }
}
