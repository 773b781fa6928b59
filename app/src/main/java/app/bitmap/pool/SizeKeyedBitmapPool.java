/*
 * Pools bitmaps for reuse, keyed by allocation size in bytes. put files a bitmap under its byte
 * count in bitmapsByKey and adds one to that size's tally in sizeCounts. get turns width, height
 * and config into a byte count and picks the smallest pooled size at or above it, within a factor
 * of four. It then takes a bitmap from that key and reconfigures it. Both maps must change
 * together, because decrementSize expects every pooled size to be tallied.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;
import android.os.Build;

import coil.bitmap.BitmapPoolStrategy;
import coil.collection.LinkedMultimap;
import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.TreeMap;

public final class SizeKeyedBitmapPool implements BitmapPoolStrategy {
    /**
     * Pooled bitmaps grouped by allocation byte count, the same key that sizeCounts tallies.
     */
    public final LinkedMultimap<Integer, Bitmap> bitmapsByKey;
    /**
     * Count of pooled bitmaps per byte count, kept sorted so get can ask for a ceiling size; a
     * size whose count would reach zero is removed rather than stored as zero.
     */
    public final TreeMap<Integer, Integer> sizeCounts;

    /**
     * Call only for a size present in sizeCounts: getValue throws when the key is missing.
     */
    public final void decrementSize(int size) {
        Map<Integer, Integer> map = this.sizeCounts;
        Integer count = (Integer) MapsKt.getValue(map, Integer.valueOf(size));
        if (count.intValue() == 1) {
            map.remove(Integer.valueOf(size));
        } else {
            map.put(Integer.valueOf(size), Integer.valueOf(count.intValue() - 1));
        }
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int bytesPerPixel;
        int pixelCount = width * height;
        Bitmap.Config alpha8 = Bitmap.Config.ALPHA_8;
        if (config == alpha8) {
            bytesPerPixel = 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else {
            // ARGB_8888 and every config not matched above count as 4 bytes; RGBA_F16 counts as 8
            // only from API 26, where that config exists.
            bytesPerPixel = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 ? 8 : 4;
        }
        int size = pixelCount * bytesPerPixel;
        // A larger pooled size is reused only if it is at most four times the requested one
        Integer ceilingKey = this.sizeCounts.ceilingKey(Integer.valueOf(size));
        // E.g. a 100x100 ARGB_8888 request is 40000 bytes. With pooled sizes 90000 and 200000, the
        // ceiling 90000 is within 160000 and is used. With only 200000 it is rejected, and the
        // exact 40000, which has no tally, is looked up instead.
        Integer bestSize = ceilingKey != null && ceilingKey.intValue() <= size * 4 ? ceilingKey : null;
        if (bestSize != null) {
            size = bestSize.intValue();
        }
        Bitmap bitmap = this.bitmapsByKey.removeLast(Integer.valueOf(size));
        if (bitmap != null) {
            // The tally is lowered under the pooled size actually taken, not the requested one.
            decrementSize(size);
            // The bitmap's allocation is at least the requested byte count, so it can take the
            // requested dimensions and config.
            bitmap.reconfigure(width, height, config);
        }
        return bitmap;
    }

    @Override
    public String stringify(int width, int height, Bitmap.Config config) {
        int bytesPerPixel;
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int pixelCount = width * height;
        Bitmap.Config alpha8 = Bitmap.Config.ALPHA_8;
        if (config == alpha8) {
            bytesPerPixel = 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else {
            bytesPerPixel = 4;
            if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
                bytesPerPixel = 8;
            }
        }
        sb.append(pixelCount * bytesPerPixel);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public Bitmap removeLast() {
        Bitmap bitmap = this.bitmapsByKey.removeLast();
        if (bitmap != null) {
            // Evicted bitmaps are untallied under their allocation size, the same key that put
            // used.
            decrementSize(bitmap.getAllocationByteCount());
        }
        return bitmap;
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = bitmap.getAllocationByteCount();
        this.bitmapsByKey.put(Integer.valueOf(size), bitmap);
        Integer count = (Integer) this.sizeCounts.get(Integer.valueOf(size));
        this.sizeCounts.put(Integer.valueOf(size), Integer.valueOf(count != null ? count.intValue() + 1 : 1));
    }

    public SizeKeyedBitmapPool() {
        this.bitmapsByKey = new LinkedMultimap<>();
        this.sizeCounts = new TreeMap<>();
    }

    @Override
    public String stringify(Bitmap bitmap) {
        return "[" + bitmap.getAllocationByteCount() + ']';
    }

    public String toString() {
        return new StringBuilder("SizeStrategy: entries=").append(this.bitmapsByKey)
                .append(", sizes=").append(this.sizeCounts).toString();
    }
}
