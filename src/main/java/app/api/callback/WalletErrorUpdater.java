/*
 * Publishes a WalletResponse that carries only code -1 to an optional live data, marking a failed
 * wallet fetch. create and invoke follow the same suspend-lambda pattern as the other updaters.
 */
package app.api.callback;

import androidx.lifecycle.MutableLiveData;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import pl.bralenor.mka.imka.response.WalletResponse;

public final class WalletErrorUpdater extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    /**
     * May be null, in which case nothing is published.
     */
    public final MutableLiveData<WalletResponse> $liveData;

    public WalletErrorUpdater(final MutableLiveData<WalletResponse> mutableLiveData, final Continuation<Object> continuation) {
        super(1, continuation);

        this.$liveData = mutableLiveData;
    }

    @Override
    public final Continuation create(final Continuation<?> continuation) {
        return new WalletErrorUpdater(this.$liveData, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        return ((WalletErrorUpdater) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        GeneralUtils.throwIfFailed(obj);
        final MutableLiveData<WalletResponse> $liveData = this.$liveData;
        if ($liveData != null) {
            // setValue is used, so this must run on the main thread, as the launch in
            // WalletsFetcher arranges.
            $liveData.setValue(new WalletResponse(null, null, new Integer(-1)));
        }
        return Unit.INSTANCE;
    }
}
