/*
 * Shows a non-cancelable info dialog about a ticket when invoked as a no-argument function. The
 * kind chosen at construction decides the dialog text. Kind 0 joins the event and operator names;
 * any other kind uses the ticket's descriptions map or, failing that, its description. Each call
 * builds and shows a new InfoDialog titled from R.string.ticket_type_tittle.
 */
package app.ticket.holder;

import android.app.Dialog;
import android.content.Context;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Ticket;

import app.dialog.InfoDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TicketInfoAction extends Lambda implements Function0 {
    public final int kind;
    public final Context context;
    public final Ticket ticket;

    /**
     * Fixes kind at 0, which produces the event and operator text.
     */
    public TicketInfoAction(Ticket ticket, Context context) {
        super(0);
        this.kind = 0;
        this.ticket = ticket;
        this.context = context;
    }

    /**
     * Any kind other than 0 produces the description text; 1 and every other value behave alike.
     */
    public TicketInfoAction(Context context, Ticket ticket, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.ticket = ticket;
    }

    /**
     * Every kind leads to showInfoDialog; Unit.INSTANCE is returned to meet the Function0
     * contract.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                showInfoDialog();
                break;
            case 1:
                showInfoDialog();
                break;
            default:
                showInfoDialog();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void showInfoDialog() {
        switch (kind) {
            case 0: {
                // Example: event "Night Show" and operator "North Line" give "Night Show\nNorth
                // Line". An operator alone gives just the operator name, and with neither the
                // dialog text is empty.
                StringBuilder sb = new StringBuilder();
                if (ticket.getEventName() != null) {
                    sb.append(ticket.getEventName());
                }
                if (ticket.getOperatorName() != null) {
                    // The line break goes in only when an event name came before it.
                    if (ticket.getEventName() != null) {
                        sb.append("\n");
                    }
                    sb.append(ticket.getOperatorName());
                }
                String string = this.context.getString(R.string.ticket_type_tittle);
                PreconditionsUtil.checkNotNullWithSuffix(string, "context.getString(R.string.ticket_type_tittle)");
                String text = sb.toString();
                PreconditionsUtil.checkNotNullWithSuffix(text, "sb.toString()");
                Context context = TicketInfoAction.this.context;
                PreconditionsUtil.checkNotNullParam(context, "context");
                Dialog infoDialog = new InfoDialog(context, string, text, null, null, false, 24);
                // setCancelable(false) stops the back key and outside touches from dismissing the
                // dialog.
                infoDialog.setCancelable(false);
                infoDialog.show();
                break;
            }
            case 1: {
                String title = this.context.getString(R.string.ticket_type_tittle);
                PreconditionsUtil.checkNotNullWithSuffix(title, "context.getString(R.string.ticket_type_tittle)");

                // With a descriptions map the text is the contract type, a space and a line break,
                // then the attributes; string concatenation writes "null" for any missing part.
                // Without a map, String.valueOf gives "null" when there is no description.
                String str = ticket.getDescriptionsMap() != null
                        ? ticket.getDescriptionsMap().getContractType()
                        + " \n"
                        + ticket.getDescriptionsMap().getAttributes() : String.valueOf(
                        ticket.getDescription());
                Context dialogContext = TicketInfoAction.this.context;
                PreconditionsUtil.checkNotNullParam(str, "info");
                PreconditionsUtil.checkNotNullParam(dialogContext, "context");
                Dialog responseDialog = new InfoDialog(dialogContext, title, str, null, null, false, 24);
                responseDialog.setCancelable(false);
                responseDialog.show();
                break;
            }
            default: {
                // Builds the same text and dialog as kind 1.
                String title = this.context.getString(R.string.ticket_type_tittle);
                PreconditionsUtil.checkNotNullWithSuffix(title, "context.getString(R.string.ticket_type_tittle)");

                String str = ticket.getDescriptionsMap() != null
                        ? ticket.getDescriptionsMap().getContractType() + " \n" + ticket.getDescriptionsMap().getAttributes() :
                        String.valueOf(ticket.getDescription());
                Context dialogContext = TicketInfoAction.this.context;
                PreconditionsUtil.checkNotNullParam(str, "info");
                PreconditionsUtil.checkNotNullParam(dialogContext, "context");
                Dialog responseDialog = new InfoDialog(dialogContext, title, str, null, null, false, 24);
                responseDialog.setCancelable(false);
                responseDialog.show();
                break;
            }
        }
    }

}
