/*
 * One-argument suspend block that reads the error from a captured GraphResponse. When there is
 * one, it emits an ErrorHolder wrapping it on the Registry.components PublishSubject. create
 * copies the captured response into a new instance bound to the given continuation, and invoke
 * runs that copy's body with Unit.
 */
package app.ui;

import com.facebook.FacebookRequestError;

import app.error.ErrorHolder;

import app.holder.Registry;

import com.facebook.GraphResponse;

import app.vision.GeneralUtils;

import kotlin.coroutines.Continuation;

import suspending.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

import proto.PreconditionsUtil;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class FacebookErrorPublisher extends SuspendLambdaBase implements Function1 {
    public final GraphResponse response;

    public FacebookErrorPublisher(GraphResponse graphResponse, Continuation continuation) {
        super(1, continuation);
        this.response = graphResponse;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FacebookErrorPublisher(this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FacebookErrorPublisher) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        FacebookRequestError facebookRequestError = this.response.getError();
        // A response without an error emits nothing; the block returns Unit in both cases.
        if (facebookRequestError != null) {
            PublishSubject subject = Registry.components;
            PublishSubject errorSubject = Registry.components;
            PreconditionsUtil.checkNotNull(facebookRequestError);
            errorSubject.onNext(new ErrorHolder(facebookRequestError));
        }
        return Unit.INSTANCE;
    }
}
