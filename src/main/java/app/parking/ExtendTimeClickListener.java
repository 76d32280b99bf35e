/*
 * Routes clicks on the time-based parking extension screen by the mode given at construction.
 * Modes 0 and 3 finish the activity. Mode 1 opens a ParkingTimeSheet preset to 30 with the
 * activity as its listener. Mode 2 checks connectivity, blocks the UI behind the progress bar and
 * asks the view model for the cost. Any other mode, once a parking record is loaded, dismisses the
 * error dialog and calls refreshIfConnected.
 */
package app.parking;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import network.NetworkChecker;
import views.ViewIds;
import app.discount.sheet.ParkingTimeSheet;

import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;

public final class ExtendTimeClickListener implements View.OnClickListener {
	public final int mode;
	public final ExtendParkingOnTimeActivity activity;

	public ExtendTimeClickListener(ExtendParkingOnTimeActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int currentMode = this.mode;
		if (currentMode == 0) {
			ExtendParkingOnTimeActivity timeActivity = this.activity;
			int defaultResult = ExtendParkingOnTimeActivity.DEFAULT_RESULT;
			timeActivity.finish();
		} else if (currentMode == 1) {
			ExtendParkingOnTimeActivity timeActivity = this.activity;
			int defaultResult = ExtendParkingOnTimeActivity.DEFAULT_RESULT;
			ParkingTimeSheet parkingTimeSheet = new ParkingTimeSheet();
			parkingTimeSheet.customTimeValue = 30;
			parkingTimeSheet.listener = timeActivity;
			// The sheet is added through the activity's support fragment manager under the tag
			// "time".
			parkingTimeSheet.show(timeActivity.getSupportFragmentManager(), "time");
		} else if (currentMode == 2) {
			ExtendParkingOnTimeActivity timeActivity = this.activity;
			int defaultResult = ExtendParkingOnTimeActivity.DEFAULT_RESULT;
			// When offline nothing happens: the UI stays unblocked and no cost request is sent.
			if (NetworkChecker.isOnline(timeActivity, false, false, 6)) {
				RelativeLayout progressbar = (RelativeLayout) timeActivity.findCachedViewById(ViewIds.progressbar);
				timeActivity.blockUI(progressbar);
				timeActivity.getViewModel().fetchOnTimeCost(timeActivity);
			}
		} else if (currentMode != 3) {
			ExtendParkingOnTimeActivity timeActivity = this.activity;
			int defaultResult = ExtendParkingOnTimeActivity.DEFAULT_RESULT;
			// With no parking record loaded the click is ignored, and any error dialog stays up.
			if (timeActivity.getViewModel().parking != null) {
				Dialog dialog = timeActivity.errorDialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				timeActivity.refreshIfConnected();
			}
		} else {
			ExtendParkingOnTimeActivity timeActivity = this.activity;
			int defaultResult = ExtendParkingOnTimeActivity.DEFAULT_RESULT;
			timeActivity.finish();
		}
	}
}
