/*
 * Main-thread step of the wallet flow. It stamps the HTTP status code onto an already parsed
 * WalletResponse and publishes the response to the live data. create and invoke rebuild and run
 * the lambda with the same captured values.
 */
package app.api.callback;

import androidx.lifecycle.MutableLiveData;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import com.google.gson.JsonElement;

import kotlin.Unit;

import pl.bralenor.mka.imka.response.WalletResponse;

import retrofit2.Response;

public final class WalletCodeUpdater extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final WalletResponse $walletResponse;
    public final Response<JsonElement> $response;
    /**
     * WalletsFetcher builds this lambda only when its live data is non-null, and setValue here has
     * no null check.
     */
    public final MutableLiveData<WalletResponse> $liveData;

    public WalletCodeUpdater(final WalletResponse walletResponse, final Response<JsonElement> response, final MutableLiveData<WalletResponse> mutableLiveData, final Continuation<Object> continuation) {
        super(1, continuation);

        this.$walletResponse = walletResponse;
        this.$response = response;
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Continuation create(final Continuation<?> continuation) {
        return new WalletCodeUpdater(this.$walletResponse, this.$response, this.$liveData, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        return ((WalletCodeUpdater) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        GeneralUtils.throwIfFailed(obj);
        final WalletResponse $walletResponse = this.$walletResponse;
        // The response object is changed in place. For example, a 200 reply sets code 200 on it.
        $walletResponse.setCode(new Integer(this.$response.code()));
        // setValue needs the main thread, which the Dispatchers.Main scope used by WalletsFetcher
        // provides.
        this.$liveData.setValue(this.$walletResponse);
        return Unit.INSTANCE;
    }
}
