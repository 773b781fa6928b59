/*
 * Pairs a target screen with a flag for clearing the container. Equality compares both fields,
 * with screen compared through the null-tolerant areEqual, but hashCode needs a non-null screen.
 * Router's navigate(Screen) builds one with the flag true, and its static forward uses true when
 * bit 2 of the mask is set.
 */
package app.holder;


import kotlin.jvm.internal.Intrinsics;

public final class Forward implements NavCommand {
    public final Screen screen;
    public final boolean clearContainer;

    public Forward(Screen screen, boolean clearContainer) {
        this.screen = screen;
        this.clearContainer = clearContainer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Forward)) {
            return false;
        }
        Forward other = (Forward) o;
        if (!Intrinsics.areEqual(screen, other.screen)) {
            return false;
        }
        // Equal screens still give unequal commands when only one of them clears the container.
        return clearContainer == other.clearContainer;
    }

    @Override
    public int hashCode() {
        // Screen hash times 31, plus 1 when clearContainer is set. For example, hash 10 with clear
        // true gives 311. screen must be non-null here.
        int i = screen.hashCode() * 31;
        int clear = this.clearContainer ? 1 : 0;
        return i + (clear != 0 ? 1 : clear);
    }

    @Override
    public String toString() {
        // A screen whose toString is "Home", with clearing set, prints as Forward(screen=Home,
        // clearContainer=true).
        return new StringBuilder("Forward(screen=").append(screen).append(", clearContainer=").append(clearContainer).append(')').toString();
    }
}
