package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.cico.CICOHistoryTripItem;
import pl.bralenor.mka.imka.entity.cico.CICOStopItem;

/**
 * View model of a past trip's details (CICOHistoryDetailsActivity), written from its callers: the
 * trip the screen was opened with and the stops its map draws.
 */
public final class CicoHistoryDetailsViewModel extends ViewModel {
    public CICOHistoryTripItem trip;
    public ArrayList<CICOStopItem> stops = new ArrayList<>();
}
