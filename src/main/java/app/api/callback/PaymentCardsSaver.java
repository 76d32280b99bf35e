/*
 * Turns a Retrofit reply for the payment card list into a single main-thread follow-up coroutine.
 * A failed or bodiless reply launches PaymentCardsFailureSuspend. A parsed reply with mapper code
 * 0 posts the cards, starts an RxJava SyncTask to store them with the ETag, and launches
 * PaymentCardsCodeSuspend. Any other code launches PaymentCardsErrorSuspend with the message. Each
 * branch picks both a scope and a task, and the single launch at the end runs whichever was
 * chosen.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import app.storage.PaymentCardDao;
import app.sync.SyncTask;
import app.ui.CallbackAdapter;
import app.ui.PostJourneyBlock;
import app.ui.FunctionAdapter;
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
import pl.bralenor.mka.imka.entity.PaymentCardsList;
import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;

import retrofit2.Response;

public final class PaymentCardsSaver extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    /**
     * Optional. Receives the card list through postValue on the success path only.
     */
    public final c0_2<PaymentCardsList> $cardsLiveData;
    public final PaymentCardDao $paymentCardDao;
    public final SharedPreferences $preferences;
    public final Response<JsonElement> $response;
    public final Context $context;
    /**
     * Handed to whichever follow-up suspend gets launched.
     */
    public final c0_2 $errorLiveData;

    public PaymentCardsSaver(Response<JsonElement> response, Context context, c0_2<PaymentCardsList> mutableLiveData, PaymentCardDao paymentCardDao, SharedPreferences sharedPreferences, c0_2 mutableLiveData2, Continuation<Object> continuation) {
        super(1, continuation);

        $response = response;
        $context = context;
        $cardsLiveData = mutableLiveData;
        $paymentCardDao = paymentCardDao;
        $preferences = sharedPreferences;
        $errorLiveData = mutableLiveData2;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        return new PaymentCardsSaver($response, $context, $cardsLiveData, $paymentCardDao, $preferences, $errorLiveData, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((PaymentCardsSaver) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Each branch below assigns both variables, which the single launch at the end depends on.
        CoroutineScope wrapWithDispatcher;
        PostJourneyBlock task;

        GeneralUtils.throwIfFailed($result);
        // isSuccessful is false outside 2xx, so a 304 or an error status goes to the failure
        // follow-up.
        if (!$response.isSuccessful() || $response.body() == null) {

            wrapWithDispatcher = GeneralUtils.wrapWithDispatcher(Dispatchers.getMain());
            PaymentCardsFailureSuspend paymentCardsFailureSuspend = new PaymentCardsFailureSuspend($errorLiveData, null);
            task = new PostJourneyBlock(paymentCardsFailureSuspend, null);
        } else {
            String header = $response.headers().get("ETag");

            Gson serializer = new Gson();
            GetListPaymentCardsResponse getListPaymentCardsResponse = (GetListPaymentCardsResponse) serializer.fromJson((JsonElement) $response.body(), GetListPaymentCardsResponse.class);

            ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(getListPaymentCardsResponse.getResult(), $context);
            // Only mapper code 0 stores data. The result object decides this, not the HTTP status.
            if (errorMsg.getCode() == 0) {
                if ($cardsLiveData != null) {
                    // postValue lets this run off the main thread.
                    $cardsLiveData.postValue(getListPaymentCardsResponse.getData());
                }
                PaymentCardDao paymentCardDao = $paymentCardDao;
                PaymentCardsList paymentCardsList = getListPaymentCardsResponse.getData();
                // The data object is passed to SyncTask as is, even when it is null.
                SyncTask syncTask = new SyncTask(paymentCardDao, paymentCardsList, header, $preferences, "GetListPaymentCards", 17);

                // The store runs on IO and completes on main. The subscription is not awaited, so
                // the code follow-up can launch before the save ends.
                Observable syncRx =
                        Observable
                                .fromCallable(syncTask)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                syncRx.subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 23));

                wrapWithDispatcher = GeneralUtils.wrapWithDispatcher(Dispatchers.getMain());
                PaymentCardsCodeSuspend paymentCardsCodeSuspend = new PaymentCardsCodeSuspend(getListPaymentCardsResponse, $response, $errorLiveData, null);
                task = new PostJourneyBlock(paymentCardsCodeSuspend, null);
            } else {
                wrapWithDispatcher = GeneralUtils.wrapWithDispatcher(Dispatchers.getMain());
                PaymentCardsErrorSuspend paymentCardsErrorSuspend = new PaymentCardsErrorSuspend($errorLiveData, errorMsg, null);
                task = new PostJourneyBlock(paymentCardsErrorSuspend, null);
            }
        }
        // Launches the chosen task, wrapped in PostJourneyBlock, in a scope built on
        // Dispatchers.Main.
        CoroutineLauncher.launch(wrapWithDispatcher, null, task, 3);
        return Unit.INSTANCE;
    }
}
