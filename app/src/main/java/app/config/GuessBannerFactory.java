package app.config;

import com.melrovio.de.R;

import app.cart.ContextUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuessBannerFactory extends Lambda implements Function0 {
   public static final GuessBannerFactory instance = new GuessBannerFactory();

   public GuessBannerFactory() {
      super(0);
   }

   /**
    * Loads the guess banner from BannerDrawables.app. This runs when guessBanner first needs it.
    */
   public Object invoke() {
      return ContextUtils.getDrawable(BannerDrawables.app, R.drawable.banner_guess);
   }
}
