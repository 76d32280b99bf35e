package app.viewmodel;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;
import java.util.List;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.di3.CicoStore;

import proto.PreconditionsUtil;

/**
 * View model of the check-in/check-out connection search (CICOFindConnectionActivity), written
 * from its callers. The search posts the transport services found into
 * transportServicesResponseData, which the screen reads as resultData; a chosen line or stop's
 * details arrive in transportServiceDetailsData. itemsData carries the connections list that the
 * screen keeps under connections.
 */
public final class CICOFindConnectionViewModel extends PurchaseViewModel {
    public final CicoStore repository;
    public final List items = new ArrayList();
    public List connections;
    public final c0_2 itemsData = new c0_2();
    public final c0_2 transportServicesResponseData = new c0_2();
    public final c0_2 resultData = this.transportServicesResponseData;
    public final c0_2 transportServiceDetailsData = new c0_2();

    public CICOFindConnectionViewModel(CicoStore repository, ImkaApi httpServices) {
        super(repository, httpServices);
        PreconditionsUtil.checkNotNullParam(repository, "repository");
        this.repository = repository;
    }
}
