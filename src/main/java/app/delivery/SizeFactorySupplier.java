package app.delivery;

import p6.a_2;
import q6.i_2;

public final class SizeFactorySupplier extends i_2 implements a_2 {

    public static final SizeFactorySupplier INSTANCE = new SizeFactorySupplier();

    public SizeFactorySupplier() {
        super(0);
    }

    /**
     * Despite the name, it returns a new DeliveryCostCalculator on each call.
     */
    @Override
    public Object h() {
        return new DeliveryCostCalculator();
    }
}
