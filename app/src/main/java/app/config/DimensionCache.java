/*
 * Converts sizes to pixels. Magnitudes up to 59 come from a 60-slot table, and larger ones are
 * multiplied by a scale factor. Resource dimensions are read directly through the context.
 */
package app.config;

import android.content.Context;

public final class DimensionCache {
   public static int screenWidthPx;
   public static int screenHeightPx;
   public static final DimensionCache instance = new DimensionCache();
   public static final Integer[] cache = new Integer[60];
   public static float scale;

   static {
      Integer[] values = cache;
      int next = 0;

      int current;
      // Fills every slot with 0 so lookups unbox a number; a null slot would throw when
      // cachedPixels unboxes it.
      for(int last = 60 - 1; next <= last; values[current] = 0) {
         current = next++;
      }

   }

   // Uses the cached values where available and the scale factor beyond them; negative values mirror positive ones.
   public final int cachedPixels(int value) {
      Integer[] values = cache;
      if (value > values.length - 1) {
         // Beyond the table the product is truncated toward zero, for example 100 with scale 2.0
         // gives 200.
         value = (int)(value * scale);
      } else if (value < -(values.length - 1)) {
         // Negates around the multiply so rounding mirrors the positive case: -101 with scale 1.5
         // gives -151, not -152.
         value = -((int)((float)-value * scale));
      } else if (value < 0) {
         value = -values[-value];
      } else {
         value = values[value];
      }

      return value;
   }

   public static int dpToPx(int value) {
      return instance.cachedPixels(value);
   }

   public final int resToPixels(Context context, int resId) {
      return context.getResources().getDimensionPixelSize(resId);
   }
}
