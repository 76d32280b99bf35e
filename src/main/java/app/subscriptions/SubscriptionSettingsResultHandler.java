/*
 * Handles values passed back to the subscription settings screen, chosen by kind. An error message
 * unblocks the screen and goes to the activity's error handling. A details response is returned to
 * the calling screen as the activity result, and the screen then closes.
 */
package app.subscriptions;

import android.content.Intent;
import android.widget.RelativeLayout;

import cj.ViewIds;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.ticket.GetSubscriptionDetailsResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;

public final class SubscriptionSettingsResultHandler extends Lambda implements Function1 {
    // 0 shows an error, any other value returns the updated subscription.
    public final int kind;
    public final SubscriptionSettingsActivity activity;

    public SubscriptionSettingsResultHandler(SubscriptionSettingsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                ErrorMsg errorMsg = (ErrorMsg)
                        p1;
                SubscriptionSettingsActivity activity = this.activity;
                activity.unBlockUI((RelativeLayout) activity._$_findCachedViewById(ViewIds.progressbar));
                BasedActivity basedActivity = this.activity;
                // A null error message throws here, after the UI has already been unblocked.
                PreconditionsUtil.checkNotNullWithSuffix(errorMsg,
                        "it");
                basedActivity.handleError(errorMsg, null);
            }
            return Unit.INSTANCE;
            // This branch does not unblock the progress bar, since the screen finishes right
            // after.
            default:
                GetSubscriptionDetailsResponse response =
                        (GetSubscriptionDetailsResponse) p1;
                Intent intent = new Intent();
                // The updated details go under the key "subscription" for the calling screen to
                // read.
                intent.putExtra("subscription", response.getSubscriptionDetails());
                // The result is set before finish, because a result set after the activity
                // finishes does not reach the caller.
                this.activity.setResult(-1, intent);
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }

}
