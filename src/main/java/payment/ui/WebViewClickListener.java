/*
 * Serves every click in the payment web screen's cancel flow with one class. The first click
 * builds two more listeners of this class and hands them to a yes/no dialog, whose answer either
 * leaves the purchase or just closes the dialog. Both answers dismiss the activity's
 * permissionDialog when it is non-null.
 */
package payment.ui;

import android.app.Dialog;
import android.view.View;

import app.dispatch2.AppDispatchers;
import app.tickets.NotifyTicketsUpdatedContinuation;
import app.tickets.WebViewViewModel;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;

/**
 * Variant 0 asks whether to cancel the purchase, 1 confirms it and 2 dismisses the dialog.
 */
public final class WebViewClickListener implements View.OnClickListener {
    public final int variant;
    public final WebViewActivity activity;

    public WebViewClickListener(WebViewActivity webViewActivity, int variant) {
        this.variant = variant;
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                WebViewActivity webViewActivity = this.activity;
                WebViewClickListener webViewClickListener = new WebViewClickListener(webViewActivity, 1);
                WebViewClickListener webViewClickListener2 = new WebViewClickListener(webViewActivity, 2);
                String string = webViewActivity.getString(R.string.end_of_transaction);
                String string2 = webViewActivity.getString(R.string.do_you_want_cancel_purchase_process);
                // The listener for variant 1 is passed alongside the yes label and variant 2
                // alongside no; the final false is handed to showYesNoDialog unchanged.
                webViewActivity.showYesNoDialog(webViewClickListener, webViewClickListener2, string, string2, webViewActivity.getString(R.string.yes), webViewActivity.getString(R.string.no), false);
                return;
            }
            case 1: {
                WebViewActivity webViewActivity = this.activity;
                Dialog dialog = webViewActivity.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                WebViewViewModel viewModel = webViewActivity.getViewModel();
                // The NotifyTicketsUpdatedContinuation block is built with the view model and
                // launched on AppDispatchers.backgroundDispatcher through PostJourneyBlock, and
                // only then does the activity finish.
                NotifyTicketsUpdatedContinuation block = new NotifyTicketsUpdatedContinuation(viewModel, null);
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.backgroundDispatcher), null, new PostJourneyBlock(block, null), 3);
                webViewActivity.finish();
                return;
            }
            // Any variant other than 0 or 1 only dismisses the dialog.
            default: {
                // permissionDialog is read through the BasedActivity type; it is the same field
                // that variant 1 reads.
                BasedActivity basedActivity = this.activity;
                Dialog dialog = basedActivity.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
