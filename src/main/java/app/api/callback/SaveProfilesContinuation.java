/*
 * Coroutine block that parses a Retrofit response into a ProfileResponse and maps its result with
 * ErrorMsgMapper. On code 0 it starts a SyncTask with the profile list, the response ETag and a
 * key from requestName on the RxJava io scheduler, observed on the main thread by
 * onProfilesHandler. Whatever the code, the mapped ErrorMsg is then wrapped in
 * PostErrorSuspendOptional and launched, through PostJourneyBlock, on the main dispatcher toward
 * errorLiveData. The sync and the error hand-off are started independently, so which finishes
 * first is not fixed.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.ProfileDao;
import app.sync.SyncTask;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.ui.PostJourneyBlock;
import app.vision.ErrorMsgMapper;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import java.util.List;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.profile.ProfileResponse;

import retrofit2.Response;

public final class SaveProfilesContinuation
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final androidx.lifecycle.c0_2 errorLiveData;
    public final ProfileDao profileDao;
    public final RequestName requestName;
    public final Response response;
    public final SharedPreferences sharedPreferences;

    public SaveProfilesContinuation(Response response, Context context, ProfileDao profileDao, SharedPreferences sharedPreferences, RequestName requestName, androidx.lifecycle.c0_2 mutableLiveData, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.context = context;
        this.profileDao = profileDao;
        this.sharedPreferences = sharedPreferences;
        this.requestName = requestName;
        this.errorLiveData = mutableLiveData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new SaveProfilesContinuation(this.response, this.context, this.profileDao, this.sharedPreferences, this.requestName, this.errorLiveData, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((SaveProfilesContinuation)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        // Read before parsing, so a missing header gives a null etag that is passed to SyncTask.
        String etag = this.response.headers().get("ETag");
        // Requires the body to be a Gson JsonElement, or the cast throws ClassCastException.
        ProfileResponse profileResponse = (ProfileResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) this.response.body(), ProfileResponse.class);
        ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(profileResponse.getResult(), this.context);
        if (errorMsg.getCode() == 0) {
            List<Profile> profilesList = profileResponse.getData().getProfilesList();
            // The enum constant's declared name, so each RequestName keeps its own preferences
            // entry.
            String key = this.requestName.name();
            io.reactivex.Observable source = io.reactivex.Observable.fromCallable(new SyncTask(this.profileDao, profilesList, etag, this.sharedPreferences, key, 7)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            source.subscribe(new CallbackAdapter(FunctionAdapter.onProfilesHandler, 0));
        }
        // Built on both branches, so a success ErrorMsg with code 0 is handed on as well, not only
        // failures.
        PostErrorSuspendOptional postError = new PostErrorSuspendOptional(this.errorLiveData, errorMsg, null);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The null passed as the continuation above is replaced when the block runs, because
        // invoke binds a copy through create.
        BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(postError, null));
        return kotlin.Unit.INSTANCE;
    }
}
