/*
 * Wraps Kotlin's lazy in NONE mode, which skips synchronization, so the value must be initialized
 * and read from one thread only.
 */
package app.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyUtilKt {
   public static final <T> Lazy<T> lazyNone(Function0<? extends T> initializer) {
      return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
   }
}
