/*
 * Zero-argument function that loads one banner drawable resource through the shared context in
 * BannerDrawables; its single instance feeds that class's lazy holder.
 */
package app.config;

import com.melrovio.de.R;

import app.cart.ContextUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrocsBannerFactory extends Lambda implements Function0 {
   public static final CrocsBannerFactory instance = new CrocsBannerFactory();

   public CrocsBannerFactory() {
      super(0);
   }

   public Object invoke() {
      return ContextUtils.getDrawable(BannerDrawables.app, R.drawable.banner_crocs);
   }
}
