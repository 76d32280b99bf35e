// Stands in for com.google.android.gms.location.LocationCallback under its R8 name: a(result) is onLocationResult(result).
package oa;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public abstract class b_2 extends LocationCallback {
    /** onLocationResult(result) */
    public abstract void a(LocationResult result);

    @Override
    public void onLocationResult(LocationResult result) {
        a(result);
    }
}
