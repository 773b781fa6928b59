/*
 * Holds a single-entry int array with the attribute R.attr.state_error.
 */
package app.cart.address;

import com.melrovio.de.R;

public final class AttrIds {
    public static final int[] styleableIds = {R.attr.state_error};

}
