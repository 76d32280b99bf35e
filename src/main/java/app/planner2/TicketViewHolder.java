package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import app.callbacks2.JourneyStageCallback;
import app.ticket.holder.TicketListener;

/**
 * Row of one ticket group in PlannerDetailsAdapter's ticket mode: keeps the screen it reports to,
 * the callback its stage list hands taps to, and the journey's currency (null or empty: the
 * default currency text is shown).
 */
public final class TicketViewHolder extends p1_2 {
    public final TicketListener listener;
    public final JourneyStageCallback stageCallback;
    public final String currency;

    public TicketViewHolder(View view, TicketListener listener, JourneyStageCallback stageCallback, String currency) {
        super(view);
        this.listener = listener;
        this.stageCallback = stageCallback;
        this.currency = currency;
    }
}
