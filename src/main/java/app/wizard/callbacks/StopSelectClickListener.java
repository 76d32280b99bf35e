/*
 * Click handler for StopSelectActivity whose $arity picks the action: 0 closes the screen, 1 opens
 * the profile list dialog with the activity's view model, and any other value empties the bus stop
 * name field.
 */
package app.wizard.callbacks;

import android.app.Activity;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity;

import views.ViewIds;

public final class StopSelectClickListener implements View.OnClickListener {
    // Selects which button of the stop selection screen this instance handles
    public final int $arity;
    public final StopSelectActivity activity;

    public StopSelectClickListener(final StopSelectActivity activity, final int $arity) {
        this.$arity = $arity;
        this.activity = activity;
    }

    private final void onClick$lambda$0(final StopSelectActivity stopSelectActivity, final View view) {
        final int defaultCode = StopSelectActivity.DEFAULT_CODE;
        PreconditionsUtil.checkNotNullParam(stopSelectActivity, "this$0");
        ((Activity) stopSelectActivity).finish();
    }

    private final void onClick$lambda$1(final StopSelectActivity stopSelectActivity, final View view) {
        final int defaultCode = StopSelectActivity.DEFAULT_CODE;
        PreconditionsUtil.checkNotNullParam(stopSelectActivity, "this$0");
        // Passes the view model, then the activity in both remaining argument positions, the same
        // call shape ShoppingWizardAction uses for this dialog.
        stopSelectActivity.showProfileListDialog(stopSelectActivity.getViewModel(), stopSelectActivity, stopSelectActivity);
    }

    private final void onClick$lambda$2(final StopSelectActivity stopSelectActivity, final View view) {
        final int defaultCode = StopSelectActivity.DEFAULT_CODE;
        // Only the text of et_bus_stop_name changes; the activity stays open.
        PreconditionsUtil.checkNotNullParam(stopSelectActivity, "this$0");
        ((TextInputEditText) stopSelectActivity.findCachedView(ViewIds.et_bus_stop_name)).setText("");
    }

    @Override
    public final void onClick(final View view) {
        // For example, $arity 2 and 9 both reach the default branch and clear the stop name.
        switch (this.$arity) {
            default: {
                this.onClick$lambda$2(this.activity, view);
                return;
            }
            case 0: {
                this.onClick$lambda$0(this.activity, view);
                return;
            }
            case 1: {
                this.onClick$lambda$1(this.activity, view);
                return;
            }
        }
    }
}
