/*
 * Handles LiveData results for an EventActivity, with the branch chosen by the type given at
 * construction: type 0 treats the value as an ErrorMsg, and every other type treats it as a
 * TicketEventList. Both branches first unblock the UI through the cached progress bar view. A
 * missing or empty ticket list shows a not-available dialog; otherwise the event, its category and
 * both ticket lists go to BuyEventTicketsActivity.
 */
package app.ticket2

import android.content.Intent
import android.os.Parcelable
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.event.TicketEventList
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity
import pl.bralenor.mka.imka.ui.event.EventActivity

/**
 * Observes results for [EventActivity]: type 0 handles error messages,
 * any other type handles the ticket list of the event.
 */
class EventResultObserver(val activity: EventActivity, val type: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val errorMsg = data as ErrorMsg?
                activity.unBlockUI(activity.findCachedView(ViewIds.progressbar) as RelativeLayout?)
                // A null ErrorMsg throws NullPointerException here, after the UI has already been
                // unblocked.
                activity.handleError(errorMsg!!, null)
            }

            else -> {
                val deviceList = data as TicketEventList?
                activity.unBlockUI(activity.findCachedView(ViewIds.progressbar) as RelativeLayout?)
                // A null result, a null inner list and an empty list all take the dialog path.
                if (deviceList == null || deviceList.ticketEventList.isNullOrEmpty()) {
                    val title: String = activity.getString(R.string.tickets_for_this_event_are_not_available)
                    val message: String = activity.getString(R.string.no_tickets_available)
                    BasedActivity.showErrorDialog(activity, title, null, message, null, -11, 10)
                } else {
                    val ticketEventList = deviceList.ticketEventList
                    val intent = Intent(activity, BuyEventTicketsActivity::class.java)
                    intent.putExtra("event", activity.getViewModel().event)
                    intent.putExtra("event_category", activity.getViewModel().category)
                    intent.putParcelableArrayListExtra("tickets", activity.getViewModel().ticketList)
                    // The cast requires the list to be an ArrayList; any other List type throws
                    // ClassCastException.
                    intent.putParcelableArrayListExtra("tickets_event", ticketEventList as ArrayList<out Parcelable>)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
