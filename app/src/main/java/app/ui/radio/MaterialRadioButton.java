/*
 * Radio button that wraps its context in a theme overlay before construction. It reads an optional
 * explicit button tint and a flag from styled attributes. When the flag is set and no tint exists,
 * it builds a tint from theme colors each time it is attached to a window. The generated tint list
 * is built once and cached.
 */
package app.ui.radio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.melrovio.de.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import typography.AttributeResolver;

/**
 * A radio button that can tint its button with colors derived from the current Material theme.
 *
 * @see #setUseMaterialThemeColors(boolean)
 */
@SuppressLint("RestrictedApi")
public class MaterialRadioButton extends AppCompatRadioButton {

  // The "enabled" and "checked" state combinations; the order matches the colors generated in
  // getMaterialThemeColorsTintList().
  public static final int[][] CHECKED_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Filled on first use by getMaterialThemeColorsTintList and reused afterwards.
   */
  @Nullable public ColorStateList materialThemeColorsTintList;
  /**
   * Set from XML or by setUseMaterialThemeColors, and read on attach.
   */
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(
            context,
            attrs,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    // After super, getContext returns the overlay-wrapped context, so attributes resolve against
    // the overlay theme and not the caller's context.
    context = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // When the styleable's first attribute is set, it gives an explicit tint, and the theme-color
    // step in onAttachedToWindow then skips.
    if (a.hasValue(0)) {
      setButtonTintList(
          AttributeResolver.getColorStateList(
              context, a, 0));
    }

    // False when the attribute is absent.
    useMaterialThemeColors =
        a.getBoolean(1, false);

    // The TypedArray must not be read after it is recycled.
    a.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs on every attach. Any non-null tint, whether from XML or set earlier, makes it skip, so
    // explicit tints win. After the first generated tint is applied, later attaches also skip.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether the button tint is generated from the current Material theme colors. If false,
   * the button tint is cleared.
   *
   * @param useMaterialThemeColors Whether this view should use colors derived from the current
   *     Material Theme.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }


  @SuppressLint("PrivateResource")
  @Nullable
  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once, so theme changes made after the first build are not picked up.
    if (materialThemeColorsTintList == null) {
      int[][] states = CHECKED_STATES;
      int color = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int color8 = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int color2 = MaterialColors.getColor(this, R.attr.colorSurface);
      int[] colors = new int[states.length];
      // Each color is a theme color at the given opacity layered over the surface color. For
      // example, 0.54 lays on-surface at 54% over surface. The order follows CHECKED_STATES:
      // enabled-checked uses the full activated color, and both disabled states share 38%.
      colors[0] = MaterialColors.layer(color2, color, 1);
      colors[1] = MaterialColors.layer(color2, color8, 0.54f);
      colors[2] = MaterialColors.layer(color2, color8, 0.38f);
      colors[3] = MaterialColors.layer(color2, color8, 0.38f);
      materialThemeColorsTintList = new ColorStateList(states, colors);
    }
    return materialThemeColorsTintList;
  }
}
