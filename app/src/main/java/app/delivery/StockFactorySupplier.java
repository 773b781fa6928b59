package app.delivery;

import p6.a_2;
import q6.i_2;

public final class StockFactorySupplier extends i_2 implements a_2 {

    public static final StockFactorySupplier INSTANCE = new StockFactorySupplier();

    public StockFactorySupplier() {
        super(0);
    }

    /**
     * Builds a new StockFactory on every call; none is kept.
     */
    @Override
    public Object h() {
        return new StockFactory();
    }
}
