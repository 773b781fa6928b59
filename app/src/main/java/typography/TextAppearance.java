/*
 * Reads text styling from a style resource into fields once, at construction, then applies it to a
 * TextPaint and resolves a typeface in stages. The typeface comes from a cached font resource,
 * from a named family, or from a generic family chosen by fontFamilyIndex, and each is combined
 * with textStyle. The typeface and fontLoaded fields are mutable state shared by fetchFont,
 * applyFontAsync and loadTypeface: once fontLoaded is true, later calls reuse the stored typeface
 * instead of loading again. applyTextAppearance sets typeface, size, spacing, color and shadow on
 * the paint. When a font arrives later, TextAppearanceCallback restyles the paint.
 */
package typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.melrovio.de.R;

public class TextAppearance {
    public Typeface typeface;
    public float textSize;
    /**
     * Used by resolveTypeface: 1 picks sans serif, 2 serif, 3 monospace, and any other value the
     * default typeface. It defaults to 1 when the style leaves it unset.
     */
    public final int fontFamilyIndex;
    public final String fontFamilyName;
    public final int fontFamilyResId;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final int textStyle;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    /**
     * Set after every finished attempt, whether it succeeded or failed, so a font that failed to
     * load is not requested again by loadTypeface or fetchFont.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        // Indices below are positions in R.styleable.TextAppearance. This array is recycled before the second one is
        // obtained.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = AttributeResolver.getColorStateList(context, obtainStyledAttributes, 3);
        AttributeResolver.getColorStateList(context, obtainStyledAttributes, 4);
        AttributeResolver.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamilyIndex = obtainStyledAttributes.getInt(1, 1);
        // Attribute 12 takes precedence over attribute 10 for the font family.
        int fontAttr = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        // The resource id and the string are read from the same chosen attribute. A plain family
        // name gives id 0, which skips font resource loading and leaves the name to
        // resolveTypeface.
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(fontAttr, 0);

        this.fontFamilyName = obtainStyledAttributes.getString(fontAttr);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = AttributeResolver.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        // hasValue tells an absent letterSpacing apart from an explicit 0, so applyTypefaceStyle
        // leaves the paint's spacing untouched when the style does not set it.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, new int[] {android.R.attr.letterSpacing});
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * A usable typeface is stored synchronously first, either the cached font or the fallback. The
     * caller is then notified at once with true, or later through a ResourcesCompat callback with
     * false.
     */
    public void fetchFont(Context context, final TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        int i = this.fontFamilyResId;
        // Font resource id 0 means there is nothing to fetch, so the stored fallback counts as
        // final.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    // The fetched font is recombined with textStyle before it is stored and
                    // forwarded.
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }
            };
            // A restricted context gets no font loading; the failure is reported with reason -4
            // through the font callback, not directly.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                // Result arrives later on fontCallback; both of its paths set fontLoaded, so a
                // second fetch after that calls back immediately.
                ResourcesCompat.getFont(context, i, fontCallback, null);
            }
        } catch (Resources.NotFoundException ignored) {
            // A missing resource reports reason 1, and any other exception reports -3. Both mark
            // the font as loaded so it is not retried.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only for a nonzero font id in an unrestricted context where getCachedFont returns a typeface
     * without a callback.
     */
    public final boolean hasFontResource(Context context) {
        Typeface font;
        int i = this.fontFamilyResId;
        if (i != 0) {
            if (!context.isRestricted()) {
                font = ResourcesCompat.getCachedFont(context, i);
                return font != null;
            }
        }
        // Reached when the id is 0 or the context is restricted; this path reports false.
        font = null;
        return font != null;
    }

    /**
     * On a cache hit the paint is styled synchronously and the caller's callback is not invoked.
     * Otherwise the paint gets the fallback now and may be restyled when fetchFont delivers the
     * real font.
     */
    public void applyFontAsync(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) {
            applyTypefaceStyle(textPaint, loadTypeface(context));
            return;
        }
        resolveTypeface();
        applyTypefaceStyle(textPaint, this.typeface);
        fetchFont(context, new TextAppearanceCallback(this, textPaint, callback));
    }

    /**
     * An existing typeface is kept. A named family is tried next, then a generic family. For
     * example, fontFamilyIndex 2 with textStyle 1 gives Typeface.create(SERIF, 1).
     */
    public final void resolveTypeface() {
        String familyName;
        if (this.typeface == null && (familyName = this.fontFamilyName) != null) {
            this.typeface = Typeface.create(familyName, this.textStyle);
        }
        if (this.typeface == null) {
            int i = this.fontFamilyIndex;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i == 2) {
                this.typeface = Typeface.SERIF;
            } else if (i != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Synchronous counterpart of fetchFont. A null font or an ignored exception leaves typeface
     * null or unchanged, so resolveTypeface supplies the fallback, and fontLoaded is set either
     * way.
     */
    public Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = ResourcesCompat.getFont(context, this.fontFamilyResId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * The font is applied first, then color and shadow are chosen for the paint's current
     * drawableState, using each list's default color when the state has no match.
     */
    public void applyTextAppearance(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        int color;
        applyFontAsync(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        } else {
            // Opaque black (Color.BLACK) when the style defines no text color.
            color = -16777216;
        }
        textPaint.setColor(color);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList shadowColors = this.shadowColor;
        // With no shadow color list, a shadow color of 0 (transparent) is used.
        textPaint.setShadowLayer(radius, dx, dy, shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0);
    }

    public void applyTypefaceStyle(TextPaint textPaint, Typeface typeface) {
        float skew;
        textPaint.setTypeface(typeface);
        // Style bits requested but not provided by the typeface are faked on the paint.
        int style = (~typeface.getStyle()) & this.textStyle;
        // Example: a NORMAL typeface (0) with textStyle 3 gives ~0 & 3 = 3, so the paint fakes
        // bold and skews -0.25. An already-bold typeface (1) gives ~1 & 3 = 2, so only italic is
        // faked.
        textPaint.setFakeBoldText((style & 1) != 0);
        if ((style & 2) != 0) {
            skew = -0.25f;
        } else {
            skew = 0.0f;
        }
        textPaint.setTextSkewX(skew);
        // Size, and spacing when set, are reapplied on every call, including the restyle after an
        // asynchronous font arrives.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
