/*
 * A Retrofit Callback that copies server data into local storage, with kind choosing which
 * response is handled. Kinds 0 and 1 parse the body on the callback's own thread and hand parking
 * stats or operators to an RxJava Observable that writes on Schedulers.io(). Kinds 2, 3 and 4, and
 * every other value, defer parsing to a coroutine block (TrainStopsCacheSuspend, CacheSppCities,
 * SppSubareasSync or SppTariffsSync) launched with Dispatchers.getIO(). Failures only pass call
 * and t to pb_2.k, so stored data stays as it was.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.checks.ParamChecks;
import app.parking.dao.CityDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao2.ParkingStatsDaoImpl;
import app.storage.OperatorDao3;
import app.storage.TrainStopDao;
import app.sync.SyncTask;
import tasks.DaoCallable;
import app.ui.CallbackAdapter;
import app.ui.PostJourneyBlock;
import app.ui.FunctionAdapter;
import app.vision.ErrorMsgMapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;
import proto.pb_2;
import kotlinx.coroutines.Dispatchers;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.bralenor.mka.imka.entity.OperatorsList;
import pl.bralenor.mka.imka.entity.parking.GetParkingStatsResponse;
import pl.bralenor.mka.imka.response.GetOperatorsResponse;
import pl.bralenor.mka.imka.response.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback2 implements Callback {
    /**
     * 0 is parking stats, 1 operators, 2 train stops, 3 SPP cities, 4 SPP subareas, and any other
     * value SPP tariffs.
     */
    public final int kind;
    /**
     * The Context for kind 0; for every other kind, the DAO the data is written to.
     */
    public final Object source;
    /**
     * The ParkingStatsDaoImpl for kind 0; for every other kind, the SharedPreferences handed on
     * with the data.
     */
    public final Object target;

    /**
     * The kind sits between the two objects. The pair must match the casts of the chosen branch or
     * onResponse throws.
     */
    public ResponseCallback2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both cases behave the same, so no error is surfaced for any kind.
        switch (this.kind) {
            case 0:
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                return;
            default:
                pb_2.k(call, "call");
                pb_2.k(th, "t");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    Object fromJson = new Gson().fromJson((JsonElement) response.body(), GetParkingStatsResponse.class);
                    pb_2.j(fromJson, "Gson().fromJson(response\u2026tatsResponse::class.java)");
                    GetParkingStatsResponse getParkingStatsResponse = (GetParkingStatsResponse) fromJson;
                    // Success is judged through ErrorMsgMapper with the Context, whereas kind 1
                    // reads the result code directly. A non-zero mapped code drops the data.
                    if (ErrorMsgMapper.toErrorMsg(getParkingStatsResponse.getResult(), (Context) this.source).getCode() == 0) {
                        // DaoCallable runs on Schedulers.io() and its result is observed on the
                        // Android main thread through CallbackAdapter. This method returns without
                        // waiting.
                        Observable.fromCallable(new DaoCallable(getParkingStatsResponse.getData(), 6, (ParkingStatsDaoImpl) this.target)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 15));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // The ETag is captured before parsing and passed to SyncTask with the key
                    // "getOperatorsnew"; it is null when the header is absent.
                    String eTag = response.headers().get("ETag");
                    GetOperatorsResponse getOperatorsResponse = (GetOperatorsResponse) new Gson().fromJson((JsonElement) response.body(), GetOperatorsResponse.class);
                    Result result = getOperatorsResponse.getResult();
                    boolean success = false;
                    // Success needs a non-null result with a code of exactly 0. A null result, a
                    // null code or, for example, code 5 leaves storage untouched.
                    if (result != null) {
                        Integer code = result.getCode();
                        if (code != null && code.intValue() == 0) {
                            success = true;
                        }
                    }
                    if (success) {
                        OperatorDao3 operatorDao3 = (OperatorDao3) this.source;
                        OperatorsList data = getOperatorsResponse.getData();
                        // A null data yields a null operator list, which is still handed to
                        // SyncTask.
                        List list = data != null ? data.getOperators() : null;
                        Observable.fromCallable(new SyncTask(operatorDao3, list, eTag, (SharedPreferences) this.target, "getOperatorsnew", 14)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 14));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // From here on, each branch passes the raw response, with its DAO and
                    // preferences, to a coroutine block that parses it off the callback thread.
                    BuildersKt.launch(kb_2.a(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new TrainStopsCacheSuspend(response, (TrainStopDao) this.source, (SharedPreferences) this.target, null), null));
                    return;
                }
                return;
            case 3:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    BuildersKt.launch(kb_2.a(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new CacheSppCities(response, (CityDao) this.source, (SharedPreferences) this.target, null), null));
                    return;
                }
                return;
            case 4:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    BuildersKt.launch(kb_2.a(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new SppSubareasSync(response, (SppSubareasItemDao) this.source, (SharedPreferences) this.target, null), null));
                    return;
                }
                return;
            default:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // Any kind not listed above lands here, so an unexpected value is handled as
                    // an SPP tariffs response.
                    BuildersKt.launch(kb_2.a(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(new SppTariffsSync(response, (SppTariffsDao) this.source, (SharedPreferences) this.target, null), null));
                    return;
                }
                return;
        }
    }
}
