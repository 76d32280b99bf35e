/*
 * Handles the two buttons of the settings screen's dialog, chosen by kind. Both close the
 * activity's permissionDialog when one is set, and kind 0 also finishes the screen.
 */
package app.subscriptions;

import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;

public final class SubscriptionSettingsClickListener implements View.OnClickListener {
    // 0 closes the dialog and the screen, any other value only closes the dialog.
    public final int kind;
    public final SubscriptionSettingsActivity activity;

    public SubscriptionSettingsClickListener(SubscriptionSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SubscriptionSettingsActivity activity = this.activity;
                int i = SubscriptionSettingsActivity.DEFAULT_FLAG;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                Dialog dialog = activity.permissionDialog;
                // The dialog field may be null; the dismissal is then skipped instead of throwing,
                // and kind 0 still finishes the screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.finish();
            } return;
            // Kind 1 and any other nonzero kind only close the dialog and leave the screen open.
            default: {
                BasedActivity activity2 = this.activity;
                int i2 = SubscriptionSettingsActivity.DEFAULT_FLAG;
                PreconditionsUtil.checkNotNullParam(activity2, "this$0");
                Dialog dialog2 = activity2.permissionDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
            return;
        }
    }

}
