package typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.z0_2;

public class AttributeResolver {
    /**
     * Prefers loading the referenced resource so state lists resolve. Falls back to the
     * attribute's direct value when there is no resource id or the lookup returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, z0_2 attributes, int i){
        if(attributes.b.hasValue(i)){
            int resourceId = attributes.b.getResourceId(i, 0);
            if(resourceId != 0){
                ColorStateList colorStateList = e.a_2.a(context, resourceId);
                if(colorStateList != null){
                    return colorStateList;
                }
            }
        }
        return attributes.c(i);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i){
        if(typedArray.hasValue(i)){
            int resourceId = typedArray.getResourceId(i, 0);
            if(resourceId != 0){
                ColorStateList colorStateList = e.a_2.a(context, resourceId);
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
                Drawable drawable = e.a_2.b(context, resourceId);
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

    public static boolean isFontScaleExtraLarge(Context context){
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
