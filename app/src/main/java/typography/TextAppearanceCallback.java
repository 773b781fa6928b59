/*
 * Wraps a caller's font callback so that a late-arriving font is first applied to one specific
 * TextPaint, using the owning TextAppearance's style rules, and then forwarded. Failures pass
 * through unchanged.
 */
package typography;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextAppearanceCallback extends TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public TextAppearanceCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback callback) {
        super();
        this.textAppearance = textAppearance;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        // The paint is restyled before forwarding, so the caller sees it already updated.
        this.textAppearance.applyTypefaceStyle(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, z);
    }
}
