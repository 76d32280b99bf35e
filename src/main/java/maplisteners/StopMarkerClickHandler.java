package maplisteners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.schedule.StopsViewModel;
import app.ui.adapter.TransportAdapter;
import views.ViewIds;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.schedule.TransportStopWithLines;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;

/**
 * Stop-marker taps on the stop screen's map (kind 4): a new stop shows its own lines and a yellow
 * highlight; tapping the selected stop or its highlight again puts the stop group's list back.
 * Always answers false, so the map's default marker handling still runs.
 */
public final class StopMarkerClickHandler implements GoogleMap.OnMarkerClickListener {
    public final SchedulesStopActivity activity;
    public final GoogleMap map;
    public final int kind;

    public StopMarkerClickHandler(SchedulesStopActivity activity, GoogleMap map, int kind) {
        this.activity = activity;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StopsViewModel viewModel = activity.getViewModel();
        RecyclerView transports = (RecyclerView) activity.findViewByIdCached(ViewIds.rv_transports);
        int index = viewModel.stops.indexOf(marker);
        boolean reselected = index == viewModel.selectedStopIndex || marker.equals(viewModel.adapter);
        if (viewModel.adapter != null) {
            viewModel.adapter.remove();
        }
        viewModel.adapter = null;
        viewModel.selectedStopIndex = -1;
        if (reselected) {
            transports.setAdapter(activity.schedulesTransportsAdapter);
            return false;
        }
        TransportStopWithLines stop = (TransportStopWithLines) marker.getTag();
        if (stop.getLineList() != null && stop.getId() != null) {
            transports.setAdapter(new TransportAdapter(stop.getLineList(), activity, stop.getId()));
            transports.setNestedScrollingEnabled(false);
            transports.setLayoutManager(new LinearLayoutManager(null, 1, false));
        }
        viewModel.selectedStopIndex = index;
        viewModel.adapter = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(marker.getPosition()));
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_oval_yellow);
        if (drawable != null && viewModel.adapter != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(bitmap));
            viewModel.adapter.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        return false;
    }
}
