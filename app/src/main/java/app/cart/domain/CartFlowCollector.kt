/*
 * Turns each Unit signal into a full checkout screen state. On every emit it reads user data,
 * favorites, cart products, remote configuration, region settings and saved cards through the
 * CartInteractor. It sums prices over orderable products and asks the DeliveryCostCalculator for
 * the region's delivery cost and for each configured option. It formats items, delivery choices,
 * receiver, address, card and totals into CheckoutViews. Finally it updates the badge count and
 * emits the views downstream.
 */
package app.cart.domain

import app.cart.UiDeliveryCompany as DeliveryInfo
import app.cart.DeliveryOptions
import app.cart.ReceiverInfo
import app.cart.UIAddress
import app.cart.UICard
import app.cart.DeliveryOption as UiCardMask
import app.cart.UiCartItem
import app.cart.UiCartProducts
import app.cart.UiCheckout
import app.cart.UiDeliveryInfo
import app.cart.address.CheckoutViews
import app.cart.ContextUtils.formatPrice
import app.config.RegionSettings
import app.delivery.DeliveryCostCalculator
import com.melrovio.de.R
import com.melrovio.ua.App
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class CartFlowCollector(
    private val downstream: FlowCollector<CheckoutViews>,
    private val interactor: CartInteractor
) :
    FlowCollector<Unit> {
    /**
     * Everything is rebuilt from the interactor on each call; the Unit value carries no data.
     */
    override suspend fun emit(value: Unit) {
        val entity = interactor.getUserData()
        // Converted to Int so the favorite check on each item can compare against product ids.
        val favorites = interactor.favoritesInteractor.favoriteIds.map { it.toInt() }
        val cartProducts = interactor.getProducts()
        val remoteConfig = interactor.remoteConfigurationDataSource.getRemoteConfiguration()
        val regionSettings = RegionSettings.country
        val cards = interactor.loadCards()
        val currency = regionSettings.currency
        val cartItems: MutableList<UiCartItem> = ArrayList()
        val invalidCartItems: MutableList<UiCartItem> = ArrayList()
        var desiredTotal = 0
        var discount = 0
        var totalCost = 0
        var deliveryCost: Int
        var totalCount = 0
        // Totals count only orderable products, each scaled by effectiveAmount. For example,
        // price 500, salePrice 400 and amount 2 give desired 1000, cost 800 and discount
        // 200.
        for (product in cartProducts) {
            if (product.isOrderable()) {
                totalCount += product.effectiveAmount
                discount += product.effectiveAmount * (product.price - product.salePrice)
                desiredTotal += product.effectiveAmount * product.price
                totalCost += product.effectiveAmount * product.salePrice
            }
        }
        // Cost for the region's current delivery id; this result also supplies priceToFreeDelivery
        // used further down. The cast throws if the value is not a DeliveryCostCalculator.
        val deliveryCostInfo = (interactor.productInfoMapper.sizeFactory.value as DeliveryCostCalculator)
            .calculate(totalCount, totalCost, RegionSettings.delivery, remoteConfig)
        deliveryCost = deliveryCostInfo.deliveryCost
        // Every product, orderable or not, becomes a UiCartItem; only orderable ones counted
        // toward the totals above.
        for (prod in cartProducts) {
            val artId = prod.product.id
            // Images are grouped into folders of 10000 article ids
            val imgUrl = "https://img1.cdn.example/large/new/${artId / 10000 * 10000}/$artId-1.jpg"
            val article = "${prod.product.brand} ${prod.product.name}"
            // Size and color strings stay empty when the product has none, and the two flags
            // passed to UiCartItem come from that emptiness.
            val size = if (prod.size.name.isNotEmpty()) "${prod.size.name}" else ""
            val color = prod.product.colors.firstOrNull()?.name ?: ""
            val colorInfo = if (color.isNotEmpty()) "${color}" else ""
            val sizeTitle = "${prod.size.name}"
            // Prices shown are line totals: salePrice 400 with effectiveAmount 2 formats 800, and
            // the old price uses price the same way.
            val price = formatPrice(
                prod.salePrice * prod.effectiveAmount,
                currency
            )
            val priceOld = formatPrice(prod.price * prod.effectiveAmount, currency)
            val item = UiCartItem(
                artId,
                prod.size.optionId,
                imgUrl,
                article,
                colorInfo,
                colorInfo.isNotEmpty(),
                sizeTitle,
                size.isNotEmpty(),
                price,
                priceOld,
                prod.desiredAmount,
                prod.availableAmount ?: 0,
                favorites.contains(artId)
            )
            if (prod.isOrderable())
                cartItems.add(item)
            else
                invalidCartItems.add(item)
        }
        val uiProducts = UiCartProducts(cartItems, invalidCartItems)

        val availableDelivery = ArrayList<DeliveryInfo>()
        // Options without an id are skipped; each other option gets its own cost for the same
        // totals, separate from deliveryCost above.
        for (info in remoteConfig.delivery) {
            val id = info.id ?: continue
            val deliveryCost = (interactor.productInfoMapper.sizeFactory.value as DeliveryCostCalculator)
                .calculate(totalCount, totalCost, id, remoteConfig)
            val minDays = info.daysInterval?.min ?: 0
            val maxDays = info.daysInterval?.max ?: 0
            var dayInterval = ""
            // The interval is shown only when a bound is nonzero; min 2 and max 5 give "2-"
            // followed by the plural days text for 5.
            if (minDays != 0 || maxDays != 0) {
                dayInterval =
                    "$minDays-${App.getAppContext().resources.getQuantityString(
                        R.plurals.days_plurals, maxDays, maxDays
                    )}"
            }
            val deliveryCostString =
                if (deliveryCost.deliveryCost == 0) with(App.getAppContext()) { getString(R.string.free) } else formatPrice(
                    deliveryCost.deliveryCost,
                    currency
                )
            val iconRes =
                if (info.id == "meest") R.drawable.ic_meest else if (info.id == "dhl") R.drawable.ic_dhl else -1
            val title = id.uppercase(Locale.getDefault())
            availableDelivery.add(DeliveryInfo(id, title, iconRes, deliveryCostString, dayInterval))
        }
        // Null when the region's delivery id matches none of the listed options.
        val selectedDelivery = availableDelivery.firstOrNull { it.id == RegionSettings.delivery }
        val uiDeliveryInfo = UiDeliveryInfo(selectedDelivery, availableDelivery, true, 0)

        val receiverInfo = ReceiverInfo(
            entity.name.isNotEmpty(),
            entity.customerId,
            entity.name,
            entity.surname,
            if (entity.phone.isEmpty()) "+" else entity.phone,
            entity.email
        )
        val address =
            UIAddress(
                entity.address.isNotEmpty(),
                entity.address,
                entity.city,
                entity.region,
                entity.zipCode,
                RegionSettings.country
            )
        // Saved cards become selectable entries; the first one is preselected, and an empty list
        // sets the flag to false with no selection.
        val availableCards = cards.map { UiCardMask(it.id, it.mask) }
        val card = UICard(
            availableCards.isNotEmpty(),
            availableCards.firstOrNull(),
            availableCards,
            "",
            "",
            "",
            ""
        )

        val priceToFreeS = deliveryCostInfo.priceToFreeDelivery
        // Delivery is added only to a nonzero product cost: totalCost 800 and deliveryCost 150
        // give 950, while totalCost 0 gives 0 whatever the delivery cost.
        var totalCostClean = totalCost.takeIf { it != 0 }?.let { totalCost + deliveryCost } ?: 0
        val itemsCountFormatted = App.getAppContext().resources.getQuantityString(
            R.plurals.items_plurals,
            totalCount,
            totalCount
        )
        val deliveryCostFormatted =
            if (deliveryCost == 0) App.getAppContext()
                .getString(R.string.free) else formatPrice(deliveryCost, currency)
        // The hint is built only when priceToFreeDelivery is nonzero, wrapping its formatted
        // amount between two localized strings.
        val freeDeliveryString = if (priceToFreeS != 0) "${App.getAppContext()
            .getString(R.string.orderForAnother)} ${formatPrice(priceToFreeS, currency)} ${App.getAppContext()
            .getString(R.string.toGetFreeDelivery)}" else ""
        val checkoutInfo = UiCheckout(
            itemsCountFormatted,
            formatPrice(totalCostClean, currency),
            formatPrice(desiredTotal, currency),
            deliveryCostFormatted,
            formatPrice(discount, currency),
            freeDeliveryString,
            DeliveryOptions(
                totalCount,
                totalCostClean,
                desiredTotal,
                deliveryCost,
                discount,
                totalCost,
                priceToFreeS
            ),
            totalCount > 0
        )
        val views =
            CheckoutViews(uiProducts, address, card, receiverInfo, uiDeliveryInfo, checkoutInfo)
        // The badge count is updated from the same product list just before the views go
        // downstream.
        interactor.updateBadgeCount(cartProducts)
        downstream.emit(views)
    }
}
