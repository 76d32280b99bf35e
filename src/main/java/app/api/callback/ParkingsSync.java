/*
 * A coroutine block launched by ActivationCallback kind 0 that parses a parkings response. When
 * ErrorMsgMapper reports code 0, it stores the parkings list through a SyncTask together with the
 * response's ETag. invoke builds a fresh copy through create for the given continuation and runs
 * invokeSuspend on it. The four fields are set once and handed unchanged to every copy.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.parking.dao2.ParkingDaoImpl;
import app.sync.SyncTask;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.vision.ErrorMsgMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.coroutines.Continuation;
import eh.f_2;
import app.vision.kb_2;
import proto.pb_2;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import pl.bralenor.mka.imka.response.GetParkingsResponse;

import retrofit2.Response;

public final class ParkingsSync extends f_2 implements Function1 {
    public final Response response;
    public final Context context;
    public final ParkingDaoImpl parkingDao;
    public final SharedPreferences sharedPreferences;

    public ParkingsSync(Response response, Context context, ParkingDaoImpl parkingDaoImpl, SharedPreferences sharedPreferences, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.context = context;
        this.parkingDao = parkingDaoImpl;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ParkingsSync(this.response, this.context, this.parkingDao, this.sharedPreferences, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ParkingsSync parkingsSync = (ParkingsSync) create(continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        parkingsSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kb_2.l(result);
        // The ETag is read before parsing and passed to SyncTask with the key "GetParkings". It is
        // null when the header is absent.
        String eTag = this.response.headers().get("ETag");
        Response response = this.response;
        pb_2.k(response, "response");
        Object fromJson = new Gson().fromJson((JsonElement) response.body(), GetParkingsResponse.class);
        pb_2.j(fromJson, "Gson().fromJson(response\u2026ingsResponse::class.java)");
        GetParkingsResponse getParkingsResponse = (GetParkingsResponse) fromJson;
        // A non-zero mapped code stores nothing. On code 0, the write runs on Schedulers.io() and
        // its outcome is observed on the Android main thread through CallbackAdapter, so this
        // block returns without waiting for it.
        if (ErrorMsgMapper.toErrorMsg(getParkingsResponse.getResult(), this.context).getCode() == 0) {
            io.reactivex.Observable.fromCallable(new SyncTask(this.parkingDao, getParkingsResponse.getData(), eTag, this.sharedPreferences, "GetParkings", 16)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 20));
        }
        return Unit.INSTANCE;
    }
}
