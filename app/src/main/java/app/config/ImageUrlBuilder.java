/*
 * Builds an image URL from an id, a size folder and an index. Ids are grouped into folders of
 * 10000, and the "-index" suffix is left off for "small".
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlBuilder {
   public static final ImageUrlBuilder instance = new ImageUrlBuilder();

   public final String buildUrl(int id, String size, int index) {
      Intrinsics.checkNotNullParameter(size, "size");
      String suffix;
      if (Intrinsics.areEqual(size, "small")) {
         suffix = "";
      } else {
         suffix = Intrinsics.stringPlus("-", index);
      }

      // For example, id 123456, size "large" and index 2 give a path ending in
      // large/new/120000/123456-2.jpg.
      return "https://img1.images.example/" + size + "/new/" + id / 10000 * 10000 + '/' + id + suffix + ".jpg";
   }
}
