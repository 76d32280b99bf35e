/*
 * Supplies two no-argument actions for the harvested tickets screen, chosen by the mode given to
 * the constructor. Mode 0 returns the screen's HarvestedTicketsViewModel from a provider built
 * with the activity's factory. Any other mode calls openMainActivity and returns Unit.
 */
package wl;

import androidx.lifecycle.ViewModelProvider;
import app.rallevex.viewmodel.HarvestedTicketsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

public final class RalleVexHarvestedInitAction extends Lambda implements Function0 {
    public final int mode;
    public final RalleVexHarvestedActivity activity;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // Repeated calls with mode 0 get the view model already held for this activity.
                return (HarvestedTicketsViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(HarvestedTicketsViewModel.class);
            default:
                RalleVexHarvestedActivity ralleVexHarvestedActivity = this.activity;
                int defaultValue = RalleVexHarvestedActivity.DEFAULT_INT;
                ralleVexHarvestedActivity.getClass();
                ralleVexHarvestedActivity.openMainActivity();
                return Unit.INSTANCE;
        }
    }

    public RalleVexHarvestedInitAction(RalleVexHarvestedActivity ralleVexHarvestedActivity, int i) {
        // Arity 0, as Function0 requires.
        super(0);
        this.mode = i;
        this.activity = ralleVexHarvestedActivity;
    }
}
