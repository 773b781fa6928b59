/*
 * Focuses a field and brings it fully into view once its section has expanded.
 */
package app.bitmap.pool;

import android.graphics.Rect;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Posted after a checkout section expands on Enter: moves the focus to the next field and asks
 * the list to scroll its whole layout (label and error line included) into view.
 */
public final class ScrollToFieldRunnable implements Runnable {
    public final TextInputLayout layout;
    public final TextInputEditText editText;

    public ScrollToFieldRunnable(TextInputLayout layout, TextInputEditText editText) {
        this.layout = layout;
        this.editText = editText;
    }

    @Override
    public void run() {
        this.editText.requestFocus();
        // The rectangle is in the layout's own coordinates, from 0,0 to its width and height, so
        // the parents scroll until the whole TextInputLayout is on screen, not just the edit text.
        this.layout.requestRectangleOnScreen(new Rect(0, 0, this.layout.getWidth(), this.layout.getHeight()));
    }
}
