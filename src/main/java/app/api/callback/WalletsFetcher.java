/*
 * Parses a wallet reply, stores the wallets when the mapped result code is 0, and then launches a
 * single main-thread follow-up. Code 0 with a live data present launches WalletCodeUpdater, which
 * publishes the parsed response with its HTTP code. Every other case launches WalletErrorUpdater,
 * which publishes code -1 if a live data exists. The store is an RxJava SyncTask on the IO
 * scheduler and is not awaited before the follow-up.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.storage.WalletDao;
import app.sync.SyncTask;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.WalletsList;
import pl.bralenor.mka.imka.response.WalletResponse;

import retrofit2.Response;

public final class WalletsFetcher extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Context $context;
    public final MutableLiveData<WalletResponse> $liveData;
    public final SharedPreferences $preferences;
    public final Response<JsonElement> $response;
    public final WalletDao $walletDao;

    public WalletsFetcher(
            final Response<JsonElement> $response,
            final Context $context,
            final WalletDao $walletDao,
            final SharedPreferences $preferences,
            final MutableLiveData<WalletResponse> $liveData,
            final Continuation<Object> continuation) {
        super(1, continuation);

        this.$response = $response;
        this.$context = $context;
        this.$walletDao = $walletDao;
        this.$preferences = $preferences;
        this.$liveData = $liveData;
    }

    @Override
    public final Continuation create(final Continuation<?> continuation) {
        return new WalletsFetcher(this.$response, this.$context, this.$walletDao, this.$preferences, this.$liveData, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        return ((WalletsFetcher) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final String header;
        final ErrorMsg errorMsg;
        CoroutineScope wrapWithDispatcher;
        PostJourneyBlock walletTask;
        Observable walletRx;

        GeneralUtils.throwIfFailed(obj);
        // Read on every reply but used only by the save.
        header = this.$response.headers().get("ETag");
        final Object fromJson = new Gson().fromJson((JsonElement) this.$response.body(), WalletResponse.class);
        final WalletResponse walletResponse = (WalletResponse) fromJson;
        errorMsg = ErrorMsgMapper.toErrorMsg(walletResponse.getResult(), this.$context);
        // Saving depends only on code 0, not on the live data, so wallets are stored even when
        // there is nobody to publish to.
        if (errorMsg.getCode() == 0) {
            final WalletDao walletDao = this.$walletDao;
            final WalletsList data = walletResponse.getData();
            walletRx = Observable
                    .fromCallable(new SyncTask(walletDao, data, header, this.$preferences, "GetWalletsData", 8))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Fire-and-forget subscription. Its result is delivered on the main thread.
            walletRx.subscribe(new CallbackAdapter(FunctionAdapter.DEFAULT, 2));
        }
        // A null live data with code 0 also picks the error updater, which then does nothing
        // because of its own null check.
        if (this.$liveData != null && errorMsg.getCode() == 0) {
            wrapWithDispatcher = GeneralUtils.wrapWithDispatcher(Dispatchers.getMain());
            final WalletCodeUpdater walletCodeUpdater = new WalletCodeUpdater(walletResponse, this.$response, this.$liveData, null);
            walletTask = new PostJourneyBlock(walletCodeUpdater, null);
        }
        else {
            wrapWithDispatcher = GeneralUtils.wrapWithDispatcher(Dispatchers.getMain());
            final WalletErrorUpdater walletErrorUpdater = new WalletErrorUpdater(this.$liveData, null);
            walletTask = new PostJourneyBlock(walletErrorUpdater, null);
        }
        // Launches the chosen updater in a scope built on Dispatchers.Main.
        CoroutineLauncher.launch(wrapWithDispatcher, null, walletTask, 3);
        return Unit.INSTANCE;
    }
}
