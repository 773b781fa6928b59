package app.holder;

import java.util.Objects;

public class Router extends BaseRouter {
    // Bit 2 of defaultsMask selects the default clearContainer value (true)
    public static void forward(Router router, Screen screen, boolean clearContainer, int defaultsMask, Object marker) {
        // When bit 2 is set, the passed clearContainer is ignored and true is used. Mask 2 gives
        // true; mask 0 keeps the argument.
        boolean clear = (defaultsMask & 2) != 0 ? true : clearContainer;
        Objects.requireNonNull(router);
        router.navigate(new Forward(screen, clear));
    }

    public final void reset() {
        navigate(new ResetNavigation());
    }

    public final void navigate(Screen screen) {
        navigate(new Forward(screen, true));
    }

    public final void back() {
        navigate(new Back());
    }

    // Back to the root screen of this router's container
    public final void toCart() {
        navigate(new BackTo());
    }
}
