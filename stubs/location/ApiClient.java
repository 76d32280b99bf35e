// Stands in for com.google.android.gms.location.FusedLocationProviderClient (LocationServices.getFusedLocationProviderClient) under the names the location callers use: getLastLocation(), request(), createTask() and getClient() are getLastLocation(), as a Task that also takes the callers' listener names; requestLocationUpdates and removeLocationUpdates hand on.
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import async.PendingTask;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class ApiClient {
    private final FusedLocationProviderClient client;

    public ApiClient(Activity activity) {
        this.client = LocationServices.getFusedLocationProviderClient(activity);
    }

    public ApiClient(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    /** getLastLocation() */
    public PendingTask<Location> getLastLocation() {
        return new PendingTask<>(client.getLastLocation());
    }

    /** getLastLocation() */
    public PendingTask<Location> request() {
        return getLastLocation();
    }

    /** getLastLocation() */
    public PendingTask<Location> createTask() {
        return getLastLocation();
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
