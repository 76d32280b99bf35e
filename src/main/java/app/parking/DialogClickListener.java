/*
 * Routes clicks from dialogs and buttons across several activities through one listener class,
 * where kind chooses both how target is cast and what happens. Depending on kind, it dismisses a
 * dialog and finishes the activity, returns the chosen city, dismisses a permission dialog,
 * dismisses an error dialog, finishes a preview, or dismisses the number-source dialog and records
 * a preference. Other kinds forward the clicked view to a Function1.
 */
package app.parking;

import android.app.Dialog;
import android.view.View;

import proto.pb_2;

import pl.bralenor.mka.imka.ui.spp.BaseParkingActivity;
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;

/**
 * The runtime type of target depends on kind: 0 BaseParkingActivity, 1 ChooseCityActivity, 2
 * RechargeWalletActivity, 3 BaseWizardActivity, 4 SelectionPreviewActivity, 5
 * VehicleNumberWizardActivity, anything else Function1. A mismatch throws ClassCastException on
 * click.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Must match the runtime type of target; both are set together in the constructor and never
     * change.
     */
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseParkingActivity baseParkingActivity = (BaseParkingActivity) this.target;
                pb_2.k(baseParkingActivity, "this$0");
                // noticeDialog can be null; the null check skips dismissal, but finish() still
                // runs.
                Dialog dialog = baseParkingActivity.noticeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                baseParkingActivity.finish();
                return;
            case 1:
                ChooseCityActivity chooseCityActivity = (ChooseCityActivity) this.target;
                int cityFlag = ChooseCityActivity.DEFAULT_FLAG;
                pb_2.k(chooseCityActivity, "this$0");
                chooseCityActivity.returnSelectedCity();
                return;
            case 2:
                RechargeWalletActivity rechargeWalletActivity = (RechargeWalletActivity) this.target;
                int walletCode = RechargeWalletActivity.DEFAULT_CODE;
                pb_2.k(rechargeWalletActivity, "this$0");
                rechargeWalletActivity.dismissPermissionDialog();
                return;
            case 3:
                BaseWizardActivity baseWizardActivity = (BaseWizardActivity) this.target;
                int wizardIndex = BaseWizardActivity.DEFAULT_INDEX;
                pb_2.k(baseWizardActivity, "this$0");
                // Only the error dialog is closed; unlike kind 0, the activity stays open.
                Dialog dialog2 = baseWizardActivity.errorDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
            case 4:
                SelectionPreviewActivity selectionPreviewActivity = (SelectionPreviewActivity) this.target;
                int previewValue = SelectionPreviewActivity.defaultValue;
                pb_2.k(selectionPreviewActivity, "this$0");
                selectionPreviewActivity.finish();
                return;
            case 5:
                VehicleNumberWizardActivity vehicleNumberWizardActivity = (VehicleNumberWizardActivity) this.target;
                pb_2.k(vehicleNumberWizardActivity, "this$0");
                // numberSource is the dialog here; a null value skips dismissal, while the
                // preference below is still written.
                Dialog dialog3 = vehicleNumberWizardActivity.numberSource;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                // Sets display_scan_vehicle_number to true on every click; apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                vehicleNumberWizardActivity.getViewModel().getPreferences().sharedPreferences.edit().putBoolean("display_scan_vehicle_number", true).apply();
                return;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(view);
                return;
        }
    }

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
