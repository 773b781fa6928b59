package app.filter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Size variant whose value is built from width and height; sizeKey is not part of the value.
 */
public final class SizeFilterOption extends FilterOption2 {
    public final String sizeKey;
    public final int width;
    public final int height;

    public SizeFilterOption() {
        this("", 0, 0);
    }

    public SizeFilterOption(String sizeKey, int width, int height) {
        super(0, "", width + ";" + height, null);
        Intrinsics.checkNotNullParameter(sizeKey, "key");
        this.sizeKey = sizeKey;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getValue() {
        // Format is "width;height"; for example, 40 and 60 give "40;60".
        return width + ";" + height;
    }
}
