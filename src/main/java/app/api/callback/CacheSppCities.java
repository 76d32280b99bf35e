/*
 * Caches SPP cities from a Retrofit response by parsing the body into SppCitiesResponse. Only when
 * its result code is 0 does a SyncTask write the cities through CityDao, together with the
 * response ETag, under the fixed key "getSppCities". The task runs on the io scheduler, and its
 * result goes to FunctionAdapter.citiesCallback on the main thread. Other codes end silently, and
 * invoke runs a fresh copy bound to the given continuation.
 */
package app.api.callback;

import android.content.SharedPreferences;

import app.parking.dao.CityDao;
import app.sync.SyncTask;
import app.ui.FunctionAdapter;
import app.vision.GeneralUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.Continuation;

import com.facebook.login.r_2;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import kotlin.Unit;

import java.util.List;

import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.spp.Cities;
import pl.bralenor.mka.imka.response.spp.SppCitiesResponse;

import retrofit2.Response;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

public final class CacheSppCities extends SuspendLambdaBase implements Function1 {
    public final Response response;
    public final CityDao cityDao;
    public final SharedPreferences sharedPreferences;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The body is cast to JsonElement before parsing, and the parsed object must be non-null.
        SppCitiesResponse response = (SppCitiesResponse) new Gson().fromJson((JsonElement) this.response.body(), SppCitiesResponse.class);
        PreconditionsUtil.checkNotNullWithSuffix(response, "Gson().fromJson(response…tiesResponse::class.java)");
        SppCitiesResponse letResponse = response;
        Result result = letResponse.getResult();
        Integer code;
        // Null-safe success test: a missing result, a missing code or any code other than 0 leaves
        // status false and skips caching. For example, code 3 returns Unit with nothing written.
        boolean status = result != null && (code = result.getCode()) != null && code.intValue() == 0;

        if (status) {
            // The ETag is read only on success, so a failed response never touches its headers.
            String etag = this.response.headers().get("ETag");
            CityDao cityDao = this.cityDao;
            Cities data = letResponse.getData();
            // A null data block passes a null list to SyncTask instead of stopping here.
            List citiesList = data != null ? data.getSppCities() : null;
            SharedPreferences sharedPreferences = this.sharedPreferences;
            PreconditionsUtil.checkNotNullParam(cityDao, "cityDao");
            PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
            SyncTask syncTask = new SyncTask(cityDao, citiesList, etag, sharedPreferences, "getSppCities", 2);
            Observable trigger = Observable.fromCallable(syncTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FunctionAdapter citiesCallback = FunctionAdapter.citiesCallback;
            trigger.subscribe(new r_2(citiesCallback, 22));
        }
        return Unit.INSTANCE;
    }

    public CacheSppCities(Response response, CityDao cityDao, SharedPreferences sharedPreferences, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.cityDao = cityDao;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CacheSppCities(response, cityDao, sharedPreferences, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((CacheSppCities) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }
}
