package app.config

/**
 * A lazy value for one thread (the main thread): no locking.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
