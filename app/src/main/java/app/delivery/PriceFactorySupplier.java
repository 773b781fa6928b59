package app.delivery;

import p6.a_2;
import q6.i_2;

public final class PriceFactorySupplier extends i_2 implements a_2 {

    public static final PriceFactorySupplier INSTANCE = new PriceFactorySupplier();

    public PriceFactorySupplier() {
        super(0);
    }

    /**
     * Builds a new PriceFactory on every call; none is kept.
     */
    @Override
    public Object h() {
        return new PriceFactory();
    }
}
