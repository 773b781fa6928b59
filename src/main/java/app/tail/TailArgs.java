package app.tail;

import java.math.BigDecimal;

import j3.e_2;

public final class TailArgs {
    /**
     * Only list is passed to e_2.e; no argument is stored.
     */
    public TailArgs(int value, String text1, String text2, String text3, BigDecimal offer, int count, String list, int flags) {
        e_2.e(list, "list");
    }
}
