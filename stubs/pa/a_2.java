// Stands in for com.google.android.gms.maps.GoogleMap.OnCameraIdleListener under its R8 name: f2() is onCameraIdle().
package pa;

import com.google.android.gms.maps.GoogleMap;

public interface a_2 extends GoogleMap.OnCameraIdleListener {
    void f2();

    @Override
    default void onCameraIdle() {
        f2();
    }
}
