/*
 * Suspend block that requests the current user's profile from the Graph API with the current
 * access token, using TaskCompleteListener as the request callback. It then hands the response to
 * FacebookErrorPublisher on the main dispatcher. executeAndWait blocks the running thread until
 * the response arrives. create rebuilds the block with the captured context and ServiceRegistry.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;

import app.sdk.AppSupport;

import app.dispatch2.AppDispatchers;

import app.holder.ServiceRegistry;

import com.facebook.GraphRequest;

import com.facebook.GraphResponse;

import app.ui.handlers.TaskCompleteListener;

import kotlinx.coroutines.BuildersKt;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;

import java.util.Date;

public final class FetchFacebookProfileTask extends SuspendLambdaBase implements Function1 {
    public final ServiceRegistry callback;
    public final Context context;

    public FetchFacebookProfileTask(Context context, ServiceRegistry serviceRegistry, Continuation continuation) {
        super(1, continuation);
        this.context = context;
        this.callback = serviceRegistry;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FetchFacebookProfileTask(this.context, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FetchFacebookProfileTask) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        String tag = GraphRequest.TAG;
        Date date = facebook.AccessTokenStatics.k0;
        AccessToken token = AppSupport.getCurrentAccessToken();
        Context context = this.context;
        ServiceRegistry callback = this.callback;
        GraphRequest newMeRequest = GraphRequest.newMeRequest(token, new TaskCompleteListener(context, 6, callback));
        Bundle bundle = new Bundle();
        // The fields parameter limits the profile to the listed fields, including picture and
        // separate first and last names.
        bundle.putString("fields", "id,name,email,gender,birthday,picture,first_name,last_name");
        newMeRequest.setParameters(bundle);
        GraphResponse executeAndWait = newMeRequest.executeAndWait();
        FacebookErrorPublisher facebookErrorPublisher = new FacebookErrorPublisher(executeAndWait, null);
        CoroutineDispatcher dispatcher = AppDispatchers.INSTANCE;
        // Error publishing is launched in a new main-dispatcher scope and not awaited, so this
        // block returns Unit without waiting for it.
        BuildersKt.launch(GeneralUtils.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostJourneyBlock(facebookErrorPublisher, null));
        return Unit.INSTANCE;
    }
}
