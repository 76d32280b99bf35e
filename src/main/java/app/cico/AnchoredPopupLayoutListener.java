/*
 * When the view tree finishes a layout pass, this listener finds the arrow icon's position on
 * screen and builds a SchedulesDirectionsDialog placed next to it. It then sizes and shows the
 * dialog and removes itself from the icon's observer. The mode decides which activity type the
 * activity is cast to and which click callback the dialog receives. The location array is filled
 * in place, and the new dialog is stored in the holder's value field; the same holder is also
 * passed to that callback.
 */
package app.cico;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import ids.ViewIds;

import runtime.CalendarHolder;

import app.ui.adapter.SwitchClickListener;
import app.dialog.SchedulesDirectionsDialog;
import app.schedules.CancelTransactionCallback;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BaseMapActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;
import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;

/**
 * A generic {@link ViewTreeObserver.OnGlobalLayoutListener} for anchored dialogs.
 *
 * @param activity The activity to retrieve resources from.
 * @param location The location where the dialog should be anchored.
 * @param dialogHolder The holder that stores the dialog.
 * @param mode 0 for a {@link CICOLineActivity}, any other value for a {@link SchedulesLineActivity}.
 */
public final class AnchoredPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Mode 0 expects a CICOLineActivity and wires a SwitchClickListener; any other value expects a
	 * SchedulesLineActivity and wires a CancelTransactionCallback. If the mode does not match the
	 * real activity type, the casts throw ClassCastException.
	 */
	public final int mode;
	public final BaseMapActivity activity;
	/**
	 * Output buffer for getLocationOnScreen: index 0 gets x and index 1 gets y, so it needs at
	 * least two slots.
	 */
	public final int[] location;
	public final CalendarHolder dialogHolder;

	public AnchoredPopupLayoutListener(BaseMapActivity activity, int[] location, CalendarHolder dialogHolder, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.location = location;
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onGlobalLayout() {
		// The position is read inside the layout callback, after the icon has been measured and
		// placed.
		if (mode == 0)
			((CICOLineActivity) activity).findViewByIdCached(ViewIds.ic_arrows).getLocationOnScreen(location);
		else
			((SchedulesLineActivity) activity).findViewByIdCached(ViewIds.ic_arrows).getLocationOnScreen(location);

		int x = location[0];
		int y = location[1];

		// The right offset is the gap from the icon's left edge to the screen's right edge, plus
		// 10 dp. For example, a width of 1080 px, x of 900 and density 3 give 1080 - 900 + 30 =
		// 210.
		int right;
		if (mode == 0)
			right = ((CICOLineActivity) activity).getResources().getDisplayMetrics().widthPixels - x + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ((CICOLineActivity) activity).getResources().getDisplayMetrics());
		else
			right = ((SchedulesLineActivity) activity).getResources().getDisplayMetrics().widthPixels - x + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ((SchedulesLineActivity) activity).getResources().getDisplayMetrics());

		// The vertical value passed to the dialog is the icon's y minus 20 dp. For example, y of
		// 400 at density 3 gives 340.
		if (mode == 0)
			dialogHolder.value = new SchedulesDirectionsDialog((CICOLineActivity) activity, new SwitchClickListener((CICOLineActivity) activity, 22, dialogHolder), y - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, ((CICOLineActivity) activity).getResources().getDisplayMetrics()), right);
		else
			dialogHolder.value = new SchedulesDirectionsDialog((SchedulesLineActivity) activity, new CancelTransactionCallback((SchedulesLineActivity) activity, dialogHolder, 0), y - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, ((SchedulesLineActivity) activity).getResources().getDisplayMetrics()), right);

		// These attributes are changed in place. END|TOP gravity pins the window to the top-end
		// corner instead of centring it.
		WindowManager.LayoutParams wmLp = ((SchedulesDirectionsDialog) dialogHolder.value).getWindow().getAttributes();

		wmLp.gravity = Gravity.END | Gravity.TOP;
		final DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The width is 60% of the display width; for example, 1080 px gives 648 px. The int cast
		// truncates any fraction.
		wmLp.width = (int) (metrics.widthPixels * 0.6);
		wmLp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		Window window = dialogHolder.value != null ? ((SchedulesDirectionsDialog) dialogHolder.value).getWindow() : null;
		WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
		// The animation style is set before show() so that it applies when the dialog first
		// appears.
		if (layoutParams != null) layoutParams.windowAnimations = R.style.DialogAnimation;
		if (dialogHolder.value != null) ((SchedulesDirectionsDialog) dialogHolder.value).setCancelable(false);
		if (dialogHolder.value != null) ((SchedulesDirectionsDialog) dialogHolder.value).show();

		// Removing the listener limits this to one run; otherwise every later layout pass would
		// build and show another dialog.
		if (mode == 0)
			((CICOLineActivity) activity).findViewByIdCached(ViewIds.ic_arrows).getViewTreeObserver().removeOnGlobalLayoutListener(this);
		else
			((SchedulesLineActivity) activity).findViewByIdCached(ViewIds.ic_arrows).getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
