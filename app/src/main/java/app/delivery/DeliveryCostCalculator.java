/*
 * Computes the delivery charge for a cart from remote configuration. It picks the delivery
 * conditions whose id matches, then applies either a free-delivery threshold or item-count
 * pricing. It returns the cost together with hints for the next price step. When a threshold is
 * present it takes precedence, and the progressive ranges are ignored. An unknown id gives a cost
 * of 0 with no hints.
 */
package app.delivery;

import com.melrovio.ua.data.DeliveryConditions;
import com.melrovio.ua.data.ItemsRange;
import com.melrovio.ua.data.ProgressivePrice;
import com.melrovio.ua.data.RemoteConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryCostCalculator  {

    public final DeliveryCost calculate(
        final int itemsCount,
        final int totalPrice,
        final String deliveryId,
        final RemoteConfiguration config
    ) {
        Intrinsics.checkNotNullParameter(deliveryId, "deliveryId");

        DeliveryConditions deliveryConditions = null;
        // The first entry whose id matches wins; later duplicates are ignored.
        for (DeliveryConditions conditions : config.delivery) {
            if (Intrinsics.areEqual(conditions.id, deliveryId)) {
                deliveryConditions = conditions;
                break;
            }
        }
        final Integer freeDeliveryThreshold = (deliveryConditions != null) ? deliveryConditions.freeDeliveryThreshold : null;
        final ProgressivePrice progressivePrice = (deliveryConditions != null) ? deliveryConditions.progressivePrice : null;
        final int deliveryCost = (deliveryConditions != null && deliveryConditions.price != null) ? deliveryConditions.price : 0;

        int cost = deliveryCost, priceToFreeDelivery = 0;
        Integer itemsCountToCheaperDelivery = null, cheaperDeliveryCostDelta = null;

        // Example: threshold 50, price 5 and total 30 give cost 5 and priceToFreeDelivery 20. A
        // total of 50 or more gives cost 0 and 0. A price of 0 keeps priceToFreeDelivery at 0.
        if (freeDeliveryThreshold != null) {
            boolean freeDeliveryAvailable = (freeDeliveryThreshold > totalPrice);
            priceToFreeDelivery = ((freeDeliveryAvailable && deliveryCost > 0) ? (freeDeliveryThreshold - totalPrice) : 0);
            cost = freeDeliveryAvailable ? deliveryCost : 0;
        } else {
            // Progressive pricing starts only above defaultPriceMaxItems. At or below it the base
            // price stands and both hints stay null.
            if (progressivePrice != null && progressivePrice.defaultPriceMaxItems < itemsCount) {
                // first range with the largest maxItems
                ItemsRange selectedRange = null;
                if (progressivePrice.ranges != null) {
                    for (ItemsRange range: progressivePrice.ranges) {
                        // The strict < keeps the first range when several share the largest
                        // maxItems.
                        if (selectedRange == null || selectedRange.maxItems < range.maxItems) {
                            selectedRange = range;
                        }
                    }
                }

                final int maxItemsWithDefaultPrice = (selectedRange != null)
                    ? selectedRange.maxItems
                    : progressivePrice.defaultPriceMaxItems;
                final int selectedRangePrice = (selectedRange != null)
                    ? selectedRange.price
                    : deliveryCost;

                // Inside the ranges, nextRange is the range with the smallest maxItems at or above
                // itemsCount, and previousRange the one with the largest below it. Example:
                // default max 2 at price 5, ranges (4,7) and (6,9), and 5 items give cost 9,
                // itemsCountToCheaperDelivery 5-4=1 and delta 9-7=2.
                if (maxItemsWithDefaultPrice >= itemsCount) {
                    ItemsRange nextRange = null, previousRange = null;
                    // progressivePrice.ranges can be null only if progressivePrice.defaultPriceMaxItems >= itemsCount directly
                    // which is not true in this branch
                    for (ItemsRange range: progressivePrice.ranges) {
                        int maxItems = range.maxItems;
                        if (maxItems >= itemsCount) {
                            if (nextRange == null || nextRange.maxItems > maxItems) {
                                nextRange = range;
                            }
                        } else if (previousRange == null || previousRange.maxItems < maxItems) {
                            previousRange = range;
                        }
                    }

                    cost = (nextRange != null) ? nextRange.price : deliveryCost;
                    int previousRangePrice = (previousRange != null) ? previousRange.price : deliveryCost;
                    int previousRangeMaxItems = (previousRange != null)
                        ? previousRange.maxItems
                        : progressivePrice.defaultPriceMaxItems;
                    itemsCountToCheaperDelivery = itemsCount - previousRangeMaxItems;
                    cheaperDeliveryCostDelta = cost - previousRangePrice;
                } else {
                    // Past the last range, each started block of nextItemsStep items adds
                    // nextPriceStep, so nextItemsStep must be nonzero. Example: last range (6,9),
                    // 3 items per step at 2 each, and 10 items give 4 extra items, remainder 1, 2
                    // blocks and cost 13; itemsCountToCheaperDelivery is 1 and the delta is 2.
                    int itemsAfterLastRange = itemsCount - maxItemsWithDefaultPrice;
                    int remainder = itemsAfterLastRange % progressivePrice.nextItemsStep;
                    int extraPriceUnits = (itemsAfterLastRange / progressivePrice.nextItemsStep) + (remainder > 0 ? 1 : 0);
                    cost = selectedRangePrice + extraPriceUnits * progressivePrice.nextPriceStep;
                    itemsCountToCheaperDelivery = (remainder == 0) ? progressivePrice.nextItemsStep : remainder;
                    cheaperDeliveryCostDelta = progressivePrice.nextPriceStep;
                }
            }
        }

        return new DeliveryCost(
            cost,
            priceToFreeDelivery,
            itemsCountToCheaperDelivery,
            cheaperDeliveryCostDelta
        );
    }
}
