/*
 * Waits for a layout pass to finish, then reads where an anchor view sits on screen and opens a
 * non-cancelable ButtonDialog near it. When kind is 0 the anchor is the star image of
 * SchedulesDetailsActivity and the dialog goes into that activity's pagerLayoutManager field. Any
 * other kind anchors on the scan card of VehicleNumberWizardActivity and stores the dialog in its
 * numberSource field. Both branches set top-end gravity, a width that is a share of the screen
 * width, wrap-content height and the dialog animation, then show the dialog. After showing it, the
 * listener unregisters itself so later layout passes do not open a second dialog.
 */
package app.schedules;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.dialog.ButtonDialog;
import app.parking.DialogClickListener;

import proto.PreconditionsUtil;

import ids.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;

public final class PopupPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Runs after layout, so getLocationOnScreen returns the anchor's real position rather than
	 * zeros from an unmeasured view.
	 */
	@Override
	public final void onGlobalLayout() {
		switch (this.kind) {
			case 0: {
				int[] iArr = new int[2];
				((ImageView) ((SchedulesDetailsActivity) this.activity).getCachedView(ViewIds.iv_star)).getLocationOnScreen(iArr);
				// Index 1 of the location array is the anchor's top y in screen pixels; for
				// example, a star at y 400 with offset 80 gives 320.
				int i = iArr[1] - this.offset;
				((SchedulesDetailsActivity) this.activity).pagerLayoutManager = new ButtonDialog((SchedulesDetailsActivity) this.activity, new SchedulesDetailsClickListener((SchedulesDetailsActivity) this.activity, 4), this.offset <= 0 ? 0 : i, 0);
				Dialog dialog = ((SchedulesDetailsActivity) this.activity).pagerLayoutManager;
				PreconditionsUtil.checkNotNull(dialog);
				Window window = dialog.getWindow();
				WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
				PreconditionsUtil.checkNotNull(attributes);
				// Gravity.TOP | Gravity.END
				attributes.gravity = 8388661;
				SchedulesDetailsActivity schedulesDetailsActivity = (SchedulesDetailsActivity) this.activity;
				PreconditionsUtil.checkNotNullParam(schedulesDetailsActivity, "activity");
				DisplayMetrics displayMetrics = new DisplayMetrics();
				schedulesDetailsActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				// The dialog takes 70% of the display width; on a 1080 px wide screen that is
				// (int) 756.0 = 756 px.
				attributes.width = (int) (displayMetrics.widthPixels * 0.7d);
				// -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the
				// dialog's content.
				attributes.height = -2;
				Dialog dialog2 = ((SchedulesDetailsActivity) this.activity).pagerLayoutManager;
				// Reads the same dialog's window attributes again, this time with null checks,
				// before setting the window animation style.
				WindowManager.LayoutParams attributes2 = (dialog2 == null || (window = dialog2.getWindow()) == null) ? null : window.getAttributes();
				if (attributes2 != null)
					attributes2.windowAnimations = R.style.DialogAnimation;

				Dialog dialog3 = ((SchedulesDetailsActivity) this.activity).pagerLayoutManager;
				if (dialog3 != null) {
					// Back presses and outside touches do not close the dialog, so closing it is
					// left to its own click listener.
					dialog3.setCancelable(false);
				}
				// The listener is removed only after the dialog has been shown, using the same
				// cached star view it was registered on.
				Dialog dialog4 = ((SchedulesDetailsActivity) this.activity).pagerLayoutManager;
				if (dialog4 != null) {
					dialog4.show();
				}
				((ImageView) ((SchedulesDetailsActivity) this.activity).getCachedView(ViewIds.iv_star)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
				break;
			}
			default: {
				// Wizard branch: the same steps, but anchored on the scan button and pushed
				// further down.
				int[] iArr2 = new int[2];
				((CardView) ((VehicleNumberWizardActivity) this.activity).findCachedView(ViewIds.btn_scan)).getLocationOnScreen(iArr2);
				int i3 = this.offset;
				int i4 = iArr2[1] - i3;
				VehicleNumberWizardActivity wizardActivity = (VehicleNumberWizardActivity) this.activity;
				PreconditionsUtil.checkNotNullParam(wizardActivity, "context");
				// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 55 dp becomes pixels at the screen
				// density; at density 3.0, a button top of 600 with offset 100 gives 500 + 165 =
				// 665.
				int i5 = i4 + ((int) TypedValue.applyDimension(1, 55.0f, wizardActivity.getResources().getDisplayMetrics()));
				((VehicleNumberWizardActivity) this.activity).numberSource = new ButtonDialog((VehicleNumberWizardActivity) this.activity, new DialogClickListener((VehicleNumberWizardActivity) this.activity, 5), this.offset <= 0 ? 0 : i5, 1);
				Dialog dialog5 = ((VehicleNumberWizardActivity) this.activity).numberSource;
				PreconditionsUtil.checkNotNull(dialog5);
				Window window2 = dialog5.getWindow();
				WindowManager.LayoutParams attributes3 = window2 != null ? window2.getAttributes() : null;
				PreconditionsUtil.checkNotNull(attributes3);
				// Gravity.TOP | Gravity.END
				attributes3.gravity = 8388661;
				VehicleNumberWizardActivity wizardActivity2 = (VehicleNumberWizardActivity) this.activity;
				PreconditionsUtil.checkNotNullParam(wizardActivity2, "activity");
				DisplayMetrics displayMetrics2 = new DisplayMetrics();
				wizardActivity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
				// A narrower dialog here: 40% of the width, so 1080 px gives 432 px.
				attributes3.width = (int) (displayMetrics2.widthPixels * 0.4d);
				attributes3.height = -2;
				Dialog dialog6 = ((VehicleNumberWizardActivity) this.activity).numberSource;
				WindowManager.LayoutParams attributes4 = (dialog6 == null || (window2 = dialog6.getWindow()) == null) ? null : window2.getAttributes();
				if (attributes4 != null)
					attributes4.windowAnimations = R.style.DialogAnimation;

				Dialog dialog7 = ((VehicleNumberWizardActivity) this.activity).numberSource;
				if (dialog7 != null) {
					dialog7.setCancelable(false);
				}
				// After showing, the listener unregisters from the scan card's tree observer.
				Dialog dialog8 = ((VehicleNumberWizardActivity) this.activity).numberSource;
				if (dialog8 != null) {
					dialog8.show();
				}
				((CardView) ((VehicleNumberWizardActivity) this.activity).findCachedView(ViewIds.btn_scan)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
				break;
			}
		}
	}

	/**
	 * Chooses the branch in onGlobalLayout: 0 for the schedule details screen, anything else for
	 * the vehicle number wizard.
	 */
	public final int kind;

	/**
	 * Cast to SchedulesDetailsActivity or VehicleNumberWizardActivity according to kind, so the
	 * two must agree or the cast fails.
	 */
	public final BasedActivity activity;

	/**
	 * Subtracted from the anchor's screen y; when it is 0 or negative, the dialog's y position
	 * becomes 0.
	 */
	public final int offset;

	public PopupPositionListener(BasedActivity activity, int offset, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.offset = offset;
	}

}
