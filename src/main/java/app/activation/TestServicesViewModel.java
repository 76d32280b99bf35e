/*
 * Holds an ActivateApplicationRequest, the given ImkaApi and one c0_2 instance, which is exposed
 * under two field names.
 */
package app.activation;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;
import api.TestServices;

import proto.pb_2;

import pl.bralenor.mka.imka.request.ActivateApplicationRequest;

public final class TestServicesViewModel extends ViewModel {
    public ActivateApplicationRequest activationRequest;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;
    public final ImkaApi httpServices;

    public TestServicesViewModel(final TestServices testServices, final ImkaApi httpServices) {
        super();
        // testServices is passed to pb_2.k along with httpServices, but it is not stored in any
        // field. Only httpServices stays on the instance.
        pb_2.k(testServices, "testServices");
        pb_2.k(httpServices, "httpServices");
        this.httpServices = httpServices;
        this.mutableLiveData = this.liveData;
    }
}
