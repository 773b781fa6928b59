/*
 * Gives a view the outline of a chip's drawable. getOutline copies the ChipDrawable's outline when
 * the chip has one and otherwise sets alpha 0.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider{

    public final Chip chip;

    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }
        // An alpha of 0 makes the outline fully transparent, so it casts no shadow.
        outline.setAlpha(0.0f);
    }
    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }
}
