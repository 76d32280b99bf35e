package mapclicks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.schedule.StopsViewModel;
import views.ViewIds;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;

/**
 * A tap on the stop screen's map away from the markers (kind 4) drops the highlighted stop and
 * puts the stop group's list back.
 */
public final class MapClickHandler implements GoogleMap.OnMapClickListener {
    public final SchedulesStopActivity activity;
    public final int kind;

    public MapClickHandler(SchedulesStopActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        StopsViewModel viewModel = activity.getViewModel();
        if (viewModel.adapter != null) {
            viewModel.adapter.remove();
        }
        viewModel.adapter = null;
        viewModel.selectedStopIndex = -1;
        ((RecyclerView) activity.findViewByIdCached(ViewIds.rv_transports)).setAdapter(activity.schedulesTransportsAdapter);
    }
}
