/*
 * Parses a Retrofit response body into a UsersResponse and maps its result to an ErrorMsg. When
 * the code is 0, a SyncTask caches the profile users on the io scheduler, and its result is
 * observed on the main thread and passed to FunctionAdapter.usersCallback. Every code, 0 included,
 * then reaches liveData through a PostErrorMessage launched on the main dispatcher. As a suspend
 * lambda, invoke copies the captured fields into a new instance bound to the given continuation
 * and runs invokeSuspend on that copy.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch2.AppDispatchers;
import app.db.UserDao;
import app.ui.FunctionAdapter;
import app.ui.PostJourneyBlock;
import app.sync.SyncTask;
import app.vision.CoroutineLauncher;
import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.coroutines.Continuation;

import com.facebook.login.r_2;

import kotlinx.coroutines.Dispatchers;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import kotlin.Unit;

import java.util.List;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.profile.UsersResponse;

import retrofit2.Response;

import androidx.lifecycle.c0_2;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CacheProfileUsers extends SuspendLambdaBase implements Function1 {
    /**
     * Raw Retrofit response; its body must be a JsonElement, and its ETag header is stored
     * alongside the cached users.
     */
    public final Response response;
    public final Context context;
    public final UserDao userDao;
    public final SharedPreferences sharedPreferences;
    public final RequestName requestName;
    public final c0_2 liveData;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // The ETag is read before the result is known, but it is only used when the users are
        // cached.
        String etag = this.response.headers().get("ETag");
        Response response = this.response;
        PreconditionsUtil.checkNotNullParam(response, "response");
        UsersResponse response2 = (UsersResponse) new Gson().fromJson((JsonElement) response.body(), UsersResponse.class);
        PreconditionsUtil.checkNotNullWithSuffix(response2, "Gson().fromJson(response…sersResponse::class.java)");
        UsersResponse response1 = response2;
        ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(response1.getResult(), this.context);
        if (errorMsg.getCode() == 0) {
            UserDao userDao = this.userDao;
            List<User> profileUsersList = response1.getData().getProfileUsersList();
            SharedPreferences sharedPreferences = this.sharedPreferences;
            // The preferences key is the RequestName constant's name, so callers built with
            // different request names pass different keys to SyncTask.
            String key = this.requestName.name();
            PreconditionsUtil.checkNotNullParam(userDao, "userDao");
            PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
            PreconditionsUtil.checkNotNullParam(key, "key");
            SyncTask syncTask = new SyncTask(userDao, profileUsersList, etag, sharedPreferences, key, 6);
            // fromCallable defers the SyncTask until subscribe; the DAO work then runs on
            // Schedulers.io() and the result is delivered on the Android main thread.
            Observable trigger = Observable.fromCallable(syncTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FunctionAdapter usersCallback = FunctionAdapter.usersCallback;
            trigger.subscribe(new r_2(usersCallback, 28));
        }
        // This sits outside the success branch, so liveData receives the mapped ErrorMsg for code
        // 0 as well as for errors, and it does not wait for the caching subscription.
        PostErrorMessage responseHandler = new PostErrorMessage(this.liveData, errorMsg, null);
        CoroutineDispatcher appCoroutineContext = AppDispatchers.appCoroutineContext;
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(Dispatchers.getMain()), null, new PostJourneyBlock(responseHandler, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * The 1 given to the base matches the single continuation argument that invoke accepts through
     * Function1.
     */
    public CacheProfileUsers(Response response, Context context, UserDao userDao, SharedPreferences sharedPreferences, RequestName requestName, c0_2 liveData, Continuation continuation) {
        super(1, continuation);
        this.response = response;
        this.context = context;
        this.userDao = userDao;
        this.sharedPreferences = sharedPreferences;
        this.requestName = requestName;
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CacheProfileUsers(this.response, this.context, this.userDao, this.sharedPreferences, this.requestName, this.liveData, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call works on a fresh instance for the given continuation, which shares the
        // captured response, DAO and preferences with this one.
        return ((CacheProfileUsers) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
