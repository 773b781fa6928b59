package app.suggest

import android.graphics.drawable.Drawable
import com.melrovio.ua.data.Category

/**
 * Sealed, so a when over these states covers every case.
 */
sealed class SuggestState {

    data class Caption(
        val text: String
    ) : SuggestState()

    data class SuggestModel(
        val category: Category,
        val type: SuggestType,
        val leftIcon: Drawable?,
        val rightIcon: Drawable?,
    ) : SuggestState()
}
