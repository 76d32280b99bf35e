/*
 * Dispatches the callbacks of PurchaseHistoryActivity by label: closing the screen, supplying its
 * view model and switching the purchase list filter. Each filter label looks up its tab TextView
 * through the activity's view cache and checks it. It then passes the activity, a filter integer,
 * that view and the activity again to the static applyFilter. The view model comes from the
 * activity's factory, so that factory must be ready when label 0 is invoked.
 */
package app.billing.ui;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import proto.PreconditionsUtil;

import kotlin.Unit;

import purchaseviewmodel.PurchaseHistoryViewModel;

import res.ViewIds;

/**
 * One class serves several callbacks for PurchaseHistoryActivity, chosen by label. Label 0 returns
 * a view model. Every other label acts on the activity and returns Unit.INSTANCE.
 */
public final class PurchaseHistoryTabHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chosen at construction. Labels 2 to 4 map to fixed filter values, and every label above 4
     * falls into the purchase_parkings branch.
     */
    public final int label;
    public final pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity activity;

    public PurchaseHistoryTabHandler(pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity purchaseHistoryActivity, int i) {
        super(0);
        this.label = i;
        this.activity = purchaseHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.label;
        pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity purchaseHistoryActivity = this.activity;
        switch (i) {
            case 0:
                // A new ViewModelProvider is built on each call with the activity's view model
                // factory.
                return (PurchaseHistoryViewModel) new ViewModelProvider(purchaseHistoryActivity, purchaseHistoryActivity.getViewModelFactory()).get(PurchaseHistoryViewModel.class);
            case 1:
                // Finishing returns Unit like the filter branches; only label 0 yields a value.
                purchaseHistoryActivity.finish();
                break;
            case 2:
                TextView textView2 = (TextView) purchaseHistoryActivity.findViewCached(ViewIds.all_purchase);
                PreconditionsUtil.checkNotNullWithSuffix(textView2, "all_purchase");
                // The mapping runs as follows: label 2 passes -1, label 3 passes 0, label 4 passes
                // 1 and the default passes 2, each with the TextView it looked up.
                pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity.applyFilter(purchaseHistoryActivity, -1, textView2, purchaseHistoryActivity);
                break;
            case 3:
                TextView textView3 = (TextView) purchaseHistoryActivity.findViewCached(ViewIds.purchase_tickets);
                PreconditionsUtil.checkNotNullWithSuffix(textView3, "purchase_tickets");
                pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity.applyFilter(purchaseHistoryActivity, 0, textView3, purchaseHistoryActivity);
                break;
            case 4:
                TextView textView4 = (TextView) purchaseHistoryActivity.findViewCached(ViewIds.purchase_wallets);
                PreconditionsUtil.checkNotNullWithSuffix(textView4, "purchase_wallets");
                pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity.applyFilter(purchaseHistoryActivity, 1, textView4, purchaseHistoryActivity);
                break;
            default:
                TextView textView5 = (TextView) purchaseHistoryActivity.findViewCached(ViewIds.purchase_parkings);
                PreconditionsUtil.checkNotNullWithSuffix(textView5, "purchase_parkings");
                pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity.applyFilter(purchaseHistoryActivity, 2, textView5, purchaseHistoryActivity);
                break;
        }
        return Unit.INSTANCE;
    }
}
