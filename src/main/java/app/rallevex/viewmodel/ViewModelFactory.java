/*
 * Builds one view model per get() call, picked by the caseId fixed at construction, and feeds it
 * the objects taken from the two providers. Each branch calls firstProvider.get() and then
 * secondProvider.get() exactly once and casts the results to the types its constructor needs, so a
 * provider pair wired to the wrong case fails with ClassCastException only when get() runs. Most
 * cases take a repository or DAO holder from the first provider and the ImkaApi from the second; a
 * few reverse this, and any caseId without its own branch yields a CICOSettingsViewModel.
 */
package app.rallevex.viewmodel;

import app.planner.repository.OperatorProfileRepository;
import app.planner3.JourneyTicketSelector;
import app.ticketing.SiTicketStorage;
import javax.inject.Provider;

import api.TestServices;

import api.ImkaApi;
import app.di.ApplicationDaos;
import viewmodels.PurchaseHistoryDetailsViewModel;
import app.calrilor.ProfileDependencies;
import app.profile.vm.DiscountViewModel;
import app.elvavo.login.LoginViewModel;
import app.activation.FacebookActivationViewModel;
import app.activation.FacebookViewModel;
import app.activation.TestServicesViewModel;
import app.holder.ServiceRegistry;
import app.database.DaoHolder;
import app.ixvato.viewmodel.IxvaToListViewModel;
import app.ixvato.viewmodel.IxvaToPaymentViewModel;
import app.profile.vm.UserListViewModel;
import app.calrilor.ProfileDaoBundle;
import app.notifications.NotificationViewModel;

import repository.LoginRepository;
import app.repository.main.ParkingRepository;
import app.repository.main.TicketRepository;
import app.planner.repository.PlannerLocationRepository;
import app.planner3.PlannerLastLocationViewModel;
import app.planner3.PlannerSavedLocationViewModel;
import app.planner3.PlannerLocationViewModel;
import app.planner3.PlannerSearchViewModel;
import app.planner3.PlannerSettingsViewModel;
import app.planner.repository.PlannerOrganizerStore;
import app.planner3.SavedLocationIconViewModel;
import app.planner3.VehiclePreviewViewModel;
import app.planner.repository.AccountRepository;
import app.schedule.ScheduleBaseViewModel;
import app.schedule.ScheduleDetailsViewModel;
import app.schedule.ScheduleMinutesViewModel;
import app.schedule.StopsViewModel;
import app.schedule.dao.ScheduleDao;
import app.schedule.dao.ScheduleDaoBase;
import app.schedule.dao.ScheduleFavouriteDao;
import app.di3.CicoAuthHolder;
import app.viewmodels.CICOSettingsViewModel;
import app.di.DaoContainer;

/**
 * Creates the view model selected by caseId from the two injected providers.
 */
public final class ViewModelFactory implements Provider {

    /**
     * Supplies the repository, DAO holder or store for most cases, but the ImkaApi for cases 12,
     * 15 and 16.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Supplies the ImkaApi for most cases, but the SiTicketStorage for case 12 and a
     * PlannerLocationRepository for cases 15 and 16.
     */
    public final javax.inject.Provider secondProvider;
    /**
     * The ids in use are 0 to 8, 10 to 22, 24 to 28 and 140; others, such as 9 or 23, reach the
     * default branch.
     */
    public final int caseId;

    public ViewModelFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
        this.caseId = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Nothing is cached, so every call constructs a new view model; whether the providers hand
     * back shared or fresh dependencies depends on how they were bound.
     */
    @Override
    public final Object get() {
        Object viewModel;

        switch (caseId) {
            case 22:
                viewModel = new DiscountViewModel(
                        (ProfileDependencies) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            // Case 0 needs the ParkingRepository from app.repository.main, while cases 1 to 3 need
            // a TicketRepository.
            case 0:
                viewModel = new HarvestedTicketsViewModel(
                        (ParkingRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 1:
                viewModel = new DistributionViewModel(
                        (TicketRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 2:
                viewModel = new TicketsListViewModel(
                        (TicketRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 3:
                // Fully qualified because case 12 builds a different TicketPurchaseViewModel, from
                // app.tickets, with its providers in the opposite order.
                viewModel = new app.rallevex.viewmodel.TicketPurchaseViewModel(
                        (TicketRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 4:
                viewModel = new LoginViewModel(
                        (LoginRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 5:
                viewModel = new TestServicesViewModel(
                        (TestServices) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 6:
                viewModel = new FacebookViewModel(
                        (ServiceRegistry) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 7:
                viewModel = new FacebookActivationViewModel(
                        (ServiceRegistry) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 8:
                viewModel = new NotificationViewModel(
                        (DaoHolder) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 10:
                // Cases 10 and 11 cast to types from the profile package, so the ParkingRepository
                // here is not the one case 0 expects.
                viewModel = new IxvaToListViewModel(
                        (profile.ParkingRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 11:
                viewModel = new IxvaToPaymentViewModel(
                        (profile.PaymentMethodRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 21:
                viewModel = new UserListViewModel(
                        (ProfileDaoBundle) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 12:
                // Here the first provider must supply the ImkaApi and the second the
                // SiTicketStorage.
                viewModel = new app.tickets.TicketPurchaseViewModel(
                        (ImkaApi) this.firstProvider.get(),
                        (SiTicketStorage) this.secondProvider.get());
                break;
            case 13: {
                // The repository is fetched into a local first, which keeps firstProvider.get()
                // ahead of secondProvider.get() even though the constructor takes the ImkaApi
                // first; cases 14 and 17 do the same.
                PlannerLocationRepository savedLocationRepository =
                        (PlannerLocationRepository) this.firstProvider.get();
                viewModel = new PlannerSavedLocationViewModel(
                        (ImkaApi) this.secondProvider.get(),
                        savedLocationRepository);
                break;
            }
            case 14: {
                PlannerLocationRepository locationRepository =
                        (PlannerLocationRepository) this.firstProvider.get();
                viewModel = new PlannerLocationViewModel(
                        (ImkaApi) this.secondProvider.get(),
                        locationRepository);
                break;
            }
            case 15:
                // Cases 15 and 16 instead read the ImkaApi from the first provider and the
                // PlannerLocationRepository from the second, matching their constructor order.
                viewModel = new PlannerLastLocationViewModel(
                        (ImkaApi) this.firstProvider.get(),
                        (PlannerLocationRepository) this.secondProvider.get());
                break;
            case 18:
                viewModel = new PlannerSettingsViewModel(
                        (PlannerOrganizerStore) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 16:
                viewModel = new PlannerSearchViewModel(
                        (ImkaApi) this.firstProvider.get(),
                        (PlannerLocationRepository) this.secondProvider.get());
                break;
            case 17: {
                PlannerLocationRepository iconRepository =
                        (PlannerLocationRepository) this.firstProvider.get();
                viewModel = new SavedLocationIconViewModel(
                        (ImkaApi) this.secondProvider.get(),
                        iconRepository);
                break;
            }
            case 24:
                // Case 24 and case 140 take the same input types, so the same provider pair fits
                // either id.
                viewModel = new PurchaseHistoryDetailsViewModel(
                        (ApplicationDaos) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 140:
                // The invoice data screen's view model over the same DAOs and api.
                viewModel = new viewmodels.BillingViewModel(
                        (ApplicationDaos) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 19:
                viewModel = new JourneyTicketSelector(
                        (OperatorProfileRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 20:
                viewModel = new VehiclePreviewViewModel(
                        (AccountRepository) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 25:
                // Cases 25 to 28 read schedule DAOs: 25 a ScheduleDaoBase, 26 and 28 a
                // ScheduleFavouriteDao, and 27 a ScheduleDao.
                viewModel = new ScheduleBaseViewModel(
                        (ScheduleDaoBase) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 26:
                viewModel = new ScheduleMinutesViewModel(
                        (ScheduleFavouriteDao) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 27:
                viewModel = new StopsViewModel(
                        (ScheduleDao) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 28:
                viewModel = new ScheduleDetailsViewModel(
                        (ScheduleFavouriteDao) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            default:
                // Every id without its own branch lands here, for example 9, 23 or 29, so a wrong
                // caseId still builds a CICOSettingsViewModel and fails only if the first provider
                // does not yield a CicoAuthHolder.
                viewModel = new CICOSettingsViewModel(
                        (CicoAuthHolder) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());

        }
        return viewModel;
    }
}
