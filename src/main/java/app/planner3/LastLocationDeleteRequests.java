package app.planner3;

import app.dispatch2.AppDispatchers;
import app.planner.repository.PlannerLocationRepository;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;

/**
 * Takes the last locations the search screen's rows are swiped away from and deletes each from
 * the last_location table on the background dispatcher.
 */
public final class LastLocationDeleteRequests {
    public final PlannerLocationRepository plannerRepository;

    public LastLocationDeleteRequests(PlannerLocationRepository plannerRepository) {
        this.plannerRepository = plannerRepository;
    }

    public final void send(PlannerLastLocation location) {
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.background), null, new PostJourneyBlock(continuation -> {
            plannerRepository.deleteLastLocation(location);
            return Unit.INSTANCE;
        }, null), 3);
    }
}
