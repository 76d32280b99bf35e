// The members of BasedActivity.kt that reach screens and classes not in the build yet, unchanged
// and in their order; each moves back into BasedActivity.kt (under the section named here) when its
// issue brings those classes in, and this file is deleted once all its lines stand there again.

// ---- imports ----
import android.os.Looper
import android.os.Parcelable
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import rx.ApiRx
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets
import pl.bralenor.mka.imka.entity.si.SISingleTickets
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum
import pl.bralenor.mka.imka.response.wizard.BuyProduct
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity
import pl.bralenor.mka.imka.ui.payment.WebViewActivity
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity

// ---- class body ----
    fun startLocationUpdates(mLocationCallback: LocationCallback) {
        val request = LocationRequest.create()
        // Updates are wanted every 2000 ms, but may arrive as often as every 1000 ms.
        request.setInterval(2000)
        request.setFastestInterval(1000)
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest = request
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest).build()
        // Only callable from a BaseMapActivity; from any other subclass this cast throws
        // ClassCastException.
        LocationServices.getSettingsClient(this as BaseMapActivity)
            .checkLocationSettings(settingsRequest)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without fine location permission nothing is requested. locationClient is already set
            // at this point, so stopLocationUpdates still has a client to call.
            return
        }
        // location updates
        val looper = Looper.myLooper()
        // Updates are delivered on the calling thread's looper. On a thread with no looper the
        // request is skipped.
        if (looper != null) {
            locationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, looper)
        }
    }
// ---- onCreate, after the activity-state comment block ----
        wg.d_2<Any>().subscribeOn(vg.e_2.d)
            .observeOn(cg.c_2.a())
            .subscribe(ApiRx(this, 2))

