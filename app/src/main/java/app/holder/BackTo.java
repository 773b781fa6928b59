/*
 * A navigation command with no state: equals treats every BackTo as equal to every other, hashCode
 * is always 0 to match, and toString prints a fixed screen of null.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BackTo implements NavCommand {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackTo)) {
            return false;
        }
        Objects.requireNonNull((BackTo) o);
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "BackTo(screen=null)";
    }
}
