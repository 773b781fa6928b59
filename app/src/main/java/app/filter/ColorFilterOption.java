/*
 * A filter option for colors that passes its four values to FilterOption2 but keeps its own
 * copies, which its getters return in place of the inherited fields.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class ColorFilterOption extends FilterOption2 {
    public final int colorId;
    public final String colorName;
    public final String colorValue;
    public final String colorExtra;

    public ColorFilterOption() {
        // Defaults to id 0, an empty name and value, and no extra text.
        this(0, "", "", null);
    }

    public ColorFilterOption(int i, String str, String str2, String str3) {
        super(i, str, str2, str3);
        // These checks run after the super call, which has already checked the same two arguments.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.colorId = i;
        this.colorName = str;
        this.colorValue = str2;
        this.colorExtra = str3;
    }

    @Override
    public String getExtra() {
        return colorExtra;
    }

    @Override
    public int getId() {
        return colorId;
    }

    @Override
    public String getName() {
        return colorName;
    }

    @Override
    public String getValue() {
        return colorValue;
    }
}
