/*
 * Publishes an order's rows for the screen. At construction it first posts rows built from the
 * order as given, then may replace them with rows that carry fresh tracking info.
 */
package app.order

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.config.LazyUtilKt.lazyNone
import app.holder.Router
import app.checkout.Resource
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import com.melrovio.ua.data.OrderModel

class OrderViewModel constructor(
    val orderModel: OrderModel, val router: Router, private val orderInteractor: OrderInteractor
) : BaseViewModel() {

    val shipmentsLiveData = MutableLiveData<Resource<List<BindableItem<out ListItem>>>>()

    /**
     * Built once, on first read, and reused.
     */
    private val initialShipments: List<BindableItem<out ListItem>> by lazyNone { orderInteractor.rowsBuilder.buildItems(orderModel) }

    init {
        shipmentsLiveData.value = Resource.Data(initialShipments)
        getShipmentsIfNeeded()
    }

    fun getShipmentsIfNeeded() {
        // Only an explicit isActive of false skips the request. A null tracking info or an active
        // order triggers a refresh.
        if (orderModel.orderTrackingInfo?.isActive != false)
            launchRequest(
                onError = { shipmentsLiveData.value = it },
                request = { orderInteractor.getShipmentsIfNeeded(orderModel) },
                onResult = { shipmentsLiveData.value = it }
            )
        else
            shipmentsLiveData.value = Resource.Data(initialShipments)
    }
}
