/*
 * Sends the device's registration id to the server on each timer tick, but only when a network is
 * available. Each call reads the notification settings to derive a disabled flag and serializes a
 * SendRegistrationId to JSON. It then computes the authorization value over that JSON with the key
 * and enqueues the call with an ActivationCallback. The callback receives the preferences, the
 * object that was sent and the owner's current routesLiveData subscription.
 */
package app.beacon;

import android.content.Context;
import android.content.SharedPreferences;

import api.ImkaApi;

import app.api.callback.ActivationCallback;
import app.billing.RequestSigner;
import app.wizard.JourneyUtils;
import app.work.WorkUtils;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.NetworkChecker;
import proto.BuildFlags;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.NotificationSettings;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.settings.SendRegistrationId;

import retrofit2.Call;

public final class RegistrationIdSender extends Lambda implements Function1 {

    public final Context context;
    public final MainViewModel owner;
    public final String registrationId;

    public RegistrationIdSender(MainViewModel viewModel, String registrationId, Context context) {
        super(1);
        this.owner = viewModel;
        this.registrationId = registrationId;
        this.context = context;
    }

    @Override
    public Object invoke(Object object) {
        // The tick value is cast but never used; every tick triggers the same work.
        Long tick = (Long) object;
        MainViewModel viewModel = owner;
        String registrationId = this.registrationId;
        Context context = this.context;
        viewModel.getClass();
        // Without a network this tick sends nothing, and the next tick tries again for as long as
        // the timer subscription lasts.
        if (NetworkChecker.isNetworkAvailable(context, false, false, 4)) {
            NotificationSettings settings = viewModel.mainRepository.notificationSettingsDao.getSettings();
            // Worked cases: no settings row or a null flag leaves notificationsDisabled false.
            // enableNotifications true gives false and false gives true, because XOR with true
            // negates.
            Boolean enableNotifications = settings == null ? null : settings.getEnableNotifications();
            boolean notificationsDisabled = false;
            if (enableNotifications != null) {
                notificationsDisabled = true ^ settings.getEnableNotifications();
            }

            SendRegistrationId performAction = new SendRegistrationId(registrationId, notificationsDisabled);
            ImkaApi httpServices3 = viewModel.httpServices3;
            AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
            SharedPreferences sharedPreferences = viewModel.mainRepository.sharedPreferences;
            // Read at every tick, so the callback gets whatever Disposable the owner holds at that
            // moment.
            Disposable routesLiveData = viewModel.routesLiveData;

            BuildFlags.checkNotNullParam(httpServices3, "httpServices");
            BuildFlags.checkNotNullParam(authorizeApplication, "authorizeApplication");
            BuildFlags.checkNotNullParam(sharedPreferences, "sharedPreferences");

            RequestName requestName = RequestName.SendRegistrationId;
            // One JSON string is both sent and passed to buildAuthorizeUrl, so the authorization
            // value is computed over the same text that goes into the call.
            String payload = JourneyUtils.toJson2(performAction);
            Call callCreateApiCall = WorkUtils.createApiCall(
                    authorizeApplication,
                    requestName,
                    payload,
                    WorkUtils.buildAuthorizeUrl(
                            authorizeApplication,
                            RequestSigner.defaultInstance,
                            requestName,
                            payload,
                            String.valueOf(authorizeApplication.getKeyComms())
                    ),
                    httpServices3
            );

            callCreateApiCall.enqueue(new ActivationCallback(
                    sharedPreferences,
                    performAction,
                    routesLiveData
            ));
        }

        return Unit.INSTANCE;
    }
}
