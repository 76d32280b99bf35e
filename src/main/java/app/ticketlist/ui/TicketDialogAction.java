/*
 * Zero-argument lambda bound to a TicketItemHolder and a FreeTicket; invoke calls run() and
 * returns Unit. Type 0 opens a yes/no dialog whose confirm action is an ItemAction carrying the
 * ticket and whose cancel action is a ClickHandler. Any other type builds an InfoDialog from the
 * ticket's contract type and attributes, using the row's context.
 */
package app.ticketlist.ui;

import android.app.Dialog;
import android.content.Context;

import adapters.ItemAction;

import app.dialog.InfoDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

import app.listeners.ClickHandler;

public final class TicketDialogAction extends Lambda implements Function0 {
    // 0 asks to validate the ticket, any other value shows the ticket type info
    public final int type;

    public final TicketItemHolder holder;

    public final FreeTicket ticket;

    public TicketDialogAction(TicketItemHolder holder, FreeTicket ticket, int type) {
        super(0);
        this.type = type;
        this.holder = holder;
        this.ticket = ticket;
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        switch (type) {
            case 0: {
                FreeTicketHandler listener = this.holder.listener;
                // Without a listener the click does nothing. The cast below requires the listener
                // to be a RalleVexHarvestedActivity, otherwise it throws ClassCastException.
                if (listener != null) {
                    FreeTicket ticket = this.ticket;
                    RalleVexHarvestedActivity activity = (RalleVexHarvestedActivity) listener;
                    // The confirm action receives this lambda's ticket, so the ticket validated is
                    // the one bound at construction.
                    ItemAction confirmAction = new ItemAction(activity, 23, ticket);
                    ClickHandler cancelAction = new ClickHandler(activity, 20);
                    String title = activity.getString(R.string.ticket_validation);
                    String message = activity.getString(R.string.ticket_validation_info);
                    String positive = activity.getString(R.string.ticket_validate);
                    String negative = activity.getString(R.string.cancel);
                    // Title, message and button labels all come from the activity's string
                    // resources.
                    BasedActivity.showYesNoDialog(activity, confirmAction, cancelAction, title, message,
                            positive, negative, false, 64);
                }
                return;
            }
            default: {
                // Uses the row view's context, so this path works even when the holder has no
                // listener.
                String tittle = this.holder.itemView.getContext().getString(R.string.ticket_type_tittle);
                Context context = this.holder.itemView.getContext();
                StringBuilder sb = new StringBuilder();
                DescriptionsMap descriptionsMap = this.ticket.getDescriptionsMap();
                String str;
                if (descriptionsMap != null) {
                    str = descriptionsMap.getContractType();
                } else {
                    str = null;
                }
                // StringBuilder appends a null String as the text "null". For example, contract
                // "Monthly" and attributes "Zone A" give "Monthly \nZone A", while a ticket
                // without a descriptions map gives "null \nnull".
                StringBuilder sb2 = sb.append(str).append(" \n");
                DescriptionsMap descriptionsMap2 = this.ticket.getDescriptionsMap();
                if (descriptionsMap2 != null) {
                    str = descriptionsMap2.getAttributes();
                } else {
                    str = null;
                }
                Dialog dialog = new InfoDialog(context, tittle, sb2.append(str).toString(), null, null, false, 24);
                // Not cancelable, so the back key does not dismiss the dialog.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
    }
}
