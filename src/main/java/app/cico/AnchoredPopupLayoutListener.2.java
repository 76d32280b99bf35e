// The parts of AnchoredPopupLayoutListener.java for CICOLineActivity (mode 0), unchanged, with the
// import only they use; each stood before the SchedulesLineActivity statement it chose between,
// and they move back when CICOLineActivity comes in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;

// (original lines 52-54, before the statement that followed)
		if (mode == 0)
			((CICOLineActivity) activity).findViewByIdCached(ViewIds.ic_arrows).getLocationOnScreen(location);
		else
// (original lines 63-65, before the statement that followed)
		if (mode == 0)
			right = ((CICOLineActivity) activity).getResources().getDisplayMetrics().widthPixels - x + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ((CICOLineActivity) activity).getResources().getDisplayMetrics());
		else
// (original lines 70-72, before the statement that followed)
		if (mode == 0)
			dialogHolder.value = new SchedulesDirectionsDialog((CICOLineActivity) activity, new SwitchClickListener((CICOLineActivity) activity, 22, dialogHolder), y - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, ((CICOLineActivity) activity).getResources().getDisplayMetrics()), right);
		else
// (original lines 94-96, before the statement that followed)
		if (mode == 0)
			((CICOLineActivity) activity).findViewByIdCached(ViewIds.ic_arrows).getViewTreeObserver().removeOnGlobalLayoutListener(this);
		else
