/*
 * Order card model for the profile list; the constructor copies its arguments into public fields
 * that Java code reads directly.
 */
package profile

import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import com.melrovio.ua.data.OrderModel

/**
 * An order card of the profile: the order, its date text, delivery address, price text and the
 * rows of its product thumbnails.
 */
class ProfileModel(
    order: OrderModel,
    time: String,
    address: String,
    cost: String,
    images: List<BindableItem<out ListItem>>
) : ListItem {

    @JvmField
    val orderModel: OrderModel = order

    @JvmField
    val time: String = time

    @JvmField
    val address: String = address

    @JvmField
    val price: String = cost

    @JvmField
    val items: List<BindableItem<out ListItem>> = images

    override fun getStableId(): String = orderModel.id

    /**
     * Only the order decides content: cards built from equal OrderModels count as unchanged even
     * when their time, address, price or thumbnails differ.
     */
    override fun isSameContent(other: Any?): Boolean =
        other is ProfileModel && other.orderModel == orderModel
}
