/*
 * Wraps a journey holder and a position as a no-argument Kotlin function. Invoking it hands the
 * holder's journey and the captured position to the holder's listener.
 */
package app.planner2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class JourneyClickAction extends Lambda implements Function0 {
    public final JourneyViewHolder owner;
    public final int position;

    public JourneyClickAction(JourneyViewHolder journeyViewHolder, int i) {
        super(0);
        this.owner = journeyViewHolder;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        JourneyViewHolder journeyViewHolder = this.owner;
        int i = this.position;
        JourneyClickListener journeyClickListener = journeyViewHolder.listener;
        // A holder built without a listener turns the action into a no-op that still returns Unit.
        if (journeyClickListener != null) {
            journeyClickListener.onJourneyClick(journeyViewHolder.journey, i);
        }
        return Unit.INSTANCE;
    }
}
