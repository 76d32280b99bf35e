/*
 * Drives the single-ticket view from a countdown, like the list row holder but with its own view
 * ids and no outward callback. For its own position only, onProgress writes the percentage into
 * the progress bar. It applies finished visuals when the percentage exceeds 100 while the bar is
 * visible, and loading visuals when it is 100 or less while the bar is invisible. onFinished adds
 * the optional display minutes to the stop date and either starts an ExpiryTimer for the remaining
 * milliseconds or restores the active visuals at once; onStart2 restores them too.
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

public final class SingleActiveTicketHolder extends RecyclerView.ViewHolder implements CountdownCallback, LifecycleCallback2 {
    public static final int UNSET = 0;
    /**
     * Dereferenced by onFinished without a check, so assign it before the countdown finishes.
     */
    public Ticket ticket;
    /**
     * Compared against the position in each progress event; events for other positions leave the
     * view untouched.
     */
    public int position;

    @Override
    public void onProgress(int progress, HoursMinutesSec hms, int position) {
        if (position == this.position) {
            ((MyProgressBar) itemView.findViewById(ViewIds.progressbar)).setProgress(progress);
            // Each branch checks bar visibility first, so its visuals are applied only when the
            // bar is in the opposite state.
            if (progress > 100) {
                if (((MyProgressBar) itemView.findViewById(ViewIds.progressbar)).getVisibility() == View.VISIBLE) {
                    showFinished();
                }
            } else if (((MyProgressBar) itemView.findViewById(ViewIds.progressbar)).getVisibility() == View.INVISIBLE) {
                showInactive();
            }
        }
    }

    public void showFinished() {
        TicketUiHelper.applyInactiveState(
                itemView.findViewById(ViewIds.finish_single),
                itemView.findViewById(ViewIds.no_active_single),
                itemView.findViewById(ViewIds.test_anim),
                itemView.findViewById(ViewIds.tv_time),
                itemView.findViewById(ViewIds.progressbar),
                itemView.findViewById(ViewIds.qr_code),
                itemView.findViewById(ViewIds.whole_view),
                itemView.getContext()
        );
    }

    @Override
    public void onStart2() {
        resetTicketView();
    }

    @Override
    public void onExtendValidityAvailable() {

    }

    @Override
    public void onFinished() {
        Calendar c = CalendarUtils.getCalendar("getInstance()");
        // the display time (in minutes) is added to the stop date
        long absEndDate = ticket.getImkaDisplayTime() != null
                ? ticket.getStopDate().getTime().getTime() + (ticket.getImkaDisplayTime() * 60 * 1000)
                : ticket.getStopDate().getTime().getTime();
        // Remaining on-screen time in milliseconds: with 5 display minutes, 300000 ms are added to
        // the stop time before the current time is subtracted.
        long diff = absEndDate - c.getTime().getTime();

        if (diff > 0) {
            (new ExpiryTimer(diff, this, 4)).start();
        } else {
            // No time is left, so the active visuals are shown straight away instead of starting a
            // timer.
            resetTicketView();
        }
    }

    public void resetTicketView() {
        TicketUiHelper.applyActiveState(
                itemView.findViewById(ViewIds.finish_single),
                itemView.findViewById(ViewIds.no_active_single),
                itemView.findViewById(ViewIds.test_anim),
                itemView.findViewById(ViewIds.tv_time),
                itemView.findViewById(ViewIds.progressbar),
                itemView.findViewById(ViewIds.qr_code),
                itemView.findViewById(ViewIds.whole_view),
                itemView.getContext()
        );
    }

    public SingleActiveTicketHolder(View itemView) {
        super(itemView);
    }

    public void showInactive() {
        TicketUiHelper.applyLoadingState(
                itemView.findViewById(ViewIds.finish_single),
                itemView.findViewById(ViewIds.no_active_single),
                itemView.findViewById(ViewIds.test_anim),
                itemView.findViewById(ViewIds.tv_time),
                itemView.findViewById(ViewIds.progressbar),
                itemView.findViewById(ViewIds.qr_code),
                itemView.findViewById(ViewIds.whole_view),
                itemView.getContext()
        );
    }
}
