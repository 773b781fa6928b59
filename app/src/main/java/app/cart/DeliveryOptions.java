/*
 * Holds one immutable snapshot of cart totals with value semantics: equals and hashCode cover all
 * seven int fields, so two snapshots with equal numbers compare equal. toString lists the fields
 * in declaration order. The mask constructor lets a caller pass only some totals and zero the rest
 * in one call.
 */
package app.cart;

/**
 * The cart totals in hundredths: totalCost is the goods plus delivery, goodsCost the goods alone.
 */
public final class DeliveryOptions {
    public final int allAvailableItemsCount;
    public final int totalCost;
    public final int totalWithoutDiscount;
    public final int deliveryCost;
    public final int totalDiscount;
    public final int goodsCost;
    public final int priceToFreeDelivery;

    public DeliveryOptions(int allAvailableItemsCount, int totalCost, int totalWithoutDiscount, int deliveryCost, int totalDiscount, int goodsCost, int priceToFreeDelivery) {
        this.allAvailableItemsCount = allAvailableItemsCount;
        this.totalCost = totalCost;
        this.totalWithoutDiscount = totalWithoutDiscount;
        this.deliveryCost = deliveryCost;
        this.totalDiscount = totalDiscount;
        this.goodsCost = goodsCost;
        this.priceToFreeDelivery = priceToFreeDelivery;
    }

    // Each set bit in mask substitutes 0 for that argument.
    public DeliveryOptions(int allAvailableItemsCount, int totalCost, int totalWithoutDiscount, int deliveryCost, int totalDiscount, int goodsCost, int priceToFreeDelivery, int mask) {
        // Bit 1 is the first argument, 2 the second, and so on up to 64 for priceToFreeDelivery.
        // Mask 40 (8 + 32) zeroes deliveryCost and goodsCost and keeps the other five; mask 0
        // keeps all seven.
        this((mask & 1) != 0 ? 0 : allAvailableItemsCount, (mask & 2) != 0 ? 0 : totalCost, (mask & 4) != 0 ? 0 : totalWithoutDiscount, (mask & 8) != 0 ? 0 : deliveryCost, (mask & 16) != 0 ? 0 : totalDiscount, (mask & 32) != 0 ? 0 : goodsCost, (mask & 64) != 0 ? 0 : priceToFreeDelivery);
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; the instanceof test below also returns false for null.
        if (this == other) return true;
        if (!(other instanceof DeliveryOptions)) return false;
        DeliveryOptions that = (DeliveryOptions) other;
        return allAvailableItemsCount == that.allAvailableItemsCount && totalCost == that.totalCost && totalWithoutDiscount == that.totalWithoutDiscount && deliveryCost == that.deliveryCost && totalDiscount == that.totalDiscount && goodsCost == that.goodsCost && priceToFreeDelivery == that.priceToFreeDelivery;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31. int overflow wraps
        // silently, and equal objects still get equal hashes.
        return ((((((allAvailableItemsCount * 31 + totalCost) * 31 + totalWithoutDiscount) * 31 + deliveryCost) * 31 + totalDiscount) * 31 + goodsCost) * 31) + priceToFreeDelivery;
    }

    @Override
    public String toString() {
        return "DeliveryOptions(allAvailableItemsCount=" + allAvailableItemsCount + ", totalCost=" + totalCost + ", totalWithoutDiscount=" + totalWithoutDiscount + ", deliveryCost=" + deliveryCost + ", totalDiscount=" + totalDiscount + ", goodsCost=" + goodsCost + ", priceToFreeDelivery=" + priceToFreeDelivery + ")";
    }
}
