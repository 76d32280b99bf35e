/*
 * Delivers the asynchronous results a parking zone screen waits on, with one callback instance per
 * kind. Kinds 0 to 4 receive lists and go through handleLoaded: payment methods, zones, a payment
 * list that opens ParkingPaymentActivity, an eligibility check, and vehicles. Any other kind
 * receives a Parking, then either shows its info dialog or calls requestStart. Every branch except
 * kind 3 writes its result into the activity's view model before updating tabs, the vehicle
 * display or navigation.
 */
package app.parking

import android.content.Intent
import android.os.Parcelable
import android.widget.RelativeLayout
import app.ui.ViewIds
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.spp.VehiclesItem
import pl.bralenor.mka.imka.response.spp.Parking
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity

class ParkingZoneCallback(@JvmField val activity: ParkingZoneActivity, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun handleLoaded(items: List<*>?) {
        when (kind) {
            0 -> {
                val activity = activity
                activity.getViewModel().paymentMethods = items
                // Only a non-null empty list greys out tabs 0 and 1. A null list is treated like a
                // filled one and leaves them enabled.
                if (items != null && items.isEmpty()) {
                    activity.setTabTextColor(0, false)
                    activity.setTabTextColor(1, false)
                } else {
                    activity.setTabTextColor(0, true)
                    activity.setTabTextColor(1, true)
                }
                ParkingZoneActivity.openZonePageIfEmpty(activity)
            }

            1 -> {
                val activity = activity
                activity.getViewModel().zones = items
                // Zones control tab 2 alone, by the same rule: only a non-null empty list disables
                // it.
                if (items != null && items.isEmpty()) {
                    activity.setTabTextColor(2, false)
                } else {
                    activity.setTabTextColor(2, true)
                }
                ParkingZoneActivity.openZonePageIfEmpty(activity)
            }

            2 -> {
                val activity = activity
                val progressBar = activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout?
                activity.unBlockUI(progressBar)
                activity.getViewModel().items = items
                // Besides the fields the extend screens send, this intent carries the parking type
                // value, tariff, city, vehicle and the tariff id as subAreaId, and the result
                // returns under code 1043.
                val intent = Intent(activity, ParkingPaymentActivity::class.java)
                intent.putExtra("spp", activity.getViewModel().parking)
                intent.putExtra("parking_type", activity.getViewModel().parkingType?.value)
                intent.putExtra("tariff", activity.getViewModel().tariff)
                intent.putExtra("city", activity.getViewModel().city)
                intent.putExtra("vehicle", activity.getViewModel().vehicle)
                intent.putExtra("request", activity.getViewModel().onTimeRequest)
                intent.putExtra("payment_method_type", activity.getViewModel().paymentMethodValue)
                intent.putExtra("subAreaId", activity.getViewModel().tariffId)
                intent.putParcelableArrayListExtra("payment_List", activity.getViewModel().items as ArrayList<out Parcelable>)
                activity.startActivityForResult(intent, 1043)
            }

            3 -> {
                // An empty list shows an error dialog with ParkingZoneClickListener kind 0. A
                // non-empty list does nothing, and kind 3 never stores the list.
                if (items!!.isEmpty()) {
                    val activity = activity
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(R.string.can_not_use_spp)
                    BasedActivity.showInfoDialog(
                        activity,
                        activity,
                        title,
                        message,
                        ParkingZoneClickListener(activity, 0),
                        16
                    )
                }
            }

            else -> {
                val activity = activity
                activity.getViewModel().vehicles = items
                // The selected vehicle is kept only if its id is still in the new list. For
                // example, a selected id 7 with loaded ids [3, 7] is kept and shown, while loaded
                // ids [3], an empty list or null clears it.
                if (items != null && !items.isEmpty() && activity.getViewModel().vehicle != null) {
                    val match = items.find {
                        (it as VehiclesItem).id == activity.getViewModel().vehicle!!.id
                    }
                    val vm = activity.getViewModel()
                    if (match != null) {
                        val v = vm.vehicle
                        if (v != null) {
                            activity.showVehicle(v)
                        }
                    } else {
                        vm.vehicle = null
                    }
                } else {
                    activity.getViewModel().vehicle = null
                }
                // This runs in every case, so a cleared selection is shown as null, and a matched
                // vehicle is shown twice.
                activity.showVehicle(activity.getViewModel().vehicle)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Only kind 4 reaches the else branch of handleLoaded through this route.
            0, 1, 2, 3, 4 -> handleLoaded(p1 as List<*>?)
            else -> {
                val p = p1 as Parking?
                val activity = activity
                val progressBar = activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout?
                activity.unBlockUI(progressBar)
                activity.getViewModel().parking = p
                val info = p?.sppParkingResponse?.info
                // An info message is shown in a dialog with an empty title and
                // ParkingZoneClickListener kind 1. requestStart is called directly only when the
                // message is null.
                if (info != null) {
                    BasedActivity.showInfoDialog(
                        activity,
                        activity,
                        "",
                        info,
                        ParkingZoneClickListener(activity, 1),
                        16
                    )
                } else {
                    activity.requestStart()
                }
            }
        }
        return Unit
    }
}
