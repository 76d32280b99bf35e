/*
 * A coroutine block launched by the default branch of ResponseCallback2 that parses an SPP tariffs
 * response. On result code 0, it stores the tariff list through SyncTask with the key
 * "getSppTariffs" and the response's ETag. invoke makes a fresh copy through create for the
 * continuation and runs invokeSuspend on it. The response, DAO and preferences are fixed at
 * construction and carried into every copy.
 */
package app.api.callback;

import android.content.SharedPreferences;

import app.parking.dao.SppTariffsDao;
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

import java.util.List;

import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.spp.GetSppTariffData;
import pl.bralenor.mka.imka.response.spp.GetSppTariffsResponse;

import retrofit2.Response;

public final class SppTariffsSync extends f_2 implements Function1 {
    public final Response response;
    public final SppTariffsDao sppTariffsDao;
    public final SharedPreferences sharedPreferences;

    public SppTariffsSync(Response response, SppTariffsDao sppTariffsDao, SharedPreferences sharedPreferences, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.sppTariffsDao = sppTariffsDao;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SppTariffsSync(this.response, this.sppTariffsDao, this.sharedPreferences, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        SppTariffsSync sppTariffsSync = (SppTariffsSync) create(continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        sppTariffsSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        // Parsing happens here, inside the coroutine rather than in the Retrofit callback, with a
        // new Gson on each run. The caller has already checked that the body is non-null.
        Object fromJson = new Gson().fromJson((JsonElement) this.response.body(), GetSppTariffsResponse.class);
        pb_2.j(fromJson, "Gson().fromJson(response\u2026iffsResponse::class.java)");
        GetSppTariffsResponse getSppTariffsResponse = (GetSppTariffsResponse) fromJson;
        Result result = getSppTariffsResponse.getResult();
        boolean success = false;
        // Only a non-null result whose code is exactly 0 counts. A code of null or 2, for example,
        // leaves the stored tariffs as they were.
        if (result != null) {
            Integer code = result.getCode();
            if (code != null && code.intValue() == 0) {
                success = true;
            }
        }
        if (success) {
            // The ETag is read only after success and may be null when the server omits the
            // header.
            String eTag = this.response.headers().get("ETag");
            SppTariffsDao sppTariffsDao = this.sppTariffsDao;
            GetSppTariffData data = getSppTariffsResponse.getData();
            // Absent data gives a null tariff list, which is still passed on to SyncTask.
            List sppTariffs = data != null ? data.getSppTariffs() : null;
            SharedPreferences sharedPreferences = this.sharedPreferences;
            pb_2.k(sppTariffsDao, "sppTariffsDao");
            pb_2.k(sharedPreferences, "sharedPreferences");
            // The write runs on Schedulers.io(), and its outcome reaches
            // FunctionAdapter.onSppTariffsSaved, wrapped in r_2, on the Android main thread. The
            // block itself does not wait for it.
            io.reactivex.Observable.fromCallable(new SyncTask(sppTariffsDao, sppTariffs, eTag, sharedPreferences, "getSppTariffs", 5)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new r_2(FunctionAdapter.onSppTariffsSaved, 27));
        }
        return Unit.INSTANCE;
    }
}
