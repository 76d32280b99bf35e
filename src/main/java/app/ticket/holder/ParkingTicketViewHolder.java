/*
 * Keeps one parking-ticket row in step with a countdown and with the ticket's expiry, and passes
 * the start event on to an outer callback. onProgress moves the parking progress bar for updates
 * carrying this row's id and switches between two TicketUiHelper states around the 100 mark.
 * onFinished computes the time left to the stop date, extended by any display time, then starts an
 * ExpiryTimer with step 2 or shows the expired state right away. The callback given to the
 * constructor is required and is told about onStart2 after the row has shown its expired state.
 */
package app.ticket.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import proto.PreconditionsUtil;

import java.util.Calendar;

import calendar.CalendarUtils;
import pl.bralenor.mka.imka.entity.HoursMinutesSec;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.util.view.MyProgressBar;

import app.ticket.ui.TicketUiHelper;
import app.widgets.CountdownCallback;
import app.callbacks2.LifecycleCallback2;
import cj.ViewIds;

public final class ParkingTicketViewHolder extends RecyclerView.ViewHolder implements CountdownCallback, LifecycleCallback2 {
    public static final int PARKING_TYPE = 0;
    /**
     * Compared with the id in each onProgress call; other ids are ignored.
     */
    public int progressId;
    /**
     * Must be assigned before onFinished runs, or the lateinit error for "ticket" is raised.
     */
    public Ticket ticket;
    /**
     * Outer listener that receives onStart2 after this holder updates itself.
     */
    public final LifecycleCallback2 callback;

    public ParkingTicketViewHolder(View view, LifecycleCallback2 lifecycleCallback) {
        super(view);
        // Rejects a null callback up front, so onStart2 can forward to it without a check.
        PreconditionsUtil.checkNotNullParam(lifecycleCallback, "callback");
        this.callback = lifecycleCallback;
    }

    /**
     * Progress 105 with a VISIBLE (0) bar shows the finished layout; 60 with an INVISIBLE (4) bar
     * shows the active layout; any other combination only sets the bar's value.
     */
    @Override // app.widgets.CountdownCallback
    public final void onProgress(int i, HoursMinutesSec hoursMinutesSec, int i2) {
        if (i2 == this.progressId) {
            ((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_parking)).setProgress(i);
            if (i > 100) {
                if (((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_parking)).getVisibility() == 0) {
                    showFinishedView();
                }
            } else if (((MyProgressBar) this.itemView
                    .findViewById(ViewIds.progressbar_parking)).getVisibility() == 4) {
                showActiveView();
            }
        }
    }

    // Switches to the expired view once the stop time (plus the optional display time) has passed.
    @Override // app.widgets.CountdownCallback
    public final void onFinished() {
        // One snapshot of the current time serves both branches.
        Calendar now = CalendarUtils.getCalendar("getInstance()");
        Ticket current = this.ticket;
        // throw null ends the branch when the field is unset, so later code never sees a null
        // ticket.
        if (current == null) {
            PreconditionsUtil.throwLateinitError("ticket");
            throw null;
        } else if (current.getImkaDisplayTime() != null) {
            Ticket stopTicket = this.ticket;
            if (stopTicket == null) {
                PreconditionsUtil.throwLateinitError("ticket");
                throw null;
            }
            // checkNotNull guards the stop date, which must be present for any ticket that reaches
            // here.
            Calendar stopDate = stopTicket.getStopDate();
            PreconditionsUtil.checkNotNull(stopDate);
            long stopTime = stopDate.getTime().getTime();
            Ticket displayTicket = this.ticket;
            if (displayTicket == null) {
                PreconditionsUtil.throwLateinitError("ticket");
                throw null;
            }
            Integer imkaDisplayTime = displayTicket.getImkaDisplayTime();
            PreconditionsUtil.checkNotNull(imkaDisplayTime);

            // Display time is in minutes: 15 becomes 15 * 60 * 1000 = 900000 ms.
            long displayMillis = imkaDisplayTime.intValue() * 60 * 1000;
            // Example: a stop date 120000 ms ago plus 900000 ms of display time leaves 780000 ms
            // on the timer.
            long remaining = (stopTime + displayMillis) - now.getTime().getTime();
            if (remaining > 0) {
                // Step 2 makes ExpiryTimer cast its owner back to this class and call
                // showExpiredView.
                new ExpiryTimer(remaining, this, 2).start();
            } else {
                showExpiredView();
            }
        } else {
            // Without a display time the stop date itself is the deadline; a result of 0 or less
            // counts as already expired.
            Ticket stopTicket = this.ticket;
            if (stopTicket == null) {
                PreconditionsUtil.throwLateinitError("ticket");
                throw null;
            }
            Calendar stopDate = stopTicket.getStopDate();
            PreconditionsUtil.checkNotNull(stopDate);
            long stopTime = stopDate.getTime().getTime();
            long remaining = stopTime - now.getTime().getTime();
            if (remaining > 0) {
                new ExpiryTimer(remaining, this, 2).start();
            } else {
                showExpiredView();
            }
        }
    }

    /**
     * Updates this row first, then forwards the event, so the outer callback runs only after
     * showExpiredView has returned.
     */
    @Override // app.callbacks2.LifecycleCallback2
    public final void onStart2() {
        showExpiredView();
        this.callback.onStart2();
    }

    /**
     * No action for parking tickets.
     */
    @Override // app.callbacks2.LifecycleCallback2
    public final void onExtendValidityAvailable() {
    }

    /**
     * Collects finish_parking, no_active_parking, test_anim, tv_time, progressbar_parking, qr_code
     * and whole_view plus the context, checks each with a label naming it, and passes them to
     * applyInactiveState. onProgress calls this once progress passes 100.
     */
    public final void showFinishedView() {
        ConstraintLayout finishLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_parking);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_parking");
        ConstraintLayout noActiveLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_parking);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_parking");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time");
        MyProgressBar progressBar =
                (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_parking);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar_parking");
        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code");
        ConstraintLayout wholeView =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyInactiveState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

    /**
     * Same seven views, passed to applyActiveState. Reached from onStart2, from onFinished when
     * time is up, and from the step 2 timer.
     */
    public final void showExpiredView() {
        ConstraintLayout finishLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_parking);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_parking");
        ConstraintLayout noActiveLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_parking);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_parking");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time");
        MyProgressBar progressBar =
                (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_parking);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar_parking");

        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code");
        ConstraintLayout wholeView =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyActiveState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

    /**
     * Same seven views, passed to applyLoadingState. onProgress calls this when progress is 100 or
     * less and the bar is invisible.
     */
    public final void showActiveView() {
        ConstraintLayout finishLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_parking);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_parking");
        ConstraintLayout noActiveLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_parking);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_parking");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time");
        MyProgressBar progressBar =
                (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_parking);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar_parking");
        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code");
        ConstraintLayout wholeView =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyLoadingState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }
}
