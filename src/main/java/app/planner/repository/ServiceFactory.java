/*
 * Dagger factory that builds one of nine types, chosen by the integer passed as the fourth
 * constructor argument. Each get() call reads the three providers in order and casts their values
 * to the chosen class's constructor parameter types. The providers must therefore be wired in that
 * parameter order, or get() fails with a ClassCastException. Each get() call builds a new
 * instance; nothing is cached here.
 */
package app.planner.repository;

import android.content.SharedPreferences;

import api.ImkaApi;
import api.TestServices;
import api.PayWithCardApi;
import app.beacon.PayWithCardViewModel;
import app.ticketing.BaseAccountRepository;

import app.db.ProfileDao;
import app.db.UserDao;
import app.holder.ServiceRegistry;
import app.location.dao.LocationDaos;
import app.location.dao.LocationMaintenanceDaos;
import app.parking.dao.CityDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.planner3.PlannerJourneyDetailsViewModel;
import app.planner3.PlannerJourneyViewModel;
import app.planner3.PlannerPreferencesViewModel;
import app.planner3.PlannerViewModel;
import app.calrilor.ProfileAccountDaos;
import app.repository.AuthorizeVehicleHolder;
import app.repository.SppTariffHolder;
import app.storage.AccountDao;

import parking.AddVehicleViewModel;

public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Set from deploymentVersion, but it only selects the branch in get(); any value outside 0 to
     * 7 builds AddVehicleViewModel.
     */
    public final int factoryId;
    public final javax.inject.Provider dependency1;
    public final javax.inject.Provider dependency2;
    public final javax.inject.Provider dependency3;

    public ServiceFactory(
            final javax.inject.Provider dependency1,
            final javax.inject.Provider dependency2,
            final javax.inject.Provider dependency3,
            final int deploymentVersion) {
        this.factoryId = deploymentVersion;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so each provider is queried once per call, in
        // the order dependency1, dependency2, dependency3.
        switch (this.factoryId) {
            case 0:
                return new PlannerDataSource((LocationMaintenanceDaos) this.dependency1.get(), (SharedPreferences) this.dependency2.get(), (LocationDaos) this.dependency3.get());
            case 1:
                return new ProfileAccountDaos((ProfileDao) this.dependency1.get(), (UserDao) this.dependency2.get(), (AccountDao) this.dependency3.get());
            case 2:
                return new SppTariffHolder((SppSubareasItemDao) this.dependency1.get(), (SppTariffsDao) this.dependency2.get(), (CityDao) this.dependency3.get());
            case 3:
                return new PayWithCardViewModel((BaseAccountRepository) this.dependency1.get(), (ImkaApi) this.dependency2.get(), (PayWithCardApi) this.dependency3.get());
            case 4:
                // For example, factoryId 4 needs dependency1 to yield an OperatorRepository and
                // dependency2 a PlannerDataSource, which another instance of this factory with id
                // 0 can supply.
                return new PlannerJourneyDetailsViewModel((OperatorRepository) this.dependency1.get(), (PlannerDataSource) this.dependency2.get(), (ImkaApi) this.dependency3.get());
            case 5:
                return new PlannerJourneyViewModel((JourneysRepositoryBase) this.dependency1.get(), (ImkaApi) this.dependency2.get(), (ServiceRegistry) this.dependency3.get());
            case 6:
                return new PlannerPreferencesViewModel((PlannerLocationRepository) this.dependency1.get(), (ImkaApi) this.dependency2.get(), (ServiceRegistry) this.dependency3.get());
            case 7:
                return new PlannerViewModel((ImkaApi) this.dependency1.get(), (TestServices) this.dependency2.get(), (PlannerLocationRepository) this.dependency3.get());
            default:
                // Reached by every id other than 0 to 7, negative ids included.
                return new AddVehicleViewModel((ImkaApi) this.dependency1.get(), (TestServices) this.dependency2.get(), (AuthorizeVehicleHolder) this.dependency3.get());
        }
    }
}
