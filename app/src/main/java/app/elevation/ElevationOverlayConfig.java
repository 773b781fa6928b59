package app.elevation;

import android.content.Context;

import com.melrovio.de.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Configuration values for the elevation overlay, read from the context's theme.
 */
public class ElevationOverlayConfig {

    /** Whether the elevation overlay is enabled. */
    public final boolean elevationOverlayEnabled;

    /** The color of the elevation overlay. */
    public final int elevationOverlayColor;

    /** The surface color. */
    public final int colorSurface;

    /** The density of the current display. */
    public final float density;

    /**
     * All four values are read once into final fields from this context's theme and display. A
     * later theme or configuration change is not seen until a new instance is made.
     */
    public ElevationOverlayConfig(Context context) {
        elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Scale factor from dp to pixels. For example, it is 2.0 on a 320 dpi screen, where 8dp
        // becomes 16px.
        density = context.getResources().getDisplayMetrics().density;
    }
}
