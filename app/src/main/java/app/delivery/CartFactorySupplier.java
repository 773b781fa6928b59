package app.delivery;

import p6.a_2;
import q6.i_2;

public final class CartFactorySupplier extends i_2 implements a_2 {

    public static final CartFactorySupplier INSTANCE = new CartFactorySupplier();

    public CartFactorySupplier() {
        super(0);
    }

    /**
     * Builds a new CartFactory on every call; none is kept.
     */
    @Override
    public Object h() {
        return new CartFactory();
    }
}
