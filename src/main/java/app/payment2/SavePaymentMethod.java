/*
 * A Kotlin suspend lambda that writes one PaymentMethod through the database's payment method DAO.
 * create copies the captured database and method into a new instance for the given continuation,
 * and invoke builds that copy and runs invokeSuspend at once. invokeSuspend performs the update
 * and returns Unit without ever suspending.
 */
package app.payment2;

import kotlin.coroutines.Continuation;

import eh.f_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.PaymentMethod;

import app.storage.PaymentMethodDao;
import app.storage.PaymentMethodDaoImpl;

import kotlin.Unit;

public final class SavePaymentMethod extends f_2 implements Function1 {
    public final PaymentDatabase database;
    public final PaymentMethod method;

    public SavePaymentMethod(PaymentDatabase database, PaymentMethod method, Continuation continuation) {
        super(1, continuation);
        this.database = database;
        this.method = method;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new SavePaymentMethod(this.database, this.method, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return ((SavePaymentMethod) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        PaymentMethodDao paymentMethodDao = this.database.paymentMethodDao;
        PaymentMethod method = this.method;
        // The cast requires the DAO to be PaymentMethodDaoImpl, because the body reaches into its
        // database and update adapter directly; any other implementation fails here with a
        // ClassCastException.
        PaymentMethodDaoImpl daoImpl = (PaymentMethodDaoImpl) paymentMethodDao;
        // The calls run in a fixed order: b, then c, then the update and p inside the try, and k
        // in finally. If the update throws, p is skipped but k still runs.
        daoImpl.database.b();
        daoImpl.database.c();
        try {
            daoImpl.updateAdapter.C(method);
            daoImpl.database.p();
            return Unit.INSTANCE;
        } finally {
            daoImpl.database.k();
        }
    }
}
