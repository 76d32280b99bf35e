/*
 * Specialises the journey view model so the transport filter lives in its own list, preset to
 * codes "0" to "3". buildRequest reads that list through getTransportTypes, so a default search
 * covers bus, tram, train and minibus. Its time options are the same five as the base, but the now
 * entry is also made the selected option and no currentCalendar is set. saveConnectionType both
 * sets the connection type and writes it to shared preferences, where PlannerSettingsViewModel
 * reads it back.
 */
package app.planner3;

import android.content.Context;

import api.ImkaApi;

import app.holder.ServiceRegistry;

import app.planner.repository.PlannerLocationRepository;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.enum_.PlannerConnectionType;
import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType;

public final class PlannerPreferencesViewModel extends PlannerJourneyViewModel {

    public String selectedRouteName;

    public final PlannerLocationRepository preferences;

    public ArrayList defaultTransportTypes;

    @Override
    public ArrayList getTransportTypes() {
        return defaultTransportTypes;
    }

    @Override
    public PlannerTimeOffsetType getTimeOffsetType() {
        // Returns the current offset type as set through applyTimeOffsetType or setTimeOffsetType,
        // not the default.
        return timeOffsetType;
    }

    @Override
    public PlannerTimeOption getTimeOption() {
        return selectedTimeOption;
    }

    @Override
    public ArrayList getTimeOptions() {
        return timeOptions;
    }

    /**
     * Each call appends five entries. Preselecting the offset-0 now entry means buildRequest
     * computes the current time at search time unless that option carries its own calendar.
     */
    @Override
    public void loadTimeOptions(Context context) {
        timeOptions.add(
                new PlannerTimeOption(0, context.getString(R.string.now), true, 0, null));

        String str = context.getString(
                R.string.planner_in_minutes, Integer.valueOf(10));
        timeOptions.add(new PlannerTimeOption(1, str, false, 10, null));

        String str2 = context.getString(
                R.string.planner_in_minutes, Integer.valueOf(15));
        timeOptions.add(new PlannerTimeOption(2, str2, false, 15, null));

        String str3 = context.getString(
                R.string.planner_in_minutes, Integer.valueOf(30));
        timeOptions.add(new PlannerTimeOption(3, str3, false, 30, null));

        String string = context.getString(R.string.planner_adjust);
        timeOptions.add(new PlannerTimeOption(4, string, false, 0, null));

        selectedTimeOption = (PlannerTimeOption) timeOptions.get(0);
    }


    @Override
    public void selectOptionById(int id) {
        for (PlannerTimeOption option : (ArrayList<PlannerTimeOption>) timeOptions) {
            option.setSelected(option.getId() == id);
        }
    }

    @Override
    public void setTransportTypes(ArrayList types) {
        // Replaces the list buildRequest reads; an empty list sends no transport types.
        defaultTransportTypes = types;
    }

    @Override
    public void setTimeOption(PlannerTimeOption option) {
        selectedTimeOption = option;
    }

    @Override
    public void applyTimeOffsetType(PlannerTimeOffsetType plannerTimeOffsetType)
    {
        timeOffsetType = plannerTimeOffsetType;
    }

    public void saveConnectionType(PlannerConnectionType type) {
        connectionType = type;
        // Stored as the enum's int value under the key PlannerSettingsViewModel reads. apply
        // writes asynchronously, so the field set above is what the next request uses at once.
        preferences.sharedPreferences.edit().putInt("PlannerConnectionType", type.getValue()).apply();
    }

    public PlannerPreferencesViewModel(
      PlannerLocationRepository preferences, ImkaApi httpServices, ServiceRegistry bus) {
        // One repository object serves as both the base class's journeys repository and the
        // preference store.
        super(preferences, httpServices, bus);
        this.preferences = preferences;
        defaultTransportTypes = CollectionsKt.arrayListOf("0", "1", "2", "3");
    }
}
