// Stands in for com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener under its R8 name: d1() is onMyLocationButtonClick().
package pa;

import com.google.android.gms.maps.GoogleMap;

public interface d_2 extends GoogleMap.OnMyLocationButtonClickListener {
    boolean d1();

    @Override
    default boolean onMyLocationButtonClick() {
        return d1();
    }
}
