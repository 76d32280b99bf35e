package app.schedules;

import android.app.Dialog;
import runtime.CalendarHolder;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;
import android.view.View;

import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;

/**
 * The button of a dialog, kind picking the screen. Kind 1: the parked vehicle's screen told that
 * an unpaid extension was cancelled; the dialog closes and the parking (item) stays shown. Kind 0:
 * the timetable line screen's directions hint; the dialog closes and is not shown again.
 */
public final class CancelTransactionCallback implements View.OnClickListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public CancelTransactionCallback(ParkedVehicleInfoActivity activity, ParkingActiveListItem item, int kind) {
        this.target = activity;
        this.value = item;
        this.kind = kind;
    }

    public CancelTransactionCallback(SchedulesLineActivity activity, CalendarHolder dialogHolder, int kind) {
        this.target = activity;
        this.value = dialogHolder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) ((CalendarHolder) value).value;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((SchedulesLineActivity) target).getViewModel().repository.sharedPreferences.edit().putBoolean("isDisplaySchedulesDirections", true).apply();
                return;
            }
            default:
                ParkedVehicleInfoActivity activity = (ParkedVehicleInfoActivity) target;
                if (activity.errorDialog != null) {
                    activity.errorDialog.dismiss();
                }
                return;
        }
    }
}
