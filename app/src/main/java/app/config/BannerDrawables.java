/*
 * Holds the application context and one lazy holder per banner drawable, each built from one of
 * the zero-argument factory singletons in this package. Those factories read the static app field
 * when they run, and that field is fetched during class initialization, before any holder can call
 * a factory. The property-reference array lists the four drawable getter names in the same order
 * as the holders.
 */
package app.config;

import com.melrovio.ua.App;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BannerDrawables {
   // Property metadata for the lazily created banner drawables.
   public static final KProperty[] bannerDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BannerDrawables.class), "pumaBannerDrawable", "getPumaBannerDrawable()Landroid/graphics/drawable/Drawable;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BannerDrawables.class), "guessBannerDrawable", "getGuessBannerDrawable()Landroid/graphics/drawable/Drawable;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BannerDrawables.class), "crocsBannerDrawable", "getCrocsBannerDrawable()Landroid/graphics/drawable/Drawable;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BannerDrawables.class), "legoBannerDrawable", "getLegoBannerDrawable()Landroid/graphics/drawable/Drawable;"))};
   public static final BannerDrawables instance = new BannerDrawables();
   /**
    * Not final, and every factory reads it at invoke time, so reassigning it changes the context
    * used by any later factory call.
    */
   public static App app = App.getAppContext();
   public static final LazyValue pumaBanner = new LazyValue<>(PumaBannerFactory.instance);
   public static final LazyValue guessBanner = new LazyValue<>(GuessBannerFactory.instance);
   public static final LazyValue crocsBanner = new LazyValue<>(CrocsBannerFactory.instance);
   public static final LazyValue legoBanner = new LazyValue<>(LegoBannerFactory.instance);
}
