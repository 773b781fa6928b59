package typography;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Re-styles the paint with the loaded typeface before forwarding, so the wrapped callback sees an
 * updated paint. Failures pass through unchanged.
 */
public class TextAppearanceCallback extends androidx.activity.result.e_2 {
    public final TextAppearance textAppearance;
    public final TextPaint paint;
    public final androidx.activity.result.e_2 callback;

    public TextAppearanceCallback(TextAppearance textAppearance, TextPaint textPaint, androidx.activity.result.e_2 callback) {
        super(3);
        this.textAppearance = textAppearance;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public void d(int i) {
        this.callback.d(i);
    }

    @Override
    public void e(Typeface typeface, boolean z) {
        this.textAppearance.applyTypefaceStyle(this.paint, typeface);
        this.callback.e(typeface, z);
    }
}
