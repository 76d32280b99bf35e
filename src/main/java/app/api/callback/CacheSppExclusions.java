/*
 * Caches SPP exclusions from a Retrofit response by parsing the body into
 * GetSppExclusionsResponse. When its result code is 0, a DatabaseTask receives both exclusion
 * DAOs, the data block, the ETag and the key "getSppExclusions". The task is deferred with
 * fromCallable and runs on the io scheduler. Its outcome reaches
 * FunctionAdapter.exclusionsCallback on the main thread through a CallbackAdapter. Other codes end
 * without any report, and invoke copies the captured fields into a new instance for each
 * continuation.
 */
package app.api.callback;

import android.content.SharedPreferences;

import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;
import app.ui.CallbackAdapter;
import app.ui.DatabaseTask;
import app.ui.FunctionAdapter;
import app.vision.GeneralUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.Continuation;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import kotlin.Unit;

import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.spp.GetSppExclusionsResponse;
import pl.bralenor.mka.imka.response.spp.GetSppExclusionsResponseData;

import retrofit2.Response;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

public final class CacheSppExclusions extends SuspendLambdaBase implements Function1 {
    public final Response response;
    public final GlobalExclusionDaoImpl globalExclusionDao;
    public final SppExclusionDao sppExclusionDao;
    public final SharedPreferences sharedPreferences;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The body is cast to JsonElement, and the parsed object must be non-null.
        GetSppExclusionsResponse response = (GetSppExclusionsResponse) new Gson().fromJson((JsonElement) this.response.body(), GetSppExclusionsResponse.class);
        PreconditionsUtil.checkNotNullWithSuffix(response, "Gson().fromJson(response…ionsResponse::class.java)");
        GetSppExclusionsResponse response1 = response;
        // Read for every parsed response, though only the success branch passes it on.
        String etag = this.response.headers().get("ETag");
        Result result = response1.getResult();
        Integer code;
        // True only for a non-null result with a non-null code equal to 0; anything else returns
        // Unit without touching the database.
        boolean startWorker = result != null && (code = result.getCode()) != null && code.intValue() == 0;

        if (startWorker) {
            GlobalExclusionDaoImpl localExclusionDao = this.globalExclusionDao;
            SppExclusionDao sppExclusionDao = this.sppExclusionDao;
            // The data block may be null; it is handed to DatabaseTask as is.
            GetSppExclusionsResponseData data = response1.getData();
            SharedPreferences sharedPreferences = this.sharedPreferences;
            // Both DAOs and the preferences must be non-null before the task that uses them is
            // built.
            PreconditionsUtil.checkNotNullParam(localExclusionDao, "globalExclusionDao");
            PreconditionsUtil.checkNotNullParam(sppExclusionDao, "sppExclusionDao");
            PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
            DatabaseTask databaseTask = new DatabaseTask(localExclusionDao, sppExclusionDao, data, etag, sharedPreferences, "getSppExclusions", 0);
            Observable trigger = Observable.fromCallable(databaseTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FunctionAdapter exclusionsCallback = FunctionAdapter.exclusionsCallback;
            trigger.subscribe(new CallbackAdapter(exclusionsCallback, 1));
        }
        return Unit.INSTANCE;
    }

    public CacheSppExclusions(Response response, GlobalExclusionDaoImpl globalExclusionDao, SppExclusionDao sppExclusionDao, SharedPreferences sharedPreferences, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.globalExclusionDao = globalExclusionDao;
        this.sppExclusionDao = sppExclusionDao;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CacheSppExclusions(this.response, this.globalExclusionDao, this.sppExclusionDao, this.sharedPreferences, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CacheSppExclusions) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
