package com.facebook.login;

import android.app.Activity;
import android.content.Context;

import com.facebook.AccessToken;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.activation.FacebookActivationViewModel;
import app.error.LogOutEvent;
import app.activation.FacebookViewModel;
import app.api.callback.RequestFactory;
import app.sdk.AppSupport;

import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;

/**
 * The app's Rx consumer shared by many call sites (R8 filed it under this name); {@code kind} says
 * what {@code target} is. Kinds 4 and 5 are the activation screens' listeners on their view model's
 * event bus, where the signed-in social account's profile arrives: the light-version screen asks
 * the backend whether the account is known (its answer reaches the screen's result observer); the
 * PIN screen takes the account over. Every other kind hands the value to its function (also as a
 * task success listener: kind 16, the planner's "my location", kind 20, and the notification
 * screens' last location, kinds 9 and 10).
 */
public final class r_2 implements Consumer<Object>, OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public r_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4: {
                if (!(value instanceof FacebookAccount)) {
                    return;
                }
                LoginImkaLightActivity activity = (LoginImkaLightActivity) target;
                FacebookAccount account = (FacebookAccount) value;
                FacebookViewModel viewModel = activity.getViewModel();
                viewModel.facebookAccount = account;
                AccessToken token = AppSupport.getCurrentAccessToken();
                ActivateApplicationRequest request = new ActivateApplicationRequest(account.getMail(), null, ActivationMethod.FACEBOOK,
                        ActivationStep.CHECKSOCIAL, account.getId(), account.getName(), account.getLastName(), null,
                        RequestFactory.getDeviceId((Context) activity), account.getPhotoBase64(), token != null ? token.getToken() : null);
                viewModel.activationRequest = request;
                RequestFactory.sendRequest(new ActivationDataRequest(request), activity, viewModel.liveData, viewModel.httpServices,
                        RequestName.activateApplication);
                return;
            }
            case 5: {
                if (value instanceof FacebookAccount) {
                    FacebookActivationViewModel viewModel = ((SetPinActivity) target).getViewModel();
                    viewModel.facebookAccount = (FacebookAccount) value;
                }
                return;
            }
            case 3: {
                // The main screen's listener on its view model's event bus: a log-out (posted by
                // the account settings) closes it.
                if (value instanceof LogOutEvent) {
                    ((Activity) target).finish();
                }
                return;
            }
            default:
                ((Function1) target).invoke(value);
        }
    }

    /** As a task's success listener (kind 20: the shopping wizard's location) it hands the result on the same way. */
    @Override
    public void onSuccess(Object value) {
        accept(value);
    }
}
