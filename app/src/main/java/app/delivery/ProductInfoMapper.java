package app.delivery;

import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.Size;

import java.math.BigDecimal;

import app.cart.ContextUtils;
import app.tail.TailArgs;
import app.tracking.TrackingParseKt;
import f6.c_2;
import kotlin.jvm.internal.Intrinsics;
import m2.a_2;

public final class ProductInfoMapper {

    public final c_2 deliveryFactory;
    public final c_2 ratingFactory;
    public final c_2 sizeFactory;
    public final c_2 priceFactory;
    public final c_2 stockFactory;
    public final c_2 cartFactory;

    /**
     * Pairings go by supplier, not by field name. deliveryFactory gets StockFactorySupplier's
     * product, priceFactory gets DeliveryFactorySupplier's, and so on.
     */
    public ProductInfoMapper() {
        this.deliveryFactory = a_2.y(StockFactorySupplier.INSTANCE);
        this.ratingFactory = a_2.y(CartFactorySupplier.INSTANCE);
        this.sizeFactory = a_2.y(SizeFactorySupplier.INSTANCE);
        this.priceFactory = a_2.y(DeliveryFactorySupplier.INSTANCE);
        this.stockFactory = a_2.y(RatingFactorySupplier.INSTANCE);
        this.cartFactory = a_2.y(PriceFactorySupplier.INSTANCE);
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
        final BigDecimal salePrice = ContextUtils.toBigDecimal(product.salePrice);
        // tail feeds two fields: its first integer becomes tailId and its normalized entries
        // become the entries text.
        final int tailId = TrackingParseKt.parseFirstInteger(tail);
        final String tailEntries = TrackingParseKt.normalizeEntries(tail);
        // Arguments are positional. size.optionId is passed as a decimal string and quantity is
        // passed unchanged.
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
