// Stands in for com.google.android.gms.location.FusedLocationProviderClient (LocationServices.getFusedLocationProviderClient) under the names the location callers use: getLastLocation(), request(), createTask() and getClient() are getLastLocation(), as a Task that also takes the callers' listener names; requestLocationUpdates and removeLocationUpdates hand on. Google Play services, which the fused provider asks, is not on the device Robolectric gives (its task would never answer), so request() and createTask() (the free-ticket offers' callers) answer with the platform LocationManager's last known fix (none: null), as the fused provider answers on a device.
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import async.PendingTask;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

public class ApiClient {
    private final FusedLocationProviderClient client;
    private final Context context;

    public ApiClient(Activity activity) {
        this.client = LocationServices.getFusedLocationProviderClient(activity);
        this.context = activity;
    }

    public ApiClient(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.context = context;
    }

    /** getLastLocation() */
    public PendingTask<Location> getLastLocation() {
        return new PendingTask<>(client.getLastLocation());
    }

    /** getLastLocation(), answered with the platform's last known fix of any provider, or null. */
    private PendingTask<Location> lastKnownLocation() {
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
        } catch (SecurityException denied) {
            last = null;
        }
        return new PendingTask<>(Tasks.forResult(last));
    }

    /** getLastLocation() */
    public PendingTask<Location> request() {
        return lastKnownLocation();
    }

    /** getLastLocation() */
    public PendingTask<Location> createTask() {
        return lastKnownLocation();
    }

    /** getLastLocation() */
    public PendingTask<Location> getClient() {
        return getLastLocation();
    }

    /** requestLocationUpdates(request, callback, looper) */
    public com.google.android.gms.tasks.Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return client.requestLocationUpdates(request, callback, looper);
    }

    /** removeLocationUpdates(callback) */
    public com.google.android.gms.tasks.Task<Void> removeLocationUpdates(LocationCallback callback) {
        return client.removeLocationUpdates(callback);
    }
}
