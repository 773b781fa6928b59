/*
 * Function object that turns a Feature into a display label: the name alone, or the name plus a
 * space, the value and a percent sign when the value is non-empty; INSTANCE is the shared copy.
 */
package app.product.data;

import com.melrovio.ua.data.Feature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureLabelFormatter extends Lambda implements Function1 {
    public static final FeatureLabelFormatter INSTANCE = new FeatureLabelFormatter();

    public FeatureLabelFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Feature item = (Feature) o;
        Intrinsics.checkNotNullParameter(item, "it");
        StringBuilder builder = new StringBuilder(item.getName());
        String value = item.getValue();
        // Example: name "Cotton" with value "80" gives "Cotton 80%", while value null or "" gives
        // just "Cotton".
        final boolean isNullOrEmpty = value == null || value.length() == 0;
        // Append " <value>%" only when a value is present
        if (!isNullOrEmpty) {
            builder.append(" ");
            builder.append(item.getValue());
            builder.append("%");
        }
        String it = builder.toString();
        // This check only confirms that toString did not return null; the long string is the
        // message reported on failure.
        Intrinsics.checkNotNullExpressionValue(it, "StringBuilder(it.name).apply {\n                    if (it.value.isNullOrEmpty().not()) append(\" \").append(it.value).append(\"%\")\n                }.toString()");
        return it;
    }
}
