/*
 * A navigation command that carries one screen; its equality, hash and text all follow that
 * screen.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

public final class Replace implements NavCommand {
    public final Screen screen;

    public Replace(Screen screen) {
        this.screen = screen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Replace)) {
            return false;
        }
        Replace other = (Replace) o;
        if (!Intrinsics.areEqual(screen, other.screen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null screen because it calls hashCode on it directly, while equals compares
        // screens with a check that accepts null.
        return screen.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Replace(screen=").append(screen).append(')').toString();
    }
}
