// Stands in for com.google.android.gms.location.FusedLocationProviderClient under the name the vehicle preview gives it (see ApiClient).
package location;

import android.content.Context;

public class LocationClient extends ApiClient {
    public LocationClient(Context context) {
        super(context);
    }
}
