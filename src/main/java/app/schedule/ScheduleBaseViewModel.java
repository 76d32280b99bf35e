/*
 * Holds the state shared by the schedule screens: the chosen line, stops, time range, date and
 * timetable request, plus a repository and an API client supplied at construction. loadTimetable
 * passes a request, the inherited authorisation and the error holder to
 * ScheduleDaoBase.fetchTimetable, and gives it mutableResult as the output target. The result
 * field is the same object, exposed for reading.
 */
package app.schedule;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.beacon.PurchaseViewModel;
import app.schedule.dao.ScheduleDaoBase;
import api.ImkaApi;
import proto.BuildFlags;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.Line;

public class ScheduleBaseViewModel extends PurchaseViewModel {
    public int selectedIndex;
    public Line line;
    public String endStop;
    public String lineSymbol;
    public String startStop;
    public String timeRange;
    public GetTransportTimetableRequest timetableRequest;
    public String date;
    public final ScheduleDaoBase repository;
    public final ImkaApi httpServices;
    public final c0_2 mutableResult;
    public final c0_2 result;

    /**
     * Synchronized on the view model, so concurrent calls enter fetchTimetable one at a time. Only
     * the context is null-checked; data is passed through as given.
     */
    public final synchronized void loadTimetable(GetTransportTimetableRequest data, Context ctx) {
        BuildFlags.checkNotNullParam(ctx, "context");
        ImkaApi services = this.httpServices;
        AuthorizeApplication auth = this.authorizeApplication;
        c0_2 errorMsg = this.errorMsg;
        c0_2 result = this.mutableResult;
        ScheduleDaoBase.fetchTimetable(data, services, auth, ctx, errorMsg, result);
    }

    public ScheduleBaseViewModel(ScheduleDaoBase schedulesBaseRepository, ImkaApi httpServices) {
        super(schedulesBaseRepository, httpServices);
        BuildFlags.checkNotNullParam(schedulesBaseRepository, "schedulesBaseRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");
        this.repository = schedulesBaseRepository;
        this.httpServices = httpServices;
        c0_2 liveData = new c0_2();
        this.mutableResult = liveData;
        // Both fields point to one instance, so anything fetchTimetable writes into mutableResult
        // is what readers of result see.
        this.result = liveData;
    }
}
