/*
 * Holds the ImkaApi given at construction and one c0_2 instance, which is exposed through both
 * liveData and mutableLiveData.
 */
package app.activation;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import proto.pb_2;

public final class HttpViewModel extends ViewModel {
    public ImkaApi httpServices;
    public final c0_2 liveData = new c0_2();
    public final c0_2 mutableLiveData;

    public HttpViewModel(final ImkaApi httpServices) {
        super();
        pb_2.k(httpServices, "httpServices");
        this.httpServices = httpServices;
        this.mutableLiveData = this.liveData;
    }
}
