/*
 * Handles clicks on the amount-based parking extension screen, choosing the action by the mode
 * fixed at construction. Modes 0 and 1 simply finish the activity. Mode 2 proceeds only when
 * NetworkChecker reports the device online; it then blocks the UI behind the progress bar and asks
 * the view model to fetch the amount. Any other mode dismisses a showing error dialog and calls
 * confirmExtension, but only once the view model holds a parking record.
 */
package app.parking;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import network.NetworkChecker;
import views.ViewIds;

import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;

public final class ExtendAmountClickListener implements View.OnClickListener {
	public final int mode;
	public final ExtendParkingForAmountActivity activity;

	public ExtendAmountClickListener(ExtendParkingForAmountActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int currentMode = this.mode;
		if (currentMode == 0) {
			ExtendParkingForAmountActivity amountActivity = this.activity;
			int defaultCode = ExtendParkingForAmountActivity.defaultCode2;
			amountActivity.finish();
		} else if (currentMode == 1) {
			ExtendParkingForAmountActivity amountActivity = this.activity;
			int defaultCode = ExtendParkingForAmountActivity.defaultCode2;
			amountActivity.finish();
		} else if (currentMode != 2) {
			ExtendParkingForAmountActivity amountActivity = this.activity;
			int defaultCode = ExtendParkingForAmountActivity.defaultCode2;
			if (amountActivity.getViewModel().parking != null) {
				Dialog dialog = amountActivity.errorDialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				amountActivity.confirmExtension();
			}
		} else {
			ExtendParkingForAmountActivity amountActivity = this.activity;
			int defaultCode = ExtendParkingForAmountActivity.defaultCode2;
			// When offline the click does nothing: the UI is not blocked and no request is made.
			if (NetworkChecker.isOnline(amountActivity, false, false, 6)) {
				RelativeLayout progressbar = (RelativeLayout) amountActivity.findCachedView(ViewIds.progressbar);
				amountActivity.blockUI(progressbar);
				amountActivity.getViewModel().fetchAmountOnTime(amountActivity);
			}
		}
	}
}
