package app.delivery;

import p6.a_2;
import q6.i_2;

public final class DeliveryFactorySupplier extends i_2 implements a_2 {

    public static final DeliveryFactorySupplier INSTANCE = new DeliveryFactorySupplier();

    public DeliveryFactorySupplier() {
        super(0);
    }

    /**
     * Builds a new DeliveryFactory on every call; none is kept.
     */
    @Override
    public Object h() {
        return new DeliveryFactory();
    }
}
