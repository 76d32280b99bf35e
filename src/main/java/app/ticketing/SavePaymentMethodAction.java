/*
 * Writes one PaymentMethod through a PaymentStorage's method DAO. It follows the same pattern as
 * ClearCacheAction: invoke makes a fresh copy through create and runs invokeSuspend on it.
 */
package app.ticketing;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.PaymentMethod;

import app.storage.PaymentMethodDaoImpl;

import kotlin.coroutines.Continuation;

import eh.f_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SavePaymentMethodAction extends f_2 implements Function1 {

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        ((PaymentMethodDaoImpl) storage.paymentMethodDao).insertPaymentMethod(paymentMethod);
        return Unit.INSTANCE;
    }

    public SavePaymentMethodAction(PaymentStorage paymentStorage, PaymentMethod paymentMethod, Continuation continuation) {
        super(1, continuation);
        this.storage = paymentStorage;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // The copy shares the same storage and PaymentMethod object; only the continuation
        // differs.
        return new SavePaymentMethodAction(storage, this.paymentMethod, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SavePaymentMethodAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final PaymentStorage storage;

    public final PaymentMethod paymentMethod;
}
