/*
 * Does-nothing one-argument function used by loadImageDefault as the default request builder: it
 * only rejects a null argument and returns Unit.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultBuilderLambda extends Lambda implements Function1 {
   public static final DefaultBuilderLambda instance = new DefaultBuilderLambda();

   public DefaultBuilderLambda() {
      super(1);
   }

   public Object invoke(Object builder) {
      Intrinsics.checkNotNullParameter(builder, "$this$null");
      return Unit.INSTANCE;
   }
}
