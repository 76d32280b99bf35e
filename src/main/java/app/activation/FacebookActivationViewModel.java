/*
 * Drives a Facebook-based activation. It keeps the account, the current ActivationStep and the
 * last request. requestActivation stores the request, wraps it in an ActivationDataRequest and
 * hands it to RequestFactory.sendRequest together with this model's liveData and ImkaApi. The
 * result can therefore be read through either liveData or mutableLiveData.
 */
package app.activation;

import android.content.Context;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import app.api.callback.RequestFactory;

import app.holder.ServiceRegistry;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;

public final class FacebookActivationViewModel extends ViewModel {
    public ActivationStep activationStep;
    public FacebookAccount facebookAccount;

    public ActivateApplicationRequest activationRequest;
    public final ServiceRegistry bus;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;
    public final ImkaApi httpServices;

    public FacebookActivationViewModel(final ServiceRegistry bus,
                                       final ImkaApi httpServices) {
        super();
        pb_2.k(bus, "bus");
        pb_2.k(httpServices, "httpServices");
        this.bus = bus;
        this.httpServices = httpServices;
        this.mutableLiveData = this.liveData;
        // Every new instance starts at ActivationStep.CREATE. Callers move it to another step by
        // assigning the public field.
        this.activationStep = ActivationStep.CREATE;
    }

    public final void requestActivation(final ActivateApplicationRequest request, final Context context, final RequestName requestName) {
        // Only context and requestName go through pb_2.k here. The request is stored and wrapped
        // as it was given.
        pb_2.k(context, "context");
        pb_2.k(requestName, "method");
        // The request is saved before sending, so activationRequest holds the last request even
        // while the call is still running.
        this.activationRequest = request;
        RequestFactory.sendRequest(new ActivationDataRequest(request), context, this.liveData, this.httpServices, requestName);
    }
}
