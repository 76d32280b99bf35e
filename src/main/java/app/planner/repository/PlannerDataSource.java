/*
 * Holds the SharedPreferences and the active-journeys LocationDaos, and is built by ServiceFactory
 * mode 0 for PlannerJourneyDetailsViewModel.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import app.location.dao.LocationDaos;
import app.location.dao.LocationMaintenanceDaos;

import proto.pb_2;

public final class PlannerDataSource {

    /**
     * Kept from the third constructor argument, not from the first one.
     */
    public final LocationDaos journeysActiveDao;
    public final SharedPreferences preferences;

    public PlannerDataSource(
            final LocationMaintenanceDaos plannerActiveJourneyDao,
            final SharedPreferences sharedPreferences,
            final LocationDaos journeysActiveDao) {
        pb_2.k(plannerActiveJourneyDao, "plannerActiveJourneyDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(journeysActiveDao, "journeysActiveDao");

        this.preferences = sharedPreferences;
        this.journeysActiveDao = journeysActiveDao;
    }
}
