/*
 * Counts down a fixed delay and, when it ends, drives the expiry step of whichever ticket row
 * started it, choosing the holder class from the step number.
 */
package app.ticket.holder;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpiryTimer extends CountDownTimer {
    /**
     * Selects the owner's class in onFinish: 0 event, 1 packet, 2 parking, 3 ActiveTicketHolder,
     * and any other value SingleActiveTicketHolder.
     */
    public final int step;
    public final RecyclerView.ViewHolder owner;

    public ExpiryTimer(long millisInFuture, RecyclerView.ViewHolder viewHolder, int step) {
        // Ticks every 1000 ms, but onTick does nothing, so only the final callback has an effect.
        super(millisInFuture, (long) 1000);
        this.step = step;
        this.owner = viewHolder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // The cast follows step alone; an owner of any other class throws ClassCastException here.
        switch (step) {
            case 0:
                ((EventTicketViewHolder) this.owner).showExpiredView();
                break;
            case 1:
                PacketTicketViewHolder packetHolder =
                        (PacketTicketViewHolder) this.owner;
                int packetType = PacketTicketViewHolder.PACKET_TYPE;
                packetHolder.showExpiredView();
                break;
            case 2:
                ParkingTicketViewHolder parkingHolder =
                        (ParkingTicketViewHolder) this.owner;
                int parkingType = ParkingTicketViewHolder.PARKING_TYPE;
                parkingHolder.showExpiredView();
                break;
            case 3:
                ActiveTicketHolder activeTicketHolder =
                        (ActiveTicketHolder) this.owner;
                activeTicketHolder.resetTicketView(activeTicketHolder.callback);
                break;
            default:
                SingleActiveTicketHolder singleActiveTicketHolder =
                        (SingleActiveTicketHolder) this.owner;
                int unset = SingleActiveTicketHolder.UNSET;
                singleActiveTicketHolder.resetTicketView();
        }
    }
}
