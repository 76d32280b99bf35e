package app.dispatch;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import proto.PreconditionsUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import tasks.CompletionListener;
import com.google.android.gms.tasks.Task;

import pl.bralenor.mka.imka.ui.BaseMapActivity;

/**
 * Multi-purpose callback whose behaviour is selected by {@code kind}; {@code owner} and
 * {@code payload} carry the values captured when the callback was created.
 */
public final class CallbackDispatcher implements CompletionListener {
    /**
     * Selects the branch in onTaskComplete, but its switch has only a default arm, so every value
     * takes the same path.
     */
    public final int kind;

    public CallbackDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final Object owner;
    /**
     * The callback casts this to CameraUpdate, so it must be a CameraUpdate or null; null sends a
     * failed task to the fixed default view.
     */
    public final Object payload;

    @Override
    public final void onTaskComplete(Task request) {
        switch (kind) {
            default: {
                // The owner must be a BaseMapActivity, or this cast throws ClassCastException.
                BaseMapActivity baseMapActivity = (BaseMapActivity) owner;
                CameraUpdate mapTileResult = (CameraUpdate) payload;
                BaseMapActivity.Companion requestCode = BaseMapActivity.Companion;
                PreconditionsUtil.checkNotNullParam(baseMapActivity, "this$0");
                PreconditionsUtil.checkNotNullParam(request, "task");
                GoogleMap handle;
                // There are three outcomes. A successful task moves the camera to the reported
                // location. A failed task with a payload animates to that payload. A failed task
                // without one shows the default view and hides the my-location button.
                if (request.isSuccessful()) {
                    Location location = (Location) request.getResult();
                    // A successful task with no location leaves the camera unchanged; it does not
                    // fall back to the payload.
                    if (location == null) {
                        return;
                    }
                    handle = baseMapActivity.googleMap;
                    // If the activity has no map yet, nothing happens in any branch.
                    if (handle == null) {
                        return;
                    }
                    // The new update replaces the local payload copy, so the single animateCamera
                    // call below serves both the location case and the payload case.
                    mapTileResult = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0f);
                } else if (mapTileResult == null) {
                    // No location and no saved position: fall back to a fixed default view.
                    final GoogleMap handle2 = baseMapActivity.googleMap;
                    if (handle2 != null) {
                        handle2.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.06143, 19.93658), 15.0f));
                    }
                    GoogleMap handle3 = baseMapActivity.googleMap;
                    UiSettings uiSettings = handle3 != null ? handle3.getUiSettings() : null;
                    if (uiSettings == null) {
                        return;
                    }
                    uiSettings.setMyLocationButtonEnabled(false);
                    return;
                } else {
                    handle = baseMapActivity.googleMap;
                    if (handle == null) {
                        return;
                    }
                }
                // This line is reached only with a non-null map, from either the location branch
                // or the payload branch.
                handle.animateCamera(mapTileResult);
                break;
            }
        }
    }

}
