/*
 * Five empty, package-private final classes. Their instances carry no state, and only code inside
 * this package can create them.
 */
package app.delivery;

/*
 * The objects held by five of ProductInfoMapper's lazies (deliveryFactory, ratingFactory,
 * priceFactory, stockFactory, cartFactory), built by the *FactorySupplier classes. Nothing reads
 * those lazies and the first commit holds no member of these classes, so they carry none.
 */

final class CartFactory {
}

final class DeliveryFactory {
}

final class PriceFactory {
}

final class RatingFactory {
}

final class StockFactory {
}
