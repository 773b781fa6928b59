/*
 * Turns an int kind into a new top-level screen fragment: 0 gives ProfileFragment, 1 gives
 * CartFragment and anything else gives AboutAppFragment. The three static instances can be shared,
 * since each holds only its final kind and create keeps no state.
 */
package app.catalog2;

import app.about.AboutAppFragment;
import app.cart.CartFragment;
import app.util.FragmentCreator;
import profile.ProfileFragment;

public final class SimpleFragmentFactory implements FragmentCreator {

    public static final SimpleFragmentFactory FIRST = new SimpleFragmentFactory(0);
    public static final SimpleFragmentFactory SECOND = new SimpleFragmentFactory(1);
    public static final SimpleFragmentFactory THIRD = new SimpleFragmentFactory(2);

    public final int kind;

    /**
     * No range check is made, so any int is accepted and picks a screen only when create runs.
     */
    public SimpleFragmentFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * Any kind other than 0 or 1 gives AboutAppFragment, not just 2. Each call builds a new
     * fragment.
     */
    @Override public final Object create(final Object arg) {
        switch(kind) {
        case 0: return new ProfileFragment();
        case 1: return new CartFragment();
        default: return new AboutAppFragment();
        }
    }
}
