package ripple.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/**
 * Utility class for ripple colors implementations
 */

public class RippleUtils {

    /**
     * State sets for looking up colors in a ColorStateList; within a set, the order of states does
     * not matter.
     */
    public static final int[] PRESSED_STATE_SET = new int[] {
        android.R.attr.state_pressed,
    };

    public static final int[] SELECTED_PRESSED_STATE_SET = new int[] {
        android.R.attr.state_selected,
        android.R.attr.state_pressed,
    };

    public static final int[] SELECTED_STATE_SET = new int[] {
        android.R.attr.state_selected,
    };

    public static final int[] ENABLED_PRESSED_STATE_SET = new int[] {
        android.R.attr.state_enabled,
        android.R.attr.state_pressed,
    };

    /**
     * Tag for the warning logged by ensureOpaqueDefault.
     */
    public static final String LOG_TAG = RippleUtils.class.getSimpleName();

    /**
     * Returns the color of the state list for the given states (transparent if there is no
     * state list), with its alpha doubled and capped at 255.
     *
     * @param colorStateList the ColorStateList to get the color for
     * @param selectedStateSet the state set specifying the color to get
     */
    public static int getColorForStates(ColorStateList colorStateList, int[] selectedStateSet) {
        // A null list gives transparent, and a list with no entry matching the states gives its
        // default color.
        int color = colorStateList != null
            ? colorStateList.getColorForState(selectedStateSet, colorStateList.getDefaultColor())
            : Color.TRANSPARENT;
        // The alpha passed on is doubled and capped: 96 becomes 192, and 200 becomes 255 rather
        // than 400.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Returns the given ColorStateList, or a transparent one if it is null. On API 27 and
     * below, logs a warning if the default color is transparent while the enabled and
     * pressed color is not.
     */
    public static ColorStateList ensureOpaqueDefault(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // The check runs only on API 27 and below; newer versions return the list unchecked.
        if (Build.VERSION.SDK_INT <= 27) {
            int defaultColor = colorStateList.getDefaultColor();
            int enabledPressedColor =
                colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, Color.TRANSPARENT);
            // Warns only when the default color is fully transparent and the enabled-and-pressed
            // color is not.
            if (Color.alpha(defaultColor) == 0 && Color.alpha(enabledPressedColor) != 0) {
                Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will "
                               + "be used to finish ripple animations.");
            }
        }
        return colorStateList;
    }

    /**
     * Checks whether provided state set has both enabled and "active" states set.
     *
     * <p>"Active" means any of the focused, pressed or hovered states.
     *
     * @param states a state set to check if enabled and active states are set as enabled.
     * @return true if provided state set has both enabled and active states set else false.
     */
    public static boolean isEnabledAndActive(int[] states) {
        boolean enabledFound = false;
        boolean activeFound = false;
        // Both flags may be set in any order; an empty array returns false, and repeated states
        // change nothing.
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabledFound = true;
            } else if (state == android.R.attr.state_focused
                       || state == android.R.attr.state_pressed
                       || state == android.R.attr.state_hovered) {
                activeFound = true;
            }
        }
        return enabledFound && activeFound;
    }
}
