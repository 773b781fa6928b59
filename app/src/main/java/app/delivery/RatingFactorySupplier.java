package app.delivery;

import p6.a_2;
import q6.i_2;

public final class RatingFactorySupplier extends i_2 implements a_2 {

    public static final RatingFactorySupplier INSTANCE = new RatingFactorySupplier();

    public RatingFactorySupplier() {
        super(0);
    }

    /**
     * Builds a new RatingFactory on every call; none is kept.
     */
    @Override
    public Object h() {
        return new RatingFactory();
    }
}
