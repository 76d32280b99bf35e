/*
 * A coroutine block launched by ResponseCallback2 kind 4 that parses an SPP subareas response. On
 * result code 0, it stores the subareas through SyncTask with the key "getSppSubareas" and the
 * response's ETag. invoke makes a fresh copy through create for the continuation, runs
 * invokeSuspend and returns Unit.INSTANCE. The response, DAO and preferences are fixed at
 * construction and passed to each copy.
 */
package app.api.callback;

import android.content.SharedPreferences;

import app.parking.dao.SppSubareasItemDao;
import app.sync.SyncTask;
import app.ui.FunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.coroutines.Continuation;
import com.facebook.login.r_2;
import eh.f_2;
import app.vision.kb_2;
import proto.pb_2;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.spp.Data;
import pl.bralenor.mka.imka.response.spp.GetSppSubareasResponse;

import retrofit2.Response;

public final class SppSubareasSync extends f_2 implements Function1 {
    public final Response response;
    public final SppSubareasItemDao sppSubareasItemDao;
    public final SharedPreferences sharedPreferences;

    public SppSubareasSync(Response response, SppSubareasItemDao sppSubareasItemDao, SharedPreferences sharedPreferences, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.sppSubareasItemDao = sppSubareasItemDao;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SppSubareasSync(this.response, this.sppSubareasItemDao, this.sharedPreferences, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        SppSubareasSync sppSubareasSync = (SppSubareasSync) create(continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        sppSubareasSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        // The body is not null-checked here; ResponseCallback2 launches this block only after
        // confirming that the body is non-null. A new Gson is created on each run.
        Object fromJson = new Gson().fromJson((JsonElement) this.response.body(), GetSppSubareasResponse.class);
        pb_2.j(fromJson, "Gson().fromJson(response\u2026reasResponse::class.java)");
        GetSppSubareasResponse getSppSubareasResponse = (GetSppSubareasResponse) fromJson;
        Result result = getSppSubareasResponse.getResult();
        boolean success = false;
        // Only a non-null result with code 0 counts. For any other value, such as a null code or
        // code 4, nothing is written and the ETag is never read.
        if (result != null) {
            Integer code = result.getCode();
            if (code != null && code.intValue() == 0) {
                success = true;
            }
        }
        if (success) {
            String eTag = this.response.headers().get("ETag");
            SppSubareasItemDao sppSubareasItemDao = this.sppSubareasItemDao;
            Data data = getSppSubareasResponse.getData();
            // A null data passes a null list to SyncTask. The write runs on Schedulers.io(), and
            // its outcome is delivered on the main thread to an r_2 built from
            // FunctionAdapter.onSppSubareasSaved.
            io.reactivex.Observable.fromCallable(new SyncTask(sppSubareasItemDao, data != null ? data.getSppSubareas() : null, eTag, this.sharedPreferences, "getSppSubareas", 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new r_2(FunctionAdapter.onSppSubareasSaved, 21));
        }
        return Unit.INSTANCE;
    }
}
