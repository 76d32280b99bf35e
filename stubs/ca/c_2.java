// Stands in for the FusedLocationProviderClient that LocationServices.getFusedLocationProviderClient(activity) makes, under its R8 name (see location.ApiClient).
package ca;

import android.app.Activity;

public class c_2 extends location.ApiClient {
    public c_2(Activity activity) {
        super(activity);
    }
}
