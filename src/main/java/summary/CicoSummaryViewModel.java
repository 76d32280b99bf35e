package summary;

import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import app.di3.AppStore;
import app.di3.CacheClearingJob;
import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import pl.bralenor.mka.imka.entity.beacon.BeaconEntity;

/**
 * View model of the trip summary (CICOSummaryActivity): holds the finished trip's beacon, which
 * the screen takes from its "beacon" extra and reads back for every field it shows. The trip the
 * summary shows is done with: its stored rows are cleared (CacheClearingJob on the background
 * dispatcher), so the next check-in of the session starts from an empty store.
 */
public final class CicoSummaryViewModel extends ViewModel {
    public final AppStore repository;
    public final ImkaApi httpServices;
    public BeaconEntity beacon;

    public CicoSummaryViewModel(AppStore repository, ImkaApi httpServices) {
        this.repository = repository;
        this.httpServices = httpServices;
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.background), null, new PostJourneyBlock(new CacheClearingJob(repository, null), null), 3);
    }
}
