/*
 * Drives one packet-ticket row of a recycler list from a shared countdown and from the ticket's
 * expiry. Updates reach onProgress tagged with an id; matching ones move the packet progress bar
 * and may switch the row between TicketUiHelper states. onFinished then works out how long is left
 * until the stop date plus any display time in minutes. It either starts an ExpiryTimer with step
 * 1, which later calls showExpiredView here, or shows the expired state at once. The three show
 * methods share one set of seven view lookups and differ only in the helper they call.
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

public final class PacketTicketViewHolder extends RecyclerView.ViewHolder implements CountdownCallback, LifecycleCallback2 {
    public static final int PACKET_TYPE = 0;
    /**
     * Must be set before onFinished; a null value there raises the lateinit error named "ticket".
     */
    public Ticket ticket;
    /**
     * Only countdown updates whose id equals this value change the row.
     */
    public int progressId;

    public PacketTicketViewHolder(View view) {
        super(view);
    }

    /**
     * Example: i = 120 while the bar is VISIBLE (0) shows the finished layout; i = 80 while it is
     * INVISIBLE (4) shows the active layout; i = 80 while visible just sets the progress. Progress
     * above 100 with an invisible bar changes nothing but the bar's value.
     */
    @Override // app.widgets.CountdownCallback
    public final void onProgress(int i, HoursMinutesSec hoursMinutesSec, int i2) {
        if (i2 == this.progressId) {
            ((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar)).setProgress(i);
            if (i > 100) {
                if (((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar)).getVisibility() == 0) {
                    showFinishedView();
                }
            } else if (((MyProgressBar) this.itemView.findViewById(ViewIds.progressbar)).getVisibility() == 4) {
                showActiveView();
            }
        }
    }

    // Switches to the expired view once the stop time (plus the optional display time) has passed.
    @Override // app.widgets.CountdownCallback
    public final void onFinished() {
        // Now is read once and used by whichever branch runs.
        Calendar now = CalendarUtils.getCalendar("getInstance()");
        Ticket current = this.ticket;
        if (current == null) {
            PreconditionsUtil.throwLateinitError("ticket");
            throw null;
        } else if (current.getImkaDisplayTime() != null) {
            // Reads and checks the field again before each use, as every branch here does.
            Ticket stopTicket = this.ticket;
            if (stopTicket == null) {
                PreconditionsUtil.throwLateinitError("ticket");
                throw null;
            }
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

            // Minutes to milliseconds: a display time of 10 adds 600000 ms.
            long displayMillis = imkaDisplayTime.intValue() * 60 * 1000;
            // Example: a stop date 30000 ms ago with a display time of 10 leaves 570000 ms, so a
            // timer starts; the same stop date without a display time would already be past.
            long remaining = (stopTime + displayMillis) - now.getTime().getTime();
            if (remaining > 0) {
                // Step 1 tells ExpiryTimer to treat its owner as this class.
                new ExpiryTimer(remaining, this, 1).start();
            } else {
                showExpiredView();
            }
        } else {
            // With no display time the deadline is the stop date alone, and a remaining value of 0
            // or less shows the expired state.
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
                new ExpiryTimer(remaining, this, 1).start();
                // Returns early so the expired view below runs only when no time is left.
                return;
            }
            showExpiredView();
        }
    }

    /**
     * Shows the expired state unconditionally.
     */
    @Override // app.callbacks2.LifecycleCallback2
    public final void onStart2() {
        showExpiredView();
    }

    /**
     * No action for packet tickets.
     */
    @Override // app.callbacks2.LifecycleCallback2
    public final void onExtendValidityAvailable() {
    }

    /**
     * Looks up the packet view set (finish_packet, no_active_packet, test_anim, tv_time,
     * progressbar, qr_code, whole_view) plus the context, checks each with a label naming it, and
     * passes them to applyInactiveState. Triggered when progress passes 100.
     */
    public final void showFinishedView() {
        ConstraintLayout finishLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_packet);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_packet");

        ConstraintLayout noActiveLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_packet);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_packet");

        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time");

        MyProgressBar progressBar = (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar");
        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code");
        ConstraintLayout wholeView = (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyInactiveState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

    /**
     * Same lookups, handed to applyActiveState. Used by onStart2, by onFinished when the deadline
     * has passed, and by the step 1 timer.
     */
    public final void showExpiredView() {
        ConstraintLayout finishLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_packet);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_packet");
        ConstraintLayout noActiveLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_packet);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_packet");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time");

        MyProgressBar progressBar = (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar");
        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code");
        ConstraintLayout wholeView = (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyActiveState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }

    /**
     * Same lookups, handed to applyLoadingState. Used when progress drops to 100 or below while
     * the bar is invisible.
     */
    public final void showActiveView() {
        ConstraintLayout finishLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.finish_packet);
        PreconditionsUtil.checkNotNullWithSuffix(finishLayout, "itemView.finish_packet");
        ConstraintLayout noActiveLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.no_active_packet);
        PreconditionsUtil.checkNotNullWithSuffix(noActiveLayout, "itemView.no_active_packet");
        ImageView animView = (ImageView) this.itemView.findViewById(ViewIds.test_anim);
        PreconditionsUtil.checkNotNullWithSuffix(animView, "itemView.test_anim");
        TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tv_time);
        PreconditionsUtil.checkNotNullWithSuffix(timeView, "itemView.tv_time");

        MyProgressBar progressBar = (MyProgressBar) this.itemView.findViewById(ViewIds.progressbar);
        PreconditionsUtil.checkNotNullWithSuffix(progressBar, "itemView.progressbar");
        ImageView qrCodeView = (ImageView) this.itemView.findViewById(ViewIds.qr_code);
        PreconditionsUtil.checkNotNullWithSuffix(qrCodeView, "itemView.qr_code");
        ConstraintLayout wholeView = (ConstraintLayout) this.itemView.findViewById(ViewIds.whole_view);
        PreconditionsUtil.checkNotNullWithSuffix(wholeView, "itemView.whole_view");
        Context context = this.itemView.getContext();
        PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
        TicketUiHelper.applyLoadingState(finishLayout, noActiveLayout, animView, timeView, progressBar, qrCodeView, wholeView, context);
    }
}
