/*
 * Carries two one-argument callbacks for the distribution screen, selected by the constructor's
 * mode. Mode 0 ignores its argument and opens the waiting-for-payment screen for a harvested
 * ticket. Other modes treat the argument as an ErrorMsg. They release the blocked UI, dismiss the
 * bottom sheet's dialog when both the sheet and its dialog exist, and forward non-zero codes to
 * handleError.
 */
package wl;

import android.app.Dialog;
import android.widget.RelativeLayout;

import app.discount.sheet.RalleVexBottomSheet;

import views.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;

public final class RalleVexResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final RalleVexActivity activity;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                this.activity.openWaitingForPayment(null, null, null, PurchaseTransactionEnum.HARVESTED_TICKET, false, true, null, null);
                return Unit.INSTANCE;
            default:
                ErrorMsg errorMsg = (ErrorMsg) obj;
                RalleVexActivity ralleVexActivity = this.activity;
                // These steps run before the code test, so they happen for a zero code as well as
                // for an error.
                ralleVexActivity.unBlockUI((RelativeLayout) ralleVexActivity.findCachedView(ViewIds.progressbar));
                RalleVexBottomSheet ralleVexBottomSheet = this.activity.ticketState;
                // Either the sheet or its dialog may be absent. Each null is skipped, so nothing
                // is dismissed in that case.
                if (ralleVexBottomSheet != null) {
                    Dialog dialog = ralleVexBottomSheet.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // A zero code means there is no error to show
                if (errorMsg.getCode() != 0) {
                    this.activity.handleError(errorMsg, null);
                }
                return Unit.INSTANCE;
        }
    }

    public RalleVexResultHandler(RalleVexActivity ralleVexActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = ralleVexActivity;
    }
}
