/*
 * Coroutine block that parses a Retrofit response holding discounts. On a success result code it
 * hands the discount list to a SyncTask, together with the response ETag and a preferences key
 * taken from requestName. The SyncTask runs as a callable on the RxJava io scheduler and is
 * observed on the main thread through r_2 with FunctionAdapter.INSTANCE_0. A non-zero result code
 * ends the block with nothing started and no error passed anywhere.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.DiscountDao;
import app.sync.SyncTask;
import app.ui.FunctionAdapter;
import app.vision.ErrorMsgMapper;

import app.vision.kb_2;

import java.util.List;

import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.DiscountResponse;

import retrofit2.Response;

public final class SaveDiscountsContinuation
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final DiscountDao discountDao;
    public final RequestName requestName;
    public final Response response;
    public final SharedPreferences sharedPreferences;

    public SaveDiscountsContinuation(Response response, Context context, DiscountDao discountDao, SharedPreferences sharedPreferences, RequestName requestName, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.context = context;
        this.discountDao = discountDao;
        this.sharedPreferences = sharedPreferences;
        this.requestName = requestName;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new SaveDiscountsContinuation(this.response, this.context, this.discountDao, this.sharedPreferences, this.requestName, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((SaveDiscountsContinuation)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        // Read before parsing; it is null when the header is absent and is passed to SyncTask as
        // is.
        String etag = this.response.headers().get("ETag");
        // The body must be a Gson JsonElement for this cast to succeed; any other type throws
        // ClassCastException.
        DiscountResponse discountResponse = (DiscountResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) this.response.body(), DiscountResponse.class);
        if (ErrorMsgMapper.toErrorMsg(discountResponse.getResult(), this.context).getCode() == 0) {
            List<Discount> discountsList = discountResponse.getData().getDiscountsList();
            // name() gives the enum constant's declared name, so each RequestName maps to its own
            // key.
            String key = this.requestName.name();
            io.reactivex.Observable source = io.reactivex.Observable.fromCallable(new SyncTask(this.discountDao, discountsList, etag, this.sharedPreferences, key, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            source.subscribe(new com.facebook.login.r_2(FunctionAdapter.INSTANCE_0, 24));
        }
        return kotlin.Unit.INSTANCE;
    }
}
