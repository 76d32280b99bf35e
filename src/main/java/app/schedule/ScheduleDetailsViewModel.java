/*
 * Keeps the state of a schedule details screen: the selected favourite, the transport items and
 * the timetable request. It also holds the favourites holder that the repository's favouriteDao
 * returns at construction. Three c0_2 holders are created for result, status and error. Each
 * public read field and its mutable counterpart point to the same object, so writes through the
 * mutable field are what readers observe.
 */
package app.schedule;

import androidx.lifecycle.c0_2;

import proto.BuildFlags;

import app.beacon.PurchaseViewModel;
import app.schedule.dao.ScheduleFavouriteDao;
import app.ui.actions.LiveDataHolder;
import api.ImkaApi;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;

public final class ScheduleDetailsViewModel extends PurchaseViewModel {
    public final ScheduleFavouriteDao repository;

    public final ImkaApi httpServices;

    public LiveDataHolder dao;

    public ScheduleFavourite selectedFavourite;

    public ArrayList items;

    public TransportItemsItem transportItem;

    public final c0_2 result;

    public final c0_2 status;

    public final c0_2 mutableResult;

    public final c0_2 mutableStatus;

    public final c0_2 error;

    public final c0_2 mutableError;

    public GetTransportTimetableRequest timetableRequest;

    public ScheduleDetailsViewModel(ScheduleFavouriteDao schedulesRepository, ImkaApi httpServices) {
        super(schedulesRepository, httpServices);
        BuildFlags.checkNotNullParam(schedulesRepository, "schedulesRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");
        this.repository = schedulesRepository;
        this.httpServices = httpServices;
        // items starts empty rather than null, so callers can iterate it before any data is added.
        this.items = new ArrayList<>();
        // The favourites query is issued once, in the constructor; dao keeps whatever
        // getFavourites returned.
        this.dao = schedulesRepository.favouriteDao.getFavourites();
        c0_2 resultData = new c0_2();

        this.mutableResult = resultData;

        this.result = resultData;

        c0_2 statusData = new c0_2();
        this.mutableStatus = statusData;
        this.status = statusData;
        c0_2 errorData = new c0_2();
        this.mutableError = errorData;
        this.error = errorData;
    }
}
