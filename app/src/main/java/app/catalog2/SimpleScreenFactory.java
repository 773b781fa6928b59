/*
 * Turns an int kind into a new screen fragment, favorites for 0 and recently viewed otherwise. The
 * two static instances hold only a final kind, so they can be reused across calls.
 */
package app.catalog2;

import app.favorites.FavoritesFragment;
import app.recentlyviewed.RecentlyViewedFragment;
import app.util.FragmentCreator;

public final class SimpleScreenFactory implements FragmentCreator {

    public static final SimpleScreenFactory FIRST = new SimpleScreenFactory(0);
    public static final SimpleScreenFactory SECOND = new SimpleScreenFactory(1);

    public final int kind;

    /**
     * Any int is accepted here without a check.
     */
    public SimpleScreenFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 0 gives FavoritesFragment. Every other value, SECOND's 1 included, gives a new
     * RecentlyViewedFragment.
     */
    @Override public final Object create(final Object arg) {
        switch(kind) {
        case 0: return new FavoritesFragment();
        default: return new RecentlyViewedFragment();
        }
    }
}
