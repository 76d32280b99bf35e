/*
 * Holds the data for one activation request: an ActivateApplicationRequest assigned from outside,
 * the ImkaApi given to the constructor, and one c0_2 instance reached through two fields.
 */
package app.activation;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import proto.pb_2;

import pl.bralenor.mka.imka.request.ActivateApplicationRequest;

public final class ActivationRequestViewModel extends ViewModel {
    public ActivateApplicationRequest activationRequest;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;
    public final ImkaApi httpServices;

    public ActivationRequestViewModel(final ImkaApi httpServices) {
        super();
        pb_2.k(httpServices, "httpServices");
        this.httpServices = httpServices;
        // mutableLiveData is not a second object: it points to the same c0_2 as liveData, so both
        // names always see the same contents.
        this.mutableLiveData = this.liveData;
    }
}
