/*
 * Builds a Coil request that loads a URL into an ImageView and lets the caller adjust the builder.
 * It then sets memory-cache keys by placement and enqueues the request on the context's shared
 * loader. One placement stores its result under a "catalog - " key made from the request data.
 * Another uses a key made from catalogKey as its placeholder, so an image loaded the first way can
 * show while the second loads.
 */
package app.config;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderKt {
   public static final void loadImage(ImageView view, String url, String catalogKey, ViewMode targetPlacement, Function1<? super ImageRequest.Builder, Unit> builder) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(targetPlacement, "targetPlacement");
      Intrinsics.checkNotNullParameter(builder, "builder");
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
      requestBuilder.data(url);
      requestBuilder.target(view);
      // The caller's builder runs before the placement step, so a cache key it sets can be
      // replaced for the two keyed placements.
      builder.invoke(requestBuilder);
      ImageRequest request = requestBuilder.build();
      // Placements other than the first rebuild the request with a "catalog - " key.
      int ordinal = targetPlacement.ordinal();
      if (ordinal != 0) {
         MemoryCache.Key key = null;
         if (ordinal != 1) {
            if (ordinal != 2) {
               // Any ordinal above 2 is rejected instead of loaded.
               throw new NoWhenBranchMatchedException();
            }

            // With no catalog key, the request keeps whatever placeholder the caller's builder
            // set.
            if (catalogKey != null) {
               ImageRequest.Builder copyBuilder = request.newBuilder();
               String keyValue = Intrinsics.stringPlus("catalog - ", catalogKey);
               if (keyValue != null) {
                  Intrinsics.checkNotNullParameter(keyValue, "value");
                  key = MemoryCache.Key.create(keyValue);
               }

               copyBuilder.placeholderMemoryCacheKey(key);
               request = copyBuilder.build();
            }
         } else {
            ImageRequest.Builder copyBuilder = request.newBuilder();
            // For example, data "a.jpg" gives the key "catalog - a.jpg", which matches a later
            // load whose catalogKey is "a.jpg".
            String keyValue = Intrinsics.stringPlus("catalog - ", request.getData());
            if (keyValue != null) {
               Intrinsics.checkNotNullParameter(keyValue, "value");
               key = MemoryCache.Key.create(keyValue);
            }

            copyBuilder.memoryCacheKey(key);
            request = copyBuilder.build();
         }
      }

      Context loaderContext = view.getContext();
      Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
      Coil.imageLoader(loaderContext).enqueue(request);
   }

   // Fills in the defaults for the arguments flagged in mask.
   public static void loadImageDefault(ImageView view, String url, String catalogKey, ViewMode targetPlacement, Function1 builder, int mask) {
      // Bit 1 would cover url and is never checked, so url is always passed as given; mask 14
      // resets all three optional arguments.
      if ((mask & 2) != 0) {
         catalogKey = null;
      }

      if ((mask & 4) != 0) {
         targetPlacement = ViewMode.Default;
      }

      if ((mask & 8) != 0) {
         builder = DefaultBuilderLambda.instance;
      }

      loadImage(view, url, catalogKey, targetPlacement, builder);
   }
}
