/*
 * Performs the actions of the subscription details screen, chosen by kind: leaving, opening the
 * settings, asking to cancel, or building the view model. Leaving goes to MainActivity when the
 * view model marks the subscription cancelled; otherwise the screen just finishes. Opening the
 * settings passes the current subscription details and waits for a result with request code 1035.
 * Cancelling builds a question from the subscription's statute and tariff links. When the network
 * is available, it shows that question in a yes/no dialog whose buttons are
 * SubscriptionDetailsClickListener instances.
 */
package app.subscriptions;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import network.NetworkChecker;

import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;

import tn.SubscriptionViewModel;

public final class SubscriptionDetailsAction extends Lambda implements Function0 {
    // 0 goes back, 1 opens the settings, 2 asks to cancel, any other value creates the view model.
    public final int kind;
    public final SubscriptionDetailsActivity activity;

    public SubscriptionDetailsAction(SubscriptionDetailsActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 all call handleAction, which checks kind again to pick the branch; any
        // other kind builds the view model.
        switch (kind) {
            case 0:
                handleAction();
                return Unit.INSTANCE;
            case 1:
                handleAction();
                return Unit.INSTANCE;
            case 2:
                handleAction();
                return Unit.INSTANCE;
            default:
                // Gives back the SubscriptionViewModel scoped to the activity, made by the
                // activity's factory on the first request.
                return (SubscriptionViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(SubscriptionViewModel.class);
        }
    }

    public final void handleAction() {
        switch (kind) {
            case 0: {
                SubscriptionDetailsActivity activity = this.activity;
                int i = SubscriptionDetailsActivity.DEFAULT_FLAG;
                // When the subscription is cancelled, the user is sent to MainActivity with an
                // extra flag instead of just going back.
                if (activity.getSubscriptionViewModel().cancelled) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(67108864);
                    activity.startActivity(intent);
                } else {
                    activity.finish();
                }
            } return;
            case 1: {
                SubscriptionDetailsActivity activity2 = this.activity;
                int i2 = SubscriptionDetailsActivity.DEFAULT_FLAG;
                activity2.getClass();
                Intent intent2 = new Intent(activity2, SubscriptionSettingsActivity.class);
                // The subscription may be null here, and it is passed to the settings screen as it
                // is.
                intent2.putExtra("subscription_details", activity2.getSubscriptionViewModel().subscription);
                activity2.startActivityForResult(intent2, 1035);
            } return;
            // Reached for kind 2, and for any kind other than 0 and 1 when handleAction is called
            // directly.
            default: {
                SubscriptionDetailsActivity activity3 = this.activity;
                int i3 = SubscriptionDetailsActivity.DEFAULT_FLAG;
                Object[] objArr = new Object[2];
                SubscriptionDetails subscriptionDetails = activity3.getSubscriptionViewModel().subscription;
                // Null-safe reads put null into the format arguments when no subscription is
                // loaded, so the message is still built.
                objArr[0] = subscriptionDetails != null ? subscriptionDetails.getStatuteUrl() : null;
                SubscriptionDetails subscriptionDetails2 = activity3.getSubscriptionViewModel().subscription;
                objArr[1] = subscriptionDetails2 != null ? subscriptionDetails2.getTariffUrl() : null;
                String string = activity3.getString(R.string.do_you_want_cancel_subscription, objArr);
                PreconditionsUtil.checkNotNullWithSuffix(string, "getString(\n            R\u2026ails?.tariffUrl\n        )");
                // Without network the message has been built but no dialog is shown.
                if (NetworkChecker.isNetworkAvailable(activity3, false, false, 6)) {
                    // Listener kind 0 sends the cancellation, while kind 1 only closes the dialog.
                    SubscriptionDetailsClickListener positiveAction = new SubscriptionDetailsClickListener(activity3, 0);
                    SubscriptionDetailsClickListener negativeAction = new SubscriptionDetailsClickListener(activity3, 1);
                    String string2 = activity3.getString(R.string.canceling_subscription);
                    PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.canceling_subscription)");
                    // The canceling-subscription string is used as the title and the formatted
                    // question as the body.
                    BasedActivity.showYesNoDialog(activity3, positiveAction, negativeAction, string2, string, null, null, true, 48);
                }
            } return;
        }
    }

}
