/*
 * Shares payment results among collectors.
 */
package app.payment2;

import app.checkout.PaymentResult;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds a single stream of PaymentResult events.
 */
public final class PaymentEvents {

    /**
     * Zero replay and one buffer slot: emitters suspend once that slot is full, and new collectors
     * get no earlier results.
     */
    public final MutableSharedFlow<PaymentResult> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
}
