/*
 * Keeps activation progress for one screen: the Activation and its request once they are assigned,
 * the ImkaApi, shared c0_2 state, and counters that callers read and update directly.
 */
package app.activation;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.Activation;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;

public final class ActivationStateViewModel extends ViewModel {
    public Activation activation;
    public ActivateApplicationRequest activationRequest;
    public ImkaApi httpServices;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;
    public int retryLimit;
    public int state;
    public int step;

    public ActivationStateViewModel(final ImkaApi httpServices) {
        super();
        pb_2.k(httpServices, "httpServices");
        this.httpServices = httpServices;
        this.mutableLiveData = this.liveData;
        // Starting values are a retry limit of 8, with step and state both at 1. Nothing in this
        // class changes them after construction.
        this.retryLimit = 8;
        this.step = 1;
        this.state = 1;
    }
}
