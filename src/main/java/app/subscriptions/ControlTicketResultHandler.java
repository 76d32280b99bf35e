/*
 * Handles one value passed back to the ticket control screen, chosen by kind: a list of wizard
 * steps or a subscription details response. A step list unblocks the screen and, when non-null,
 * opens the new ticket wizard. The wizard gets the stored wizard request, the steps, and the title
 * and level of the last step. A details response opens the subscription details screen for a
 * result with request code 1036.
 */
package app.subscriptions;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import cj.ViewIds;

import kotlin.Unit;

import pl.bralenor.mka.imka.response.ticket.GetSubscriptionDetailsResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;

public final class ControlTicketResultHandler extends Lambda implements Function1 {
    // 0 opens the new ticket wizard, any other value opens the subscription details.
    public final int kind;
    public final ControlTicketActivity activity;

    public ControlTicketResultHandler(ControlTicketActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // The argument is cast without a check, so a value of the wrong type for this kind
                // throws ClassCastException.
                List list = (List) p1;
                ControlTicketActivity activity = this.activity;
                int i = ControlTicketActivity.DEFAULT_PAGE;
                // The progress bar is unblocked before the null check, so a null list still frees
                // the UI but opens nothing.
                activity.unBlockUI((RelativeLayout) activity.findViewCached(ViewIds.progressbar));
                if (list != null) {
                    activity.getClass();
                    Intent intent = new
                            Intent(activity, NewTicketWizardActivity.class);
                    intent.putExtra("request", activity.getViewModel().wizardRequest);
                    intent.putExtra("is_single", false);
                    // This cast requires the list to be an ArrayList.
                    intent.putParcelableArrayListExtra("items", (ArrayList) list);
                    // The last step gives the current title and level. An empty list makes the
                    // index -1 and throws, while a null last element only gives null extras.
                    CDMWizzardStepResponse cDMWizzardStepResponse =
                            (CDMWizzardStepResponse) list.get(list.size() - 1);
                    intent.putExtra("current_title", cDMWizzardStepResponse !=
                            null ? cDMWizzardStepResponse.getTitle() : null);
                    CDMWizzardStepResponse cDMWizzardStepResponse2 =
                            (CDMWizzardStepResponse) list.get(list.size() - 1);
                    intent.putExtra("current_level",
                            cDMWizzardStepResponse2 != null ? cDMWizzardStepResponse2.getLevel() : null);
                    activity.startActivity(intent);
                }
            }
            return Unit.INSTANCE;
            default:
                // This branch leaves the progress bar as it is and only opens the details screen.
                GetSubscriptionDetailsResponse response =
                        (GetSubscriptionDetailsResponse) p1;
                Intent intent2 = new
                        Intent(this.activity, SubscriptionDetailsActivity.class);
                ComponentActivity activity2 = this.activity;
                intent2.putExtra("subscription_details", response.getSubscriptionDetails());
                // Request code 1036 marks this launch when its result comes back to the activity.
                activity2.startActivityForResult(intent2, 1036);
                return Unit.INSTANCE;
        }
    }

}
