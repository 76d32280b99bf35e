/*
 * State of the screen that saves a named location. It holds the location being filled in, two
 * flags for its progress, and the icon chosen from a fixed list.
 */
package app.planner3;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.planner.repository.PlannerLocationRepository;
import kotlin.collections.CollectionsKt;

import proto.PreconditionsUtil;

import java.util.List;

import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.enum_.PlannerSavedLocationIconType;

public final class PlannerSavedLocationViewModel extends PurchaseViewModel {
    public boolean isLocationSet;
    public boolean isSaving;
    public final PlannerLocationRepository plannerRepository;
    public final ImkaApi httpServices;
    public PlannerSavedLocation savedLocation;
    /**
     * -1 while no icon is chosen; otherwise an index into iconItems.
     */
    public int selectedIconIndex;
    public final List iconItems;

    public PlannerSavedLocationViewModel(ImkaApi httpServices, PlannerLocationRepository plannerRepository) {
        super(plannerRepository, httpServices);
        PreconditionsUtil.checkNotNullParameter(plannerRepository, "plannerRepository");
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        this.plannerRepository = plannerRepository;
        this.httpServices = httpServices;
        // Starts as a fresh, empty PlannerSavedLocation for the screen to fill in.
        savedLocation = new PlannerSavedLocation();
        selectedIconIndex = -1;
        // Eight icon items, one per listed PlannerSavedLocationIconType. Each is keyed by the
        // enum's ordinal and starts unselected. A list from listOf over an array has a fixed size,
        // so items cannot be added or removed.
        iconItems = CollectionsKt.listOf(new SavedLocationIconItem[]{new SavedLocationIconItem(PlannerSavedLocationIconType.HOME_ICON.ordinal(),
                false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.SCHOOL_ICON.ordinal(), false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.BAG_ICON.ordinal(), false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.PARKING_ICON.ordinal(), false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.GYM_ICON.ordinal(), false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.HEART_ICON.ordinal(), false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.COFFEE_ICON.ordinal(), false),
                new SavedLocationIconItem(PlannerSavedLocationIconType.LOCATION_ICON.ordinal(), false)});
    }
}
