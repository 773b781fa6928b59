package app.payment2;

import app.checkout.PaymentResult;

import i9.b0_2;
import i9.v_2;

/**
 * Holds a single stream of PaymentResult events.
 */
public final class PaymentEvents {

    public final v_2<PaymentResult> events = b0_2.a(0, 1, null, 4);
}
