/*
 * Draws one fixed-height category row by hand: an optional icon on the left, a prebuilt title
 * layout and an optional badge on the right, over a ripple background. The constructor computes
 * sizes, paint and bounds once. onMeasure sizes the ripple to the measured width and installs it
 * as the background. onDraw paints the icon, title and badge in that order from the public fields,
 * which callers set before the view is drawn.
 */
package app.categories;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.melrovio.de.R;

import app.cart.ContextUtils;
import app.config.DimensionCache;

public final class CategoryItemView extends View {
    public final Rect badgeBounds;
    public Drawable badge;
    public boolean showBadge;
    public Drawable icon;
    public final Rect iconBounds;
    public float iconSize;
    public boolean showIcon;
    public int startX;
    public CharSequence title;
    public StaticLayout titleLayout;
    public final TextPaint textPaint;
    public float textX;
    public float textY;
    public final ColorDrawable rippleBackground;
    public Drawable ripple;
    public final int verticalPadding;
    public final int horizontalPadding;
    public int endMargin;
    public final int fullWidth;
    public final int height;

    public CategoryItemView(Context context, AttributeSet attributeSet, int i, int i2) {
        // When bit 4 of the mask is set, the default style attribute is replaced by 0.
        super(context, null, (i2 & 4) != 0 ? 0 : i);
        this.verticalPadding = DimensionCache.instance.cachedPixels(12);
        this.horizontalPadding = DimensionCache.instance.cachedPixels(14);
        int margin = DimensionCache.instance.cachedPixels(16);
        int iconPixels = DimensionCache.instance.cachedPixels(24);
        // The badge position is derived from the screen width captured here, not from the width
        // measured later.
        this.fullWidth = DimensionCache.screenWidthPx;
        this.height = DimensionCache.instance.cachedPixels(48);
        this.rippleBackground = new ColorDrawable(-1);
        Rect rect = new Rect();
        this.iconBounds = rect;
        this.iconSize = (float) iconPixels;
        int textColor = ContextUtils.getColorCompat(context, R.color.textColorPrimary);
        this.title = "";
        this.badgeBounds = new Rect();
        this.startX = margin;
        this.endMargin = margin;
        // The ripple colour comes from a resource and the plain colour drawable is the ripple's
        // content, so the press effect shows over a solid fill.
        this.ripple = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{ContextUtils.getColorCompat(context, R.color.category_item_view_ripple_color)}), this.rippleBackground, null);
        // The icon square starts at startX and verticalPadding and is iconSize wide and tall;
        // these bounds are computed once, so later changes to startX or iconSize do not move it.
        rect.set(this.startX, this.verticalPadding, (int) (((float) this.startX) + this.iconSize), (int) (((float) this.verticalPadding) + this.iconSize));
        TextPaint textPaint2 = new TextPaint();
        textPaint2.setTextSize(DimensionCache.instance.resToPixels(context, R.dimen.main_title_text_size));
        textPaint2.setColor(textColor);
        textPaint2.setFlags(1);
        this.textPaint = textPaint2;
        // The badge square is right-aligned: with screen width W it spans from W minus endMargin
        // minus iconSize to W minus endMargin, at the same height as the icon.
        int i3 = this.fullWidth - this.endMargin;
        this.badgeBounds.set((int) (((float) i3) - this.iconSize), this.verticalPadding, i3, (int) (((float) this.verticalPadding) + this.iconSize));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null canvas draws nothing beyond the superclass call.
        if (canvas != null) {
            if (this.showIcon) {
                canvas.save();
                Drawable drawable = this.icon;
                if (drawable != null) {
                    drawable.setBounds(this.iconBounds);
                }
                Drawable drawable2 = this.icon;
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                }
                canvas.restore();
            }
            canvas.save();
            // The title layout is drawn with its origin moved to textX and textY; nothing in this
            // class builds titleLayout, and while it is null the title is skipped.
            canvas.translate(this.textX, this.textY);
            StaticLayout staticLayout = this.titleLayout;
            // The layout's own width and line breaks decide how the title wraps; this view does
            // not rebuild it on measure.
            if (staticLayout != null) {
                staticLayout.draw(canvas);
            }
            canvas.restore();
            if (this.showBadge) {
                canvas.save();
                Drawable drawable3 = this.badge;
                if (drawable3 != null) {
                    drawable3.setBounds(this.badgeBounds);
                }
                Drawable drawable4 = this.badge;
                if (drawable4 != null) {
                    drawable4.draw(canvas);
                }
                canvas.restore();
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The width is taken from the spec size whatever its mode, so under an unspecified spec it
        // may be 0, while the height is always the fixed row height.
        int size = View.MeasureSpec.getSize(i);
        setMeasuredDimension(size, this.height);
        this.rippleBackground.setBounds(0, 0, size, this.height);
        Drawable drawable = this.ripple;
        if (drawable != null) {
            drawable.setBounds(0, 0, size, this.height);
        }
        // The background is reassigned on every measure pass so the ripple's bounds always match
        // the latest width.
        setBackground(this.ripple);
    }
}
