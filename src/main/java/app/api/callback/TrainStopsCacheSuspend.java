/*
 * A suspend lambda that takes a finished train-stops HTTP response and parses its JSON body with
 * Gson. Only when the parsed result code is 0 does it pass the stop list, the response's ETag, a
 * fixed key string and SharedPreferences to a SyncTask along with the DAO. That task runs on the
 * io scheduler, and its outcome is observed on the Android main thread through a CallbackAdapter.
 * invokeSuspend does not wait for it and returns Unit at once. create copies the response, the DAO
 * and the preferences into a fresh instance for each continuation.
 */
package app.api.callback;

import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.Continuation;

import eh.f_2;

import app.vision.kb_2;

import proto.pb_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.TrainStopList;
import pl.bralenor.mka.imka.response.GetTrainStopsResponse;
import pl.bralenor.mka.imka.response.Result;

import app.sync.SyncTask;

import retrofit2.Response;

import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.storage.TrainStopDao;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.util.List;

public final class TrainStopsCacheSuspend extends f_2 implements Function1 {
   public final Response response;
   public final TrainStopDao trainStopDao;
   public final SharedPreferences preferences;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      // The header is read before parsing, and it is null when the response has no ETag.
      String etag = this.response.headers().get("ETag");
      GetTrainStopsResponse trainStopsResponse = (GetTrainStopsResponse) new Gson().fromJson((JsonElement) this.response.body(), GetTrainStopsResponse.class);
      // This stays false for a null parse, a missing result, or a null or non-zero code. For
      // example, a code of 5 skips the sync entirely.
      boolean succeeded = false;
      if (trainStopsResponse != null) {
         Result apiResult = trainStopsResponse.getResult();
         if (apiResult != null) {
            Integer code = apiResult.getCode();
            if (code != null && code.intValue() == 0) {
               succeeded = true;
            }
         }
      }

      // Only a successful response replaces the cached train stops
      if (succeeded) {
         TrainStopDao trainStopDao = this.trainStopDao;
         TrainStopList data = trainStopsResponse.getData();
         // A missing data block still starts the sync, with null passed as the list.
         List trainStopsDB = data != null ? data.getTrainStops() : null;
         SharedPreferences preferences = this.preferences;
         pb_2.k(trainStopDao, "trainStopDao");
         pb_2.k(preferences, "sharedPreferences");
         io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new SyncTask(trainStopDao, trainStopsDB, etag, preferences, "GetTrainsStopsnew", 13)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         FunctionAdapter adapter = FunctionAdapter.INSTANCE;
         // The returned subscription is not kept, so it cannot be disposed from here.
         observable.subscribe(new CallbackAdapter(adapter, 11));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new TrainStopsCacheSuspend(this.response, this.trainStopDao, this.preferences, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Builds a fresh copy through create, runs it at once and returns Unit.INSTANCE.
      TrainStopsCacheSuspend lambda = (TrainStopsCacheSuspend) this.create((Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public TrainStopsCacheSuspend(Response response, TrainStopDao trainStopDao, SharedPreferences preferences, Continuation completion) {
      super(1, completion);
      this.response = response;
      this.trainStopDao = trainStopDao;
      this.preferences = preferences;
   }
}
