package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.ApiCallback;
import app.beacon.PurchaseViewModel;
import app.billing.RequestSigner;
import app.di3.CicoStore;
import app.work.WorkUtils;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceInfoRequest;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.Line;

import proto.PreconditionsUtil;

/**
 * View model of the check-in/check-out line screen (CICOLineActivity), written from its callers.
 * The screen keeps the shown line and the chosen route here; a tapped stop's service info arrives
 * in serviceInfoLiveData (errors in errorLiveData), and a timetable in stateLiveData.
 */
public class CICOLineViewModel extends PurchaseViewModel {
    public final CicoStore repository;
    public Line line;
    public int selectedRouteIndex;
    public String iconType;
    public String direction;
    public String directionName;
    public String lineName;
    public String stopName;
    public GetTransportTimetableRequest request;
    public final c0_2 serviceInfoLiveData = new c0_2();
    public final c0_2 errorLiveData = new c0_2();
    public final c0_2 stateLiveData = new c0_2();

    public CICOLineViewModel(CicoStore repository, ImkaApi httpServices) {
        super(repository, httpServices);
        PreconditionsUtil.checkNotNullParam(repository, "repository");
        this.repository = repository;
    }

    /** Sends the request signed like the timetable request; the answer lands in serviceInfoLiveData. */
    public final void getTransportServiceInfo(GetCICOTransportServiceInfoRequest request, Context context) {
        String json = new Gson().toJson(request);
        RequestName name = RequestName.getCICOTransportServiceInfo;
        String key = String.valueOf(authorizeApplication.getKeyComms());
        WorkUtils.createApiCall(authorizeApplication, name, json, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", RequestSigner.DEFAULT, name, json, key), httpServices).enqueue(new ApiCallback(context, errorLiveData, serviceInfoLiveData, 2));
    }
}
