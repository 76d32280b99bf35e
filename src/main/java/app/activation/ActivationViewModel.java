/*
 * Holds an ActivateApplicationRequest assigned from outside and an ImkaApi given at construction.
 * The liveData and mutableLiveData fields name the same c0_2 instance.
 */
package app.activation;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import proto.pb_2;

import pl.bralenor.mka.imka.request.ActivateApplicationRequest;

public final class ActivationViewModel extends ViewModel {
    public ActivateApplicationRequest activationRequest;
    public ImkaApi httpServices;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;

    public ActivationViewModel(final ImkaApi httpServices) {
        super();
        pb_2.k(httpServices, "httpServices");
        this.httpServices = httpServices;
        // The same c0_2 object is stored under both field names, so updates made through either
        // one appear in the other.
        this.mutableLiveData = this.liveData;
    }
}
