// The part of PopupPositionListener.java for the vehicle number wizard's scan button (its default
// case), unchanged, with the imports only it uses; it moves back when VehicleNumberWizardActivity
// comes in.

// ---- imports ----
import app.parking.DialogClickListener;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;

// ---- onGlobalLayout, after case 0 ----
			default: {
				int[] iArr2 = new int[2];
				((CardView) ((VehicleNumberWizardActivity) this.activity).getCachedView(ViewIds.btn_scan)).getLocationOnScreen(iArr2);
				int i3 = this.offset;
				int i4 = iArr2[1] - i3;
				VehicleNumberWizardActivity wizardActivity = (VehicleNumberWizardActivity) this.activity;
				PreconditionsUtil.checkNotNullParam(wizardActivity, "context");
				// This adds 55 units scaled by the display metrics. At a scale of 2.0 that is 110
				// px, so an anchor at y=500 with offset 80 gives 420 + 110 = 530.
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
				// The width is 40% of the display width, so 1080 px gives 432 px.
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
				Dialog dialog8 = ((VehicleNumberWizardActivity) this.activity).numberSource;
				if (dialog8 != null) {
					dialog8.show();
				}
				((CardView) ((VehicleNumberWizardActivity) this.activity).getCachedView(ViewIds.btn_scan)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
				break;
			}
