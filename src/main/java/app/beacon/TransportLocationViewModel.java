/*
 * Requests details for a transport location and keeps the map state around it: the selected item,
 * the last request and its details, and whether the map moved. loadTransportLocationDetails
 * serializes the request, builds a signed API call and enqueues it, with errors routed through
 * errorMessage.
 */
package app.beacon;

import androidx.lifecycle.c0_2;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest;
import pl.bralenor.mka.imka.response.map.TransportLocationDetails;
import pl.bralenor.mka.imka.response.map.TransportLocationItem;
import pl.bralenor.mka.imka.ui.BaseMapActivity;

import api.ImkaApi;

import app.authorize.TransportMarker;
import app.billing.RequestSigner;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import app.ticketing.ProfileStorage;
import app.work.WorkUtils;
import app.api.callback.ResponseCallback;

public final class TransportLocationViewModel extends PurchaseViewModel {
    public TransportLocationItem selectedLocationItem;
    public Disposable mapState;
    public final ImkaApi httpServices8;
    public final c0_2 errorMessage;
    public TransportMarker locationDetailsViewModel;
    public TransportLocationDetailsRequest locationDetailsRequest;
    public TransportLocationDetails locationDetails;
    public boolean mapMoved;

    /**
     * Stores the request before sending. The JSON string serves both as the call body and as input
     * to the signed URL, which also uses the application's keyComms.
     */
    public final void loadTransportLocationDetails(BaseMapActivity activity, TransportLocationDetailsRequest request) {
        this.locationDetailsRequest = request;
        ImkaApi httpServices8 = this.httpServices8;
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        c0_2 errorMessage = this.errorMessage;
        PreconditionsUtil.checkNotNullParam(httpServices8, "httpServices");
        // authorizeApplication comes from the parent view model and must be set before this is
        // called; otherwise this check throws.
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(errorMessage, "transportLocationDetailsResponseErrorMsg");
        String requestJson = new Gson().toJson(request);
        // The call is asynchronous: the method returns before any reply, and the ResponseCallback
        // receives the activity and errorMessage.
        WorkUtils.createApiCall(authorizeApplication, RequestName.getTransportLocationDetails, requestJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", RequestSigner.defaultInstance, RequestName.getTransportLocationDetails, requestJson, String.valueOf(authorizeApplication.getKeyComms())), httpServices8).enqueue(new ResponseCallback(activity, errorMessage, 2));
    }

    public TransportLocationViewModel(ProfileStorage transportLocationDetailsRepository, ImkaApi httpServices) {
        super(transportLocationDetailsRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(transportLocationDetailsRepository, "transportLocationDetailsRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.httpServices8 = httpServices;
        // Created once, so observers of errorMessage keep the same instance across requests.
        this.errorMessage = new c0_2();
    }
}
