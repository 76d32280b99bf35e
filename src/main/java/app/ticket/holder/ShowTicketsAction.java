/*
 * Kotlin no-argument lambda that hands a ticket list and a flag to MainActivity.onTicketsSelected
 * when invoked. kind picks where the activity comes from: 0 takes the listener of a
 * ListenerTicketHolder, and any other value takes the callback of a TicketViewHolder. The holder
 * must be of the matching type or the cast throws. A null listener or callback skips the call.
 */
package app.ticket.holder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import pl.bralenor.mka.imka.ui.MainActivity;

public final class ShowTicketsAction extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder holder;
    public final List tickets;
    public final boolean flag;

    public void showTickets() {
        switch (kind) {
            case 0: {
                final MainActivity ma = ((MainActivity) ((ListenerTicketHolder) this.holder).listener);
                if (ma != null) {
                    List mt = this.tickets;
                    boolean mb = this.flag;
                    ma.onTicketsSelected(mt, mb);
                }
                break;
            }
            default: {
                final MainActivity ma2 = ((MainActivity) ((TicketViewHolder) this.holder).callback);
                if (ma2 != null) {
                    List mt = this.tickets;
                    boolean mb = this.flag;
                    ma2.onTicketsSelected(mt, mb);
                }

                break;
            }
        }


    }

    public ShowTicketsAction(RecyclerView.ViewHolder holder, List tickets, boolean flag, int kind) {

        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.holder = holder;
        this.tickets = tickets;
        this.flag = flag;
    }


    @Override
    public Object invoke() {
        // Both cases call showTickets, which makes the kind choice itself; the result is always
        // Unit.
        switch (kind) {
            case 0:
                this.showTickets();
                break;
            default:
                this.showTickets();
                break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
}
