/*
 * Turns styled attribute values into color state lists, drawables and text appearances, and
 * compares the system font scale with fixed thresholds. The color and drawable resolvers follow
 * one order. They check that the attribute has a value, then try its resource id through
 * AppCompatResources. They fall back to the array's own getter when the id is 0 or the lookup
 * gives null. getTextAppearance instead builds a TextAppearance from the id and has no fallback.
 */
package typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class AttributeResolver {
    /**
     * Prefers loading the referenced resource so state lists resolve. Falls back to the
     * attribute's direct value when there is no resource id or the lookup returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, TintTypedArray attributes, int i){
        // hasValue and getResourceId are read from the wrapped TypedArray, but the final fallback
        // goes through the TintTypedArray itself.
        if(attributes.getWrappedTypeArray().hasValue(i)){
            int resourceId = attributes.getWrappedTypeArray().getResourceId(i, 0);
            // An id of 0 means the attribute holds a literal value rather than a reference, so
            // only the fallback can read it.
            if(resourceId != 0){
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if(colorStateList != null){
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(i);
    }

    /**
     * Same order as resolveColorStateList, but on a plain TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i){
        if(typedArray.hasValue(i)){
            int resourceId = typedArray.getResourceId(i, 0);
            if(resourceId != 0){
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if(colorStateList != null){
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i){
        if(typedArray.hasValue(i)){
            int resourceId = typedArray.getResourceId(i, 0);
            if(resourceId != 0){
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if(drawable != null){
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null when the attribute is absent or holds no resource reference.
     */
    public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }

    public static boolean isFontScaleLarge(Context context){
        // Compares against the system font scale; for example, 1.15 is not large but 1.3 is.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The thresholds overlap, so a scale of 2.0 counts as both large and extra large, while 1.5 is
     * only large.
     */
    public static boolean isFontScaleExtraLarge(Context context){
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
