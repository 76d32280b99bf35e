/*
 * Location callback whose a method calls getLastLocation on each result it receives and then
 * returns, with both kind values taking the same path.
 */
package app.ui.handlers;

import com.google.android.gms.location.LocationResult;

import oa.b_2;

public final class LocationResultCallback extends b_2 {
    public final int kind;

    @Override
    public final void a(LocationResult locationResult) {
        switch (this.kind) {
            case 0:
                locationResult.getLastLocation();
                return;
            default:
                locationResult.getLastLocation();
                return;
        }
    }

    public LocationResultCallback(int i) {
        this.kind = i;
    }
}
