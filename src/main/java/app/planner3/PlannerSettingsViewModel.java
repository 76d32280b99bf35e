/*
 * Holds the planner settings screen state: the trip-planner operators queried from the local
 * database, caches for operators, lines, stops and routes, and the connection type saved earlier.
 * The constructor does all the loading setup. It builds the operator query, sets operatorsFlow
 * from it, and restores the connection type from preferences, falling back to 1 when none was
 * saved. Factory hands screens an instance through the activity's ViewModelProvider.
 */
package app.planner3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.planner.repository.PlannerOrganizerStore;

import app.storage.AuthorizeApplicationDao2;
import app.storage.OperatorDao2;
import app.storage.OperatorQuery;

import java.util.ArrayList;
import java.util.Map;

import androidx.room.RoomSQLiteQuery;
import app.ui.actions.j0_2;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.planner.PlannerTransportType;
import pl.bralenor.mka.imka.enum_.PlannerConnectionType;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class PlannerSettingsViewModel extends ViewModel {

    public final PlannerOrganizerStore repository;

    public final ImkaApi httpServices;

    public final c0_2 operatorsLiveData;

    public j0_2 operatorsFlow;

    public ArrayList<OperatorsItem> operatorList;
    public ArrayList operatorCache;
    public ArrayList lineCache;
    public ArrayList<PlannerTransportType> stopCache;
    public ArrayList<String> routeCache;

    public Boolean hasOperators;

    public int selectedIndex;

    public boolean loaded;

    public ArrayList operatorIds;
    public Map operatorNames;
    public PlannerConnectionType connectionType;
    public PlannerConnectionType storedConnectionType;

    public Integer currentSelection;

    /** The logos of the operators offered in the planner, by operator id, for their rows. */
    public Map operatorMap;

    /** Tells the screen that the transport types changed. */
    public final c0_2 transportTypesLiveData = new c0_2();

    /** Gives the screen its view model through the graph's factory, as the other screens get theirs. */
    public static final class Factory {
        public final BasedActivity activity;

        public Factory(BasedActivity activity) {
            this.activity = activity;
        }

        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // ViewModelProvider returns the instance the activity already holds for that class and
            // creates one through the activity's factory only on first request, so screens of one
            // activity share it.
            return new ViewModelProvider(activity, activity.viewModelFactory).get(modelClass);
        }
    }

    public PlannerSettingsViewModel(
            PlannerOrganizerStore repository,
            ImkaApi httpServices) {
        this.repository = repository;
        this.httpServices = httpServices;
        // Live list of the operators available in the trip planner
        OperatorDao2 operatorDao = (OperatorDao2) repository.organizatorDao;
        // The query has one bind slot; binding 1 keeps only rows whose availableInTripPlanner
        // equals 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from  operator where operator.availableInTripPlanner =?", 1);
        query.bindLong(1, 1);
        // Tied to the operator table name, with rows read by OperatorQuery over the query built
        // above.
        operatorsFlow = operatorDao.database.e.b(new String[]{"operator"}, new OperatorQuery(operatorDao, query, 0));
        operatorsLiveData = new c0_2();
        ((AuthorizeApplicationDao2)repository.authorizeApplicationDao).getApplication(0);
        // Reads the int that saveConnectionType in PlannerPreferencesViewModel writes under the
        // same key; 1 is used until something is saved.
        connectionType = PlannerConnectionType.Companion.fromInt(
                repository.preferences.getInt("PlannerConnectionType", 1));
        // The lists start empty, while operatorIds, operatorNames, operatorMap and hasOperators
        // are left null here.
        operatorList = new ArrayList();
        operatorCache = new ArrayList();
        lineCache = new ArrayList();
        stopCache = new ArrayList();
    }
}
