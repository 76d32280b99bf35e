// Stands in for SupportMapFragment's members under the R8 names the map pick (PlannerChooseLocationActivity) calls: W() is Fragment.requireView(), d0(callback) is getMapAsync(callback).
package maps

import android.view.View
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

fun SupportMapFragment.W(): View = requireView()

fun SupportMapFragment.d0(callback: OnMapReadyCallback) = getMapAsync(callback)
