/*
 * Decides, as one coroutine step, whether the push token needs sending again. If it does, this
 * step starts a repeating timer that passes each tick to RegistrationIdSender. The token and
 * language stored in the repository's shared preferences are compared with the new token and the
 * current request language. A difference in either starts the timer, but only while the owner's
 * routesLiveData field is still null. The resulting subscription is stored in that field.
 */
package app.beacon;

import android.content.Context;

import app.api.callback.RequestFactory;
import app.ui.ActionConsumer;
import app.vision.GeneralUtils;

import continuations.SuspendLambdaBase;
import kotlin.coroutines.Continuation;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;
import proto.BuildFlags;
import io.reactivex.Observable;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class FcmTokenRefreshJob extends SuspendLambdaBase implements Function1 {

    public final MainViewModel owner;
    public final String fcmToken;
    public final Context context;

    public FcmTokenRefreshJob(MainViewModel viewModel, String fcmToken, Context context, Continuation continuation) {
        super(1, continuation);
        this.owner = viewModel;
        this.fcmToken = fcmToken;
        this.context = context;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new FcmTokenRefreshJob(owner, fcmToken, context, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        // invoke builds a fresh job bound to the given continuation, runs it with Unit, and
        // returns Unit whatever invokeSuspend returned.
        FcmTokenRefreshJob job = (FcmTokenRefreshJob) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        String savedFcmToken = owner.mainRepository.sharedPreferences.getString("fcm_token", "");
        String savedLanguage = owner.mainRepository.sharedPreferences.getString("language", "");

        // A missing preference reads as the empty default. On a first run it therefore differs
        // from any non-empty token, and the registration timer starts.
        if (!BuildFlags.equalsNullable(savedFcmToken, fcmToken) || !BuildFlags.equalsNullable(savedLanguage, RequestFactory.currentLanguage())) {
            MainViewModel mainViewModel = owner;
            if (mainViewModel.routesLiveData == null) {
                // Re-sends the registration id once a minute
                Observable repeat = Observable.timer(1L, TimeUnit.MINUTES).repeat();
                // Ticks are produced on the io scheduler but delivered on the Android main thread,
                // so RegistrationIdSender.invoke runs on the main thread.
                Observable observeOn = repeat.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                RegistrationIdSender consumer = new RegistrationIdSender(owner, fcmToken, context);
                Disposable subscribe = observeOn.subscribe(new ActionConsumer(consumer, 1));
                // Storing the Disposable here is what stops a later run of this job from starting
                // a second timer.
                mainViewModel.routesLiveData = subscribe;
            }
        }

        return Unit.INSTANCE;
    }
}
