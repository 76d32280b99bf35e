/*
 * Handles clicks for PayAndSaveActivity by closing the activity's permissionDialog, and the
 * variant fixed at construction decides whether the whole screen is finished as well.
 */
package payment.ui;

import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final PayAndSaveActivity activity;
   // 0 dismisses the dialog and closes the screen, any other value only dismisses the dialog
   public final int variant;

   public DismissDialogClickListener(PayAndSaveActivity activity, int variant) {
      super();
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      switch (this.variant) {
         case 0: {
            PayAndSaveActivity activity = this.activity;
            int code = PayAndSaveActivity.defaultCode;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            Dialog permissionDialog = activity.permissionDialog;
            // permissionDialog may be null when no dialog was created, so dismiss is guarded;
            // finish below runs either way.
            if (permissionDialog != null) {
               permissionDialog.dismiss();
            }

            activity.finish();
            break;
         } default: {
            // The activity is read through the BasedActivity type, so this branch needs only the
            // permissionDialog field visible on that type.
            BasedActivity activity = this.activity;
            int code = PayAndSaveActivity.defaultCode;
            PreconditionsUtil.checkNotNullParam(activity, "this$0");
            Dialog permissionDialog = activity.permissionDialog;
            if (permissionDialog != null) {
               permissionDialog.dismiss();
            }
         }
      }
   }
}
