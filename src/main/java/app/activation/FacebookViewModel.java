/*
 * Holds a FacebookAccount and an ActivateApplicationRequest, both assigned from outside, along
 * with the ServiceRegistry and ImkaApi given at construction. One c0_2 instance is reached through
 * two field names.
 */
package app.activation;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import app.holder.ServiceRegistry;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;

public final class FacebookViewModel extends ViewModel {
    public FacebookAccount facebookAccount;

    public ActivateApplicationRequest activationRequest;
    public final ServiceRegistry bus;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;
    public final ImkaApi httpServices;

    public FacebookViewModel(final ServiceRegistry bus,
                             final ImkaApi httpServices) {
        super();
        pb_2.k(bus, "bus");
        pb_2.k(httpServices, "httpServices");
        this.bus = bus;
        this.httpServices = httpServices;
        // mutableLiveData is set to the liveData instance, so no second object is created.
        this.mutableLiveData = this.liveData;
    }
}
