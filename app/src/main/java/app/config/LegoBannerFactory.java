/*
 * Zero-argument function that returns one banner drawable resource, loaded through the context
 * held by BannerDrawables; the shared instance backs one lazy holder there.
 */
package app.config;

import com.melrovio.de.R;

import app.cart.ContextUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LegoBannerFactory extends Lambda implements Function0 {
   public static final LegoBannerFactory instance = new LegoBannerFactory();

   public LegoBannerFactory() {
      super(0);
   }

   public Object invoke() {
      return ContextUtils.getDrawable(BannerDrawables.app, R.drawable.banner_lego);
   }
}
