/*
 * Handles the two results an extend-on-time screen waits on, with the branch fixed by kind at
 * construction. Kind 0 receives a list of payment entries, stores it in the view model and opens
 * ParkingPaymentActivity with the parking, request, payment method, active parking and that list,
 * expecting a result under code 1038. Any other kind receives a Parking or null, stores it, and
 * then either shows its info text in a dialog or calls refreshIfConnected.
 */
package app.parking

import android.content.Intent
import android.os.Parcelable
import android.widget.RelativeLayout
import app.ui.ViewIds
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.response.spp.Parking
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity

class ExtendOnTimeCallback(@JvmField val activity: ExtendParkingOnTimeActivity, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = p1 as List<*>
                val progressBar = activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout?
                val activity = this.activity
                // The progress overlay is released in both branches before the result is used.
                activity.unBlockUI(progressBar)
                activity.getViewModel().items = items
                val intent = Intent(activity, ParkingPaymentActivity::class.java)
                intent.putExtra("spp", activity.getViewModel().parking)
                intent.putExtra("request", activity.getViewModel().onTimeRequest)
                intent.putExtra("payment_method_type", activity.getViewModel().paymentMethodValue)
                intent.putExtra("parkingActive", activity.getViewModel().activeParkingItem)
                // The list is read back from the view model and must be an ArrayList of Parcelable
                // entries for this cast to succeed.
                intent.putParcelableArrayListExtra("payment_List", activity.getViewModel().items as ArrayList<out Parcelable>)
                activity.startActivityForResult(intent, 1038)
            }
            else -> {
                val parking = p1 as Parking?
                val progressBar = activity.findCachedViewById(ViewIds.progressbar) as RelativeLayout?
                val activity = this.activity
                activity.unBlockUI(progressBar)
                activity.getViewModel().parking = parking
                val parkingInfo = parking?.sppParkingResponse?.info
                // With an info message, a dialog with an empty title and ExtendTimeClickListener
                // kind 4 takes the place of the direct refreshIfConnected call. That call runs at
                // once only when the message is null.
                if (parkingInfo != null) {
                    BasedActivity.showInfoDialog(
                        activity,
                        activity,
                        "",
                        parkingInfo,
                        ExtendTimeClickListener(activity, 4),
                        16
                    )
                } else {
                    activity.refreshIfConnected()
                }
            }
        }
        return Unit
    }
}
