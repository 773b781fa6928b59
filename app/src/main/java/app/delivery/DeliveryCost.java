/*
 * Immutable result of a delivery cost calculation: the cost to charge, how much more spending
 * reaches free delivery, and two optional item-count figures for progressive pricing. equals,
 * hashCode and toString cover all four fields, so two results with equal values compare equal,
 * hash alike and print the same.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryCost {

    public final int deliveryCost;
    public final int priceToFreeDelivery;
    /**
     * Both Integer fields stay null when no progressive price applied; DeliveryCostCalculator
     * leaves them null in its threshold branch.
     */
    public final Integer itemsCountToCheaperDelivery;
    public final Integer cheaperDeliveryCostDelta;

    public DeliveryCost(
        final int deliveryCost,
        final int priceToFreeDelivery,
        final Integer itemsCountToCheaperDelivery,
        final Integer cheaperDeliveryCostDelta
    ) {
        this.deliveryCost = deliveryCost;
        this.priceToFreeDelivery = priceToFreeDelivery;
        this.itemsCountToCheaperDelivery = itemsCountToCheaperDelivery;
        this.cheaperDeliveryCostDelta = cheaperDeliveryCostDelta;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DeliveryCost)) return false;
        final DeliveryCost other = (DeliveryCost) o;
        if (deliveryCost != other.deliveryCost) return false;
        if (priceToFreeDelivery != other.priceToFreeDelivery) return false;
        // Intrinsics.areEqual is null-safe, so two null values count as equal.
        if (!Intrinsics.areEqual(itemsCountToCheaperDelivery, other.itemsCountToCheaperDelivery)) return false;
        if (!Intrinsics.areEqual(cheaperDeliveryCostDelta, other.cheaperDeliveryCostDelta)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix, with null counted as 0. For example, deliveryCost 5,
        // priceToFreeDelivery 10 and two nulls give ((5*31+10)*31+0)*31+0 = 158565.
        int result = deliveryCost;
        result = 31 * result + priceToFreeDelivery;
        result = 31 * result + (itemsCountToCheaperDelivery == null? 0: itemsCountToCheaperDelivery.hashCode());
        result = 31 * result + (cheaperDeliveryCostDelta == null? 0: cheaperDeliveryCostDelta.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder()
            .append("DeliveryCost(deliveryCost=")
            .append(deliveryCost)
            .append(", priceToFreeDelivery=")
            .append(priceToFreeDelivery)
            .append(", itemsCountToCheaperDelivery=")
            .append(itemsCountToCheaperDelivery)
            .append(", cheaperDeliveryCostDelta=")
            .append(cheaperDeliveryCostDelta)
            .append(')')
            .toString();
    }
}
