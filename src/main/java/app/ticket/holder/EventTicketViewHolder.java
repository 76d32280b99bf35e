/*
 * Keeps one event-ticket row of a recycler list in step with a countdown and with the ticket's
 * expiry. A countdown source calls onProgress with a percentage and an id. When the id matches,
 * the holder writes the percentage to the event progress bar and, around the 100 mark, switches
 * between two of its three view states. When the countdown reports onFinished, the holder measures
 * the time left until the ticket's stop date, extended by any display time. It then either starts
 * an ExpiryTimer with step 0, which later calls showExpiredView, or shows the expired state at
 * once.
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

public final class EventTicketViewHolder extends RecyclerView.ViewHolder implements CountdownCallback, LifecycleCallback2 {
    /**
     * Id of the countdown this holder follows; onProgress ignores every update whose third
     * argument differs from it.
     */
    public int progressId;
    /**
     * Ticket shown in this row; it must be assigned before onFinished runs, which otherwise raises
     * the lateinit error for "ticket".
     */
    public Ticket ticket;

    public EventTicketViewHolder(View view) {
        super(view);
    }

    /**
     * Sets the bar to i, then picks a state from i and the bar's visibility (0 is View.VISIBLE, 4
     * is View.INVISIBLE). For example, i = 101 with the bar visible calls showFinishedView, i = 40
     * with the bar invisible calls showActiveView, and i = 40 with the bar visible only moves the
     * bar. The bar is looked up again for each check, so the visibility tested is the one current
     * at that moment.
     */
    @Override
    public final void onProgress(int i, HoursMinutesSec hoursMinutesSec, int i2) {
        if (i2 == this.progressId) {
            ((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_event)).setProgress(i);
            if (i > 100) {
                if (((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_event)).getVisibility() == 0) {
                    showFinishedView();
                }
            } else if (((MyProgressBar) this.itemView
                    .findViewById(ViewIds.progressbar_event)).getVisibility() == 4) {
                showActiveView();
            }
        }
    }

    // Switches to the expired view once the stop time (plus the optional display time) has passed.
    @Override
    public final void onFinished() {
        // The current time is read once up front, so whichever branch runs subtracts the same
        // instant from its deadline.
        Calendar now = CalendarUtils.getCalendar("getInstance()");
        Ticket current = this.ticket;
        // Each read of the ticket field is checked on its own; throw null ends the branch, so no
        // path goes on with a null ticket.
        if (current == null) {
            PreconditionsUtil.throwLateinitError("ticket");
            throw null;
        } else if (current.getImkaDisplayTime() != null) {
            Ticket stopTicket = this.ticket;
            if (stopTicket == null) {
                PreconditionsUtil.throwLateinitError("ticket");
                throw null;
            }
            // The stop date must be present here; checkNotNull guards it before its millisecond
            // value is read.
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

            // Display time counts in minutes: 5 becomes 5 * 60 * 1000 = 300000 ms added past the
            // stop time.
            long displayMillis = imkaDisplayTime.intValue() * 60 * 1000;
            // Example: a stop time 60000 ms after now with a display time of 5 gives remaining =
            // 360000, so a six-minute timer starts. A stop time 400000 ms in the past gives a
            // negative value, and the expired view shows at once.
            long remaining = (stopTime + displayMillis) - now.getTime().getTime();
            if (remaining > 0) {
                // Step 0 makes the timer cast its owner back to this class and call
                // showExpiredView when it runs out; the timer is not stored, so nothing in this
                // class can cancel it.
                new ExpiryTimer(remaining, this, 0).start();
            } else {
                showExpiredView();
            }
        } else {
            // Without a display time the deadline is the stop time itself, and a remaining value
            // of exactly 0 counts as expired.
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
                new ExpiryTimer(remaining, this, 0).start();
            } else {
                showExpiredView();
            }
        }
    }

    /**
     * Shows the expired state straight away, with no time check.
     */
    @Override
    public final void onStart2() {
        showExpiredView();
    }

    /**
     * No action for event tickets.
     */
    @Override
    public final void onExtendValidityAvailable() {
    }

    /**
     * Gathers the seven event views and the context, checks each lookup with a label naming it,
     * and hands them to TicketUiHelper.applyInactiveState. onProgress calls this when progress
     * passes 100.
     */
    public final void showFinishedView() {
        ConstraintLayout finishLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_event);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_event");
        ConstraintLayout noActiveLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_event);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_event");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim_event);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim_event");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time_event);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time_event");
        MyProgressBar progressBar = (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_event);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar_event");
        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code_event);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code_event");
        ConstraintLayout wholeView =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view_event);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view_event");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyInactiveState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

    /**
     * Same lookups as showFinishedView, passed to TicketUiHelper.applyActiveState. Reached from
     * onStart2, from onFinished when no time remains, and from the step 0 ExpiryTimer.
     */
    public final void showExpiredView() {
        ConstraintLayout finishLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_event);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_event");
        ConstraintLayout noActiveLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_event);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_event");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim_event);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim_event");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time_event);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time_event");
        MyProgressBar progressBar =
                (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_event);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar_event");
        ImageView qrCodeView =
                (ImageView) this.itemView.findViewById(ViewIds.qr_code_event);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code_event");
        ConstraintLayout wholeView =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view_event);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view_event");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyActiveState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

    /**
     * Same lookups again, passed to TicketUiHelper.applyLoadingState. onProgress calls this when
     * progress is 100 or below while the bar is invisible.
     */
    public final void showActiveView() {
        ConstraintLayout finishLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_event);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_event");
        ConstraintLayout noActiveLayout =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_event);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_event");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim_event);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim_event");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time_event);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time_event");
        MyProgressBar progressBar =
                (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar_event);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar_event");
        ImageView qrCodeView =
                (ImageView) this.itemView.findViewById(ViewIds.qr_code_event);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code_event");
        ConstraintLayout wholeView =
                (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view_event);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view_event");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyLoadingState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

}
