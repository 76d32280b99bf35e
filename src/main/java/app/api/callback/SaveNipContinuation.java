/*
 * Coroutine block that, when clearFirst is set, runs AccountDao2's clearStatement bound to the NIP
 * from nipRequest. Afterwards it always passes a new Nip, made of that NIP and stepValue, to
 * nipLiveData. nipDao is cast to AccountDao2, so it must be that implementation whenever
 * clearFirst is true or a ClassCastException follows.
 */
package app.api.callback;

import app.storage.AccountDao;
import app.storage.AccountDao2;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.Nip;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.request.settings.NipRequest;

public final class SaveNipContinuation
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final boolean clearFirst;
    public final AccountDao nipDao;
    public final androidx.lifecycle.c0_2 nipLiveData;
    public final NipRequest nipRequest;
    public final StepValue stepValue;

    public SaveNipContinuation(boolean bl, AccountDao accountDao, NipRequest nipRequest, androidx.lifecycle.c0_2 mutableLiveData, StepValue stepValue, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.clearFirst = bl;
        this.nipDao = accountDao;
        this.nipRequest = nipRequest;
        this.nipLiveData = mutableLiveData;
        this.stepValue = stepValue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new SaveNipContinuation(this.clearFirst, this.nipDao, this.nipRequest, this.nipLiveData, this.stepValue, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((SaveNipContinuation)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        if (this.clearFirst) {
            String nip = this.nipRequest.getNip();
            AccountDao2 accountDao = (AccountDao2)this.nipDao;
            accountDao.database.b();
            p2.i_2 statement = accountDao.clearStatement.c();
            // Only parameter index 1 is bound, with a separate branch for a null NIP.
            if (nip == null) {
                statement.f0(1);
            } else {
                statement.t(1, nip);
            }
            accountDao.database.c();
            // x and p run inside try, so the finally block below still runs when execution throws.
            try {
                statement.x();
                accountDao.database.p();
            }
            finally {
                accountDao.database.k();
                // In finally, after k, so the statement is handed back to clearStatement through v
                // even on failure.
                accountDao.clearStatement.v(statement);
            }
        }
        // Runs whether or not the clear step ran, and takes the NIP from the request, which may be
        // null.
        this.nipLiveData.i(new Nip(this.nipRequest.getNip(), this.stepValue));
        return kotlin.Unit.INSTANCE;
    }
}
