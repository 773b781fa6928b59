/*
 * Receives a font result and pushes a typeface into a host reached through target. A delivered
 * typeface is applied as is, while a failure code applies the typeface given at construction
 * instead. Once a callback's applied flag is set, its later results are ignored.
 */
package typography;

import android.graphics.Typeface;

public final class TypefaceCallback extends androidx.activity.result.e_2{
    public boolean applied;

    public final TypefaceTarget target;

    public final Typeface typeface;

    public interface TypefaceTarget {

    }

    // Marks the host's current callback as applied and refreshes the host only when its typeface changed.
    public final void applyTypeface(Typeface typeface){
        if(!this.applied){
            d3.c_2 target = ((d3.b_2)this.target).a;
            TypefaceCallback typefaceCallback = target.w;
            boolean changed = true;
            if(typefaceCallback != null){
                typefaceCallback.applied = true;
            }
            // Compares references, so setting the same Typeface instance again skips the refresh
            // call.
            if(target.t != typeface){
                target.t = typeface;
            }else {
                changed = false;
            }
            if(changed){
                target.k();
            }
        }
    }

    public TypefaceCallback(TypefaceTarget target, Typeface typeface){
        super(3);
        this.typeface = typeface;
        this.target = target;
    }

    @Override
    public void d(int errCode){
        applyTypeface(this.typeface);
    }

    @Override
    public void e(Typeface typeface, boolean isAsync){
        applyTypeface(typeface);
    }
}
