/*
 * Coroutine job that stores one payment method through the wallet repository's payment-method DAO.
 * create copies the captured repository and method into a new job bound to the given continuation,
 * and invoke runs that copy's body straight away.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.storage.PaymentMethodDaoImpl;
import app.suspend.SuspendLambdaBase;
import app.vision.GeneralUtils;

import pl.bralenor.mka.imka.entity.PaymentMethod;

public final class PaymentMethodSaveJob extends SuspendLambdaBase implements Function1 {
    public final PaymentMethod method;
    public final WalletRepository owner;

    public PaymentMethodSaveJob(WalletRepository walletRepository, PaymentMethod paymentMethod, Continuation continuation) {
        super(1, continuation);
        this.owner = walletRepository;
        this.method = paymentMethod;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PaymentMethodSaveJob(this.owner, this.method, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PaymentMethodSaveJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through throwIfFailed before anything is written. The
        // paymentMethods field is declared as PaymentMethodDao, so it must hold a
        // PaymentMethodDaoImpl, otherwise the cast throws ClassCastException.
        GeneralUtils.throwIfFailed(obj);
        ((PaymentMethodDaoImpl) this.owner.paymentMethods).insertPaymentMethod(this.method);
        return Unit.INSTANCE;
    }
}
