/*
 * Coroutine body that processes an events-categories response. It parses the body with Gson into
 * GetEventsResponse and maps its result to an ErrorMsg. On code 0 it starts a background save of
 * the categories together with the ETag and passes the category list to liveData; any other code
 * ends with no save and no update. create copies the captured values into a new instance for a
 * given continuation, and invoke builds one that way and runs invokeSuspend at once with Unit.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.sync.SyncTask;
import app.ui.FunctionAdapter;
import app.ui.CallbackAdapter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import events.EventCategoriesDao;

import androidx.lifecycle.c0_2;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.event.CategoriesList;
import pl.bralenor.mka.imka.response.event.GetEventsResponse;

import retrofit2.Response;

/**
 * All inputs are captured at construction so that create can rebuild the same body for another
 * continuation.
 */
public final class EventsCategoriesCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final Response response;
    public final Context context;
    public final EventCategoriesDao eventCategoriesDao;
    public final SharedPreferences preferences;
    public final c0_2 liveData;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        Intrinsics.checkNotNullParameter(this.response, "response");
        // Expects a JSON body; the result field of the parsed object decides whether anything is
        // saved.
        GetEventsResponse getEventsResponse = (GetEventsResponse) new Gson().fromJson((JsonElement) this.response.body(), GetEventsResponse.class);
        ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(getEventsResponse.getResult(), this.context);
        if (errorMsg.getCode() == 0) {
            // May be null when the header is missing; null is then passed to the save task
            // unchanged.
            String eTag = this.response.headers().get("ETag");
            EventCategoriesDao eventCategoriesDao = this.eventCategoriesDao;
            CategoriesList data = getEventsResponse.getData();
            SharedPreferences sharedPreferences = this.preferences;
            Intrinsics.checkNotNullParameter(eventCategoriesDao, "eventCategoriesDao");
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            // The save runs on Schedulers.io() and is observed on the main thread under
            // the "getEvents" key. liveData is updated below without waiting for it.
            Observable ticker = Observable.fromCallable(new SyncTask(eventCategoriesDao, data, eTag, sharedPreferences, "getEvents", 15)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FunctionAdapter eventsHandler = FunctionAdapter.INSTANCE_0;
            ticker.subscribe(new CallbackAdapter(eventsHandler, 17));
            c0_2 mutableLiveData = this.liveData;
            if (mutableLiveData != null) {
                CategoriesList data2 = getEventsResponse.getData();
                // Posts the categories, or null when the response carries no data block.
                mutableLiveData.i(data2 != null ? data2.getEventCategories() : null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 tells SuspendLambda that invoke takes only the continuation.
     */
    public EventsCategoriesCoroutine(Response response, Context context, EventCategoriesDao eventCategoriesDao, SharedPreferences sharedPreferences, c0_2 categoryList, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.context = context;
        this.eventCategoriesDao = eventCategoriesDao;
        this.preferences = sharedPreferences;
        this.liveData = categoryList;
    }

    @Override
    public final Continuation create(Continuation<?> continuation) {
        // Called by invoke, so each invocation works on a fresh instance bound to the new
        // continuation.
        return new EventsCategoriesCoroutine(this.response, this.context, this.eventCategoriesDao, this.preferences, this.liveData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        EventsCategoriesCoroutine coroutine = (EventsCategoriesCoroutine) create(continuation);
        Unit result = Unit.INSTANCE;
        // The body runs synchronously on the calling thread; its return value is dropped and Unit
        // is returned.
        coroutine.invokeSuspend(result);
        return result;
    }
}
