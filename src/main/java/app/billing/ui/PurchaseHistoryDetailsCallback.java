/*
 * Handles the results of two asynchronous loads for PurchaseHistoryDetailsActivity and updates
 * that activity, with one class serving both callbacks by its label. Both paths first unblock the
 * progressbar view. A loaded PurchaseHistory is stored in the activity's view model and shown. An
 * invoice data response reads that stored purchase back to open BillingSettingsActivity, so it
 * expects purchaseHistory to have been stored already, as the purchase path does.
 */
package app.billing.ui;

import android.content.Intent;
import android.widget.RelativeLayout;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.response.billing.GetInvoiceDataResponse;
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity;

import kotlin.Unit;

import res.ViewIds;

import viewmodels.PurchaseHistoryDetailsViewModel;

public final class PurchaseHistoryDetailsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction and picks which typed invoke handles each call. Callers must pair
     * label 0 with invoice data and any other value with purchase results, or the cast in invoke
     * fails.
     */
    public final int label;
    public final pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity activity;

    public PurchaseHistoryDetailsCallback(PurchaseHistoryDetailsActivity purchaseHistoryDetailsActivity, int i) {
        super(1);
        this.label = i;
        this.activity = purchaseHistoryDetailsActivity;
    }

    // Label 0 receives the invoice data response, any other label a loaded purchase.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                return invoke((GetInvoiceDataResponse) obj);
            default:
                return invoke((PurchaseHistory) obj);
        }
    }

    private kotlin.Unit invoke(GetInvoiceDataResponse response) {
        pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity purchaseHistoryDetailsActivity = this.activity;
        purchaseHistoryDetailsActivity.unBlockUI((RelativeLayout) purchaseHistoryDetailsActivity.findCachedView(ViewIds.progressbar));
        // The launched screen gets the invoice generation flag and the purchase id as extras, and
        // its result comes back to the activity under request code 1037.
        Intent intent = new Intent(purchaseHistoryDetailsActivity, (Class<?>) BillingSettingsActivity.class);
        intent.putExtra("generate_invoice", true);
        PurchaseHistory purchaseHistory = purchaseHistoryDetailsActivity.getPurchaseViewModel().purchaseHistory;
        if (purchaseHistory != null) {
            intent.putExtra("transactionId", purchaseHistory.getId());
            purchaseHistoryDetailsActivity.startActivityForResult(intent, 1037);
            return Unit.INSTANCE;
        }
        // Either the lateinit helper or the throw after it ends the call, so nothing is launched
        // when no purchase was stored.
        PreconditionsUtil.throwLateinitError("purchaseHistory");
        throw null;
    }

    private kotlin.Unit invoke(PurchaseHistory purchaseHistory) {
        pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity purchaseHistoryDetailsActivity = this.activity;
        purchaseHistoryDetailsActivity.unBlockUI((RelativeLayout) purchaseHistoryDetailsActivity.findCachedView(ViewIds.progressbar));
        // A null result leaves the view model and the screen unchanged, and the progress bar has
        // still been released above.
        if (purchaseHistory != null) {
            PurchaseHistoryDetailsViewModel purchaseViewModel = purchaseHistoryDetailsActivity.getPurchaseViewModel();
            purchaseViewModel.getClass();
            purchaseViewModel.purchaseHistory = purchaseHistory;
            purchaseHistoryDetailsActivity.displayPurchaseDetails(purchaseHistory);
        }
        return Unit.INSTANCE;
    }
}
