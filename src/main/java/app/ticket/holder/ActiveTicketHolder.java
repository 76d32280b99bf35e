/*
 * Binds one row of a ticket list to a running countdown. The countdown reports through onProgress,
 * which writes the percentage into the period progress bar and uses the bar's visibility as the
 * current state. Above 100 it switches a visible bar to finished visuals. At 100 or below it
 * switches an invisible bar to loading visuals and tells the callback that extension is available.
 * onFinished works out how long the ticket stays on screen and either starts an ExpiryTimer for
 * that time or restores the active visuals. The ticket and position fields must be set before the
 * countdown reports.
 */
package app.ticket.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.LifecycleCallback2;
import app.res.ViewIds;
import app.ticket.ui.TicketUiHelper;
import calendar.CalendarUtils;
import app.widgets.CountdownCallback;

import java.util.Calendar;

import pl.bralenor.mka.imka.entity.HoursMinutesSec;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.util.view.MyProgressBar;

public final class ActiveTicketHolder extends RecyclerView.ViewHolder implements CountdownCallback, LifecycleCallback2 {
    /**
     * Read by onFinished without a null check, so it must be assigned while binding.
     */
    public Ticket ticket;
    /**
     * Adapter position of this row; progress events carrying another position are ignored.
     */
    public int position;
    /**
     * Receives onExtendValidityAvailable from onProgress, and onStart2 after every reset.
     */
    public final LifecycleCallback2 callback;

    @Override
    public void onProgress(int progress, HoursMinutesSec hms, int position) {
        if (position == this.position) {
            ((MyProgressBar) itemView.findViewById(ViewIds.progressbar_period)).setProgress(progress);
            if (progress > 100) {
                if (((MyProgressBar) itemView.findViewById(ViewIds.progressbar_period)).getVisibility() == View.VISIBLE) {
                    showFinished();
                }
            } else if (((MyProgressBar) itemView.findViewById(ViewIds.progressbar_period)).getVisibility() == View.INVISIBLE) {
                showInactive();
                callback.onExtendValidityAvailable();
            }
        }
    }

    public void showFinished() {
        TicketUiHelper.applyInactiveState(
                itemView.findViewById(ViewIds.finish),
                itemView.findViewById(ViewIds.no_active),
                itemView.findViewById(ViewIds.test_anim),
                itemView.findViewById(ViewIds.tv_time_period),
                itemView.findViewById(ViewIds.progressbar_period),
                itemView.findViewById(ViewIds.qr_code),
                itemView.findViewById(ViewIds.whole_ticket),
                itemView.getContext()
        );
    }

    @Override
    public void onFinished() {
        Calendar c = CalendarUtils.getCalendar("getInstance()");
        // the display time (in minutes) is added to the stop date
        long absEndDate = ticket.getImkaDisplayTime() != null
                ? ticket.getStopDate().getTime().getTime() + (ticket.getImkaDisplayTime() * 60 * 1000)
                : ticket.getStopDate().getTime().getTime();
        // Milliseconds left until the ticket leaves the screen: a stop time of 10:00:00 plus 15
        // display minutes (900000 ms) gives 10:15:00, so at 10:14:30 diff is 30000.
        long diff = absEndDate - c.getTime().getTime();

        if (diff > 0) {
            (new ExpiryTimer(diff, this, 3)).start();
        } else {
            // The end has already passed, so the row goes straight back to the active visuals and
            // no timer is started.
            resetTicketView(callback);
        }
    }

    @Override
    public void onStart2() {
        resetTicketView(callback);
    }

    @Override
    public void onExtendValidityAvailable() {

    }

    public void resetTicketView(LifecycleCallback2 callback) {
        TicketUiHelper.applyActiveState(
                itemView.findViewById(ViewIds.finish),
                itemView.findViewById(ViewIds.no_active),
                itemView.findViewById(ViewIds.test_anim),
                itemView.findViewById(ViewIds.tv_time_period),
                itemView.findViewById(ViewIds.progressbar_period),
                itemView.findViewById(ViewIds.qr_code),
                itemView.findViewById(ViewIds.whole_ticket),
                itemView.getContext()
        );

        // The reset always ends by forwarding onStart2 to the given callback.
        callback.onStart2();
    }

    public ActiveTicketHolder(View itemView, LifecycleCallback2 callback) {
        super(itemView);
        this.callback = callback;
    }

    public void showInactive() {
        TicketUiHelper.applyLoadingState(
                itemView.findViewById(ViewIds.finish),
                itemView.findViewById(ViewIds.no_active),
                itemView.findViewById(ViewIds.test_anim),
                itemView.findViewById(ViewIds.tv_time_period),
                itemView.findViewById(ViewIds.progressbar_period),
                itemView.findViewById(ViewIds.qr_code),
                itemView.findViewById(ViewIds.whole_ticket),
                itemView.getContext()
        );
    }
}
