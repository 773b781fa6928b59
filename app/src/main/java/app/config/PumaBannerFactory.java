/*
 * Function with no arguments that fetches one banner drawable from BannerDrawables' application
 * context; BannerDrawables wraps its single instance in a lazy holder.
 */
package app.config;

import com.melrovio.de.R;

import app.cart.ContextUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PumaBannerFactory extends Lambda implements Function0 {
   public static final PumaBannerFactory instance = new PumaBannerFactory();

   public PumaBannerFactory() {
      super(0);
   }

   public Object invoke() {
      return ContextUtils.getDrawable(BannerDrawables.app, R.drawable.banner_puma);
   }
}
