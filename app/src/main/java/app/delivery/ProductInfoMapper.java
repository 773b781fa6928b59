/*
 * Builds the TailArgs record for one product line from the product, the chosen size, the quantity
 * and a tracking string. Six factory objects are held lazily, and each supplier singleton builds
 * its object on the first read of value. createProductInfo uses none of them, so calling it
 * creates no factory.
 */
package app.delivery;

import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.Size;

import java.math.BigDecimal;

import app.cart.ContextUtils;
import app.tail.TailArgs;
import app.tracking.TrackingParseKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ProductInfoMapper {

    public final Lazy deliveryFactory;
    public final Lazy ratingFactory;
    public final Lazy sizeFactory;
    public final Lazy priceFactory;
    public final Lazy stockFactory;
    public final Lazy cartFactory;

    public ProductInfoMapper() {
        // LazyKt.lazy defers each supplier's invoke until the first value read and, by default,
        // synchronizes that first call.
        this.deliveryFactory = LazyKt.lazy(StockFactorySupplier.INSTANCE);
        this.ratingFactory = LazyKt.lazy(CartFactorySupplier.INSTANCE);
        this.sizeFactory = LazyKt.lazy(SizeFactorySupplier.INSTANCE);
        this.priceFactory = LazyKt.lazy(DeliveryFactorySupplier.INSTANCE);
        this.stockFactory = LazyKt.lazy(RatingFactorySupplier.INSTANCE);
        this.cartFactory = LazyKt.lazy(PriceFactorySupplier.INSTANCE);
    }

    public final TailArgs createProductInfo(
        final Product product,
        final Size size,
        final int quantity,
        final String tail
    ) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(tail, "tailUrl");
        // The sale price is converted by ContextUtils.toBigDecimal, the tail string supplies both
        // an id and the entries, and the size is passed as its optionId in String form.
        final BigDecimal salePrice = ContextUtils.toBigDecimal(product.salePrice);
        final int tailId = TrackingParseKt.parseFirstInteger(tail);
        final String tailEntries = TrackingParseKt.normalizeEntries(tail);
        return new TailArgs(
            product.id,
            product.name,
            product.brand,
            String.valueOf(size.optionId),
            salePrice,
            quantity,
            tailEntries,
            tailId
        );
    }

}
