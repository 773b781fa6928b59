/*
 * Models suggestion list entries. Each entry is either a plain caption text or a category row with
 * its suggestion type and optional left and right icons.
 */
package app.suggest

import android.graphics.drawable.Drawable
import com.melrovio.ua.data.Category

sealed class SuggestState {

    data class Caption(
        @JvmField
        val text: String
    ) : SuggestState()

    /**
     * Both icons are nullable, so a row can show no icon, one icon or two.
     */
    data class SuggestModel(
        @JvmField
        val category: Category,
        @JvmField
        val type: SuggestType,
        @JvmField
        val leftIcon: Drawable?,
        @JvmField
        val rightIcon: Drawable?,
    ) : SuggestState()
}
