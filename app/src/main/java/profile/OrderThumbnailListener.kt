/*
 * Forwards taps from the nested thumbnail list to the profile's listener. It swaps the thumbnail's
 * item and position for the card's model and the holder's position, read at tap time. With no
 * listener a tap does nothing.
 */
package profile

import android.view.View
import app.ui.decoration.ItemActionListener
import app.ui.decoration.ListItem
import app.ui.decoration.bindingAdapterPosition

/**
 * Listener of an order card's product thumbnails: a tap on a thumbnail counts as a tap on the
 * card, so the profile's listener opens that order.
 */
class OrderThumbnailListener(
    private val listener: ItemActionListener?,
    private val holder: ProfileViewHolder,
    private val model: ProfileModel
) : ItemActionListener {

    override fun onItemClick(view: View, listItem: ListItem, position: Int) {
        listener?.onItemClick(view, model, holder.bindingAdapterPosition)
    }

    override fun onItemLongClick(v: View, listItem: ListItem, position: Int): Boolean = false
}
