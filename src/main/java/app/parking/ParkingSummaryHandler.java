/*
 * Lazy actions for the parking summary screen. Kind 0 creates the summary view model tied to the
 * activity. Any other kind returns to the main screen.
 */
package app.parking;

import android.content.Intent;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import parking.ParkingSummaryViewModel;

import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;

public final class ParkingSummaryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final ParkingSummaryActivity activity;

    public ParkingSummaryHandler(ParkingSummaryActivity parkingSummaryActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = parkingSummaryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ParkingSummaryViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(ParkingSummaryViewModel.class);
            default:
                ParkingSummaryActivity parkingSummaryActivity = this.activity;
                int i = ParkingSummaryActivity.DEFAULT_RESULT;
                parkingSummaryActivity.getClass();
                Intent intent = new Intent(parkingSummaryActivity, (Class<?>) MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP: if MainActivity is already in the task, the activities
                // above it are closed instead of a second copy being stacked.
                intent.addFlags(67108864);
                parkingSummaryActivity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
