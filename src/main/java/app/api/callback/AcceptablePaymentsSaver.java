/*
 * Parses a Retrofit JSON reply as an acceptable-payments response inside a Kotlin suspend lambda,
 * then either reports a single error code to a live data or stores the payment list and runs two
 * callbacks. The constructor captures everything the body needs. create copies those captures into
 * a fresh instance bound to a new continuation, and invoke runs that copy at once through
 * invokeSuspend. The database write is an RxJava task on the IO scheduler, and the callbacks run
 * without waiting for it to finish.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.storage.PaymentsItemDao;
import app.sync.SyncTask;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.util.List;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.AcceptablePaymentsResponse;
import pl.bralenor.mka.imka.response.DataAcceptablePayments;
import pl.bralenor.mka.imka.response.Result;

import retrofit2.Response;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

public final class AcceptablePaymentsSaver extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final PaymentsItemDao $acceptablePaymentsDao;
    public final Context $context;
    public final SharedPreferences $preferences;
    /**
     * Optional. When null, the code-9 branch is never taken and every response goes to the
     * save-and-callback path.
     */
    public final MutableLiveData<ErrorMsg> $repositoryFindByPaymentTypeLiveData;
    public final Response<JsonElement> $response;
    public final Function0 $onDone;
    public final Function0 $onAcceptablePaymentSuccess;

    public AcceptablePaymentsSaver(
                            final Response<JsonElement> response,
                            final Context context,
                            final MutableLiveData<ErrorMsg> mutableLiveData,
                            final PaymentsItemDao paymentsItemDao,
                            final SharedPreferences sharedPreferences,
                            final Function0 onDone,
                            final Function0 onAcceptablePaymentSuccess,
                            final Continuation<Object> continuation) {
        // Arity 1 matches the single continuation argument that invoke takes.
        super(1, continuation);

        $response = response;
        $context = context;
        $repositoryFindByPaymentTypeLiveData = mutableLiveData;
        $acceptablePaymentsDao = paymentsItemDao;
        $preferences = sharedPreferences;
        $onDone = onDone;
        $onAcceptablePaymentSuccess = onAcceptablePaymentSuccess;
    }

    @Override
    public final Continuation create(final Continuation<?> continuation) {
        // Builds a new instance with the same captured values, so each run gets its own
        // continuation.
        return new AcceptablePaymentsSaver(
                                                             this.$response,
                                                             this.$context,
                                                             this.$repositoryFindByPaymentTypeLiveData,
                                                             this.$acceptablePaymentsDao,
                                                             this.$preferences,
                                                             this.$onDone,
                                                             this.$onAcceptablePaymentSuccess,
                                                             (Continuation<Object>) continuation);
    }

    @Override
    public final Object invoke(final Continuation<? super Unit> continuation) {
        // Creates a fresh copy and runs its body immediately, passing Unit as the resume value.
        return ((AcceptablePaymentsSaver) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the
        // parsing below.
        GeneralUtils.throwIfFailed(obj);
        final Object fromJson = new Gson().fromJson((JsonElement) this.$response.body(), AcceptablePaymentsResponse.class);
        final ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(((AcceptablePaymentsResponse) fromJson).getResult(), this.$context);
        // Code 9 from the mapper only goes to the live data and skips both the save and both
        // callbacks. postValue can be called from any thread.
        if (this.$repositoryFindByPaymentTypeLiveData != null && errorMsg.getCode() == 9) {
            this.$repositoryFindByPaymentTypeLiveData.postValue(errorMsg);
        } else {
            // b3 becomes 1 only when the result exists and its code is exactly 0. For example,
            // code 0 gives 1 and saves; code 5, a null code or a null result gives 0 and skips the
            // save.
            final Result result = ((AcceptablePaymentsResponse) fromJson).getResult();
            int b3;
            if (result != null) {
                final Integer b2 = result.getCode();
                if (b2 != null && b2 == 0) {
                    b3 = 1;
                }
                else {
                    b3 = 0;
                }
            }
            else {
                b3 = 0;
            }
            if (b3 != 0) {
                // The ETag goes to SyncTask together with the preferences. A missing header passes
                // null.
                final String header = this.$response.headers().get("ETag");
                final PaymentsItemDao $acceptablePaymentsDao = this.$acceptablePaymentsDao;
                final DataAcceptablePayments data = ((AcceptablePaymentsResponse) fromJson).getData();
                // Missing data yields a null list, which is passed to SyncTask as is.
                final List payments = (data != null) ? data.getPayments() : null;
                // SyncTask runs on an IO thread and its result is delivered on the main thread.
                // subscribe returns at once and does not block this body.
                final Observable syncRx = Observable
                        .fromCallable(new SyncTask($acceptablePaymentsDao, payments, header, this.$preferences, "getAcceptablePayments", 12))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                syncRx.subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 9));
            }
            // Both callbacks run for every outcome except code 9, including a non-zero result that
            // skipped the save. onDone always runs first.
            this.$onDone.invoke();
            this.$onAcceptablePaymentSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
