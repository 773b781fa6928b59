package app.tail;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class TailArgs {
    /**
     * Only list is checked for null; no argument is stored.
     */
    public TailArgs(int value, String text1, String text2, String text3, BigDecimal offer, int count, String list, int flags) {
        Intrinsics.checkNotNullParameter(list, "list");
    }
}
