/*
 * Adds to the shared schedule state a stop group, a list of stops, the index of the selected stop
 * and a map marker. The constructor only null-checks its two arguments and passes them to the base
 * class.
 */
package app.schedule;

import proto.BuildFlags;

import api.ImkaApi;
import app.schedule.dao.ScheduleDao;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;

public final class StopsViewModel extends ScheduleBaseViewModel {

    public TransportGroupStop transportGroup;

    public final ArrayList stops = new ArrayList();

    /**
     * Starts at -1, which is not a valid index into stops.
     */
    public int selectedStopIndex = -1;

    public Marker adapter;

    public StopsViewModel(ScheduleDao schedulesStopRepository, ImkaApi httpServices) {
        super(schedulesStopRepository, httpServices);
        BuildFlags.checkNotNullParam(schedulesStopRepository, "schedulesStopRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");
    }
}
