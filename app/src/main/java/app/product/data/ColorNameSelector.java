/*
 * One-argument Kotlin function object that maps a Color to its name; the shared INSTANCE can be
 * passed wherever a Function1 is expected.
 */
package app.product.data;

import com.melrovio.ua.data.Color;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorNameSelector extends Lambda implements Function1 {
    public static final ColorNameSelector INSTANCE = new ColorNameSelector();

    public ColorNameSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for a non-Color argument, and the next check rejects
        // null.
        Color color = (Color) o;
        Intrinsics.checkNotNullParameter(color, "it");
        return color.getName();
    }
}
