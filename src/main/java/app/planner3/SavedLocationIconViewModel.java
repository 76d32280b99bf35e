/*
 * Supplies the icon choices for a saved planner location and holds the location being edited. The
 * constructor builds a fixed list of eight icon items, one per listed icon type, each keyed by the
 * type's ordinal and none marked selected. currentSavedLocation must be assigned before
 * getCurrentSavedLocation is called, or that call throws.
 */
package app.planner3;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;

import app.planner.repository.PlannerLocationRepository;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.UninitializedPropertyAccessException;

import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.enum_.PlannerSavedLocationIconType;

public final class SavedLocationIconViewModel extends PurchaseViewModel {

    public final PlannerLocationRepository plannerRepository;
    public boolean hasLocation;

    /**
     * Items store enum ordinals, so reordering PlannerSavedLocationIconType changes which icon
     * each stored number refers to.
     */
    public final List iconItems;

    public PlannerSavedLocation currentSavedLocation;

    public boolean editMode;

    /**
     * Kotlin lateinit-style check: a null field throws UninitializedPropertyAccessException
     * instead of returning null.
     */
    public final PlannerSavedLocation getCurrentSavedLocation() {
        PlannerSavedLocation plannerSavedLocation = currentSavedLocation;
        if (plannerSavedLocation != null) {
            return plannerSavedLocation;
        }
        throw new UninitializedPropertyAccessException(
                "lateinit property currentPlannerSavedLocation has not been initialized");
    }

    public SavedLocationIconViewModel(ImkaApi httpServices, PlannerLocationRepository plannerRepository) {
        super(plannerRepository, httpServices);
        this.plannerRepository = plannerRepository;
        // Kotlin listOf gives a read-only list, so entries cannot be added or removed through it;
        // the order here is the order the icons are offered in.
        iconItems = CollectionsKt.listOf(
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.HOME_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.SCHOOL_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.BAG_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.PARKING_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.GYM_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.HEART_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.COFFEE_ICON.ordinal(), false),
            new SavedLocationIconItem(
                PlannerSavedLocationIconType.LOCATION_ICON.ordinal(), false));
    }
}
