/*
 * Handles results of the wizard's purchase calls, with i choosing the kind. For 0 the result is a
 * purchase attempt status: OK and PAYMENT_EXIST both start the purchase with the returned
 * transaction token. NOT_FOUND shows a notice dialog asking to try again, and any other status
 * only unblocks the UI. Any other i takes subscription details and opens
 * SubscriptionDetailsActivity for a result.
 */
package app.wizard.callbacks;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.beacon.PurchaseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.ticket.GetSubscriptionDetailsResponse;
import pl.bralenor.mka.imka.response.wizard.DataGetPurchaseAttemptStatus;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class PurchaseStatusHandler extends Lambda implements Function1 {
    public final int i;
    public final BaseWizardActivity activity;

    public PurchaseStatusHandler(BaseWizardActivity baseWizardActivity, int i) {
        super(1);
        this.i = i;
        this.activity = baseWizardActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0:
                DataGetPurchaseAttemptStatus status = (DataGetPurchaseAttemptStatus) obj;
                BaseWizardActivity baseWizardActivity = this.activity;
                // Unblocking comes first, so the progress bar is released whatever the status
                // turns out to be.
                baseWizardActivity.unBlockUI(baseWizardActivity.progressBar);
                String status2 = status.getStatus();
                // Hash codes of "OK", "NOT_FOUND" and "PAYMENT_EXIST"
                int hashCode = status2.hashCode();
                // The hash codes narrow the candidates and the equals calls confirm the exact
                // string, so a different status with the same hash code falls through and does
                // nothing.
                if (hashCode != 2524) {
                    if (hashCode != 1023286998) {
                        if (hashCode == 1498484542 && status2.equals("PAYMENT_EXIST")) {
                            startPurchase(status);
                        }
                    } else if (status2.equals("NOT_FOUND")) {
                        String message = this.activity.getString(R.string.transaction_not_started_please_try_purchase_again);
                        String backText = this.activity.getString(R.string.back);
                        String title = this.activity.getString(R.string.notice);
                        BaseWizardActivity baseWizardActivity2 = this.activity;
                        BasedActivity.showErrorDialog(baseWizardActivity2, message, null, title, backText, 100, 2);
                    }
                } else if (status2.equals("OK")) {
                    startPurchase(status);
                }
                return Unit.INSTANCE;
            default:
                GetSubscriptionDetailsResponse result = (GetSubscriptionDetailsResponse) obj;
                BaseWizardActivity baseWizardActivity3 = this.activity;
                baseWizardActivity3.unBlockUI(baseWizardActivity3.progressBar);
                Intent intent = new Intent(this.activity, SubscriptionDetailsActivity.class);
                ComponentActivity componentActivity = this.activity;
                intent.putExtra("subscription_details", result.getSubscriptionDetails());
                // The details screen reports back to the activity with request code 1036.
                componentActivity.startActivityForResult(intent, 1036);
                return Unit.INSTANCE;
        }
    }

    private void startPurchase(DataGetPurchaseAttemptStatus status) {
        BaseWizardActivity baseWizardActivity = this.activity;
        String transactionToken = status.getTransactionToken();
        PurchaseViewModel purchaseViewModel = this.activity.viewModel;
        // When the activity has no PurchaseViewModel, the purchase is started with a null
        // buyProduct.
        baseWizardActivity.startPurchase(transactionToken, false, purchaseViewModel != null ? purchaseViewModel.buyProduct : null);
    }
}
