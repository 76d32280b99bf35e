/*
 * Creates one of many view models on demand. It picks the class by the integer variant fixed at
 * construction and builds it from the values of two other providers. Each get() call calls get()
 * on both providers at that moment and builds a new view model; this class keeps nothing between
 * calls. The casts fix what each provider must return for a variant: most cases expect an ImkaApi
 * from dependencyC, but variants 3, 19, 21, 23 and 26 expect it from dependencyB. Any variant
 * without its own case, including 1, 29 to 49, 51 to 59 and anything above 60, builds a
 * NewTicketViewModel.
 */
package app.viewmodels;

import app.ticketing.TicketDataSource;
import app.stops.wizard.SingleTicketViewModel;
import app.payment2.DaoBundle;
import app.payment2.PaymentDatabase;
import app.recharge.RechargeWalletViewModel;
import app.recharge.SourceOfCashViewModel;
import app.account.AccountDependencies;

import api.ImkaApi;

import javax.inject.Provider;
import app.repository.AuthorizeVehicleDaoHolder;
import app.repository.AccountViewModelFactory;
import app.repository.BaseViewModelFactory;
import app.repository.ParkedVehicleViewModelFactory;
import app.repository.ParkingActiveViewModelFactory;
import app.repository.ParkingDataRepository;
import app.repository.PaymentMethodViewModelFactory;
import app.repository.ProfileViewModelFactory;
import app.repository.VehicleViewModelFactory;
import app.ticketing.AuthorizedAccountRepository;
import app.stops.wizard.SpeedUpTicketViewModel;
import app.repository2.PaymentTypesRepository;
import app.repository2.TicketsRepository;
import app.stops.wizard.ChosePaymentTypeViewModel;
import app.repository2.WalletRepository;
import app.stops.wizard.ChangePaymentMethodViewModel;
import app.stops.wizard.ChooseLineViewModel;
import app.repository2.LinesRepository;
import app.stops.wizard.OrganizatorViewModel;
import app.repository2.CoreRepository;
import app.repository2.TrainStopListRepository;
import app.repository2.DaoRepository;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.DiscountViewModel;
import app.repository.DiscountRepository;
import app.stops.wizard.SelectStopsWizardViewModel;
import app.stops.wizard.EstablishmentViewModel;
import app.stops.wizard.StopSelectNextStepViewModel;
import app.repository3.VehicleNumberRepository;
import app.repository3.TicketRepository;
import app.ticket3.SubscriptionViewModel;
import tn.SettingsViewModel;
import app.stops.wizard.NewTicketNextStepViewModel;
import app.ticket3.NewTicketViewModel;
import parking.ActiveParkingViewModel;
import parking.EditVehicleViewModel;
import parking.ExtendParkingForAmountViewModel;
import parking.ExtendParkingOnTimeViewModel;
import parking.ParkedVehicleInfoViewModel;
import parking.ParkingPaymentViewModel;
import parking.ParkingSummaryViewModel;
import parking.SppParkingViewModel;
import parking.StartParkingViewModel;
import app.account.repository.SessionRepository;
import viewmodel.TicketsViewModel;
import viewmodel.SubscriptionViewModel2;
import app.account2.AccountRepository;

public final class ViewModelProviderFactory implements Provider {
    public final int variant;
    public final javax.inject.Provider dependencyB;
    public final javax.inject.Provider dependencyC;

    @Override
    public final Object get() {
        // A provider that returns the wrong type for the chosen variant fails with a
        // ClassCastException here when a view model is requested, not when this factory is
        // constructed.
        switch (this.variant) {
            case 0:
                // Variant 0 builds this package's NotificationSettingsViewModel, whose constructor
                // runs checkNotNullParameter on both provided values.
                return new NotificationSettingsViewModel((AccountDependencies) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 2:
                return new ActiveParkingViewModel((ParkingActiveViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 3:
                // Argument order is swapped here: the API comes from dependencyB and the vehicle
                // DAO holder from dependencyC, so the providers must be wired the other way round
                // for variant 3.
                return new EditVehicleViewModel((ImkaApi) this.dependencyB.get(), (AuthorizeVehicleDaoHolder) this.dependencyC.get());
            case 4:
                return new ExtendParkingForAmountViewModel((ProfileViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 5:
                return new ExtendParkingOnTimeViewModel((AccountViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 6:
                return new ParkedVehicleInfoViewModel((VehicleViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 7:
                return new ParkingPaymentViewModel((PaymentMethodViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 8:
                return new ParkingSummaryViewModel((ParkedVehicleViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 9:
                return new SppParkingViewModel((BaseViewModelFactory) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 10:
                return new StartParkingViewModel((ParkingDataRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 11:
                return new TicketsViewModel((SessionRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 12:
                // Variants 12, 13, 14 and 50 all take a TicketRepository and an ImkaApi, so the
                // same provider pair can serve any of them; only the variant decides which class
                // is built.
                return new SettingsViewModel((TicketRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 13:
                return new SubscriptionViewModel((TicketRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 14:
                return new SubscriptionViewModel2((TicketRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 15:
                return new RechargeWalletViewModel((PaymentDatabase) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 16:
                return new SourceOfCashViewModel((DaoBundle) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 17:
                return new ChangePaymentMethodViewModel((WalletRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 18:
                return new DiscountViewModel((DiscountRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 19:
                return new ChooseLineViewModel((ImkaApi) this.dependencyB.get(), (LinesRepository) this.dependencyC.get());
            case 20:
                return new ChosePaymentTypeViewModel((PaymentTypesRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 21:
                // app.repository2.AccountRepository is written out because the imported
                // AccountRepository is app.account2's. Variants 21 and 60 therefore need providers
                // of two different repository types.
                return new EstablishmentViewModel((ImkaApi) this.dependencyB.get(), (app.repository2.AccountRepository) this.dependencyC.get());
            case 22:
                return new CdmWizardViewModel((CoreRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 23:
                return new SelectStopsWizardViewModel((ImkaApi) this.dependencyB.get(), (TrainStopListRepository) this.dependencyC.get());
            case 24:
                return new OrganizatorViewModel((TicketsRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 25:
                return new SingleTicketViewModel((TicketDataSource) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 26:
                return new SpeedUpTicketViewModel((ImkaApi) this.dependencyB.get(), (AuthorizedAccountRepository) this.dependencyC.get());
            case 27:
                return new StopSelectNextStepViewModel((DaoRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            // Case label order in a switch has no effect; 60 sits before 28 but still matches only
            // the value 60.
            case 60:
                return new periodcycle.SIPeriodCycleViewModel((app.account2.AccountRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            case 28:
                // Variant 28 and the default take the same provider types, so an unlisted variant
                // number still constructs without a cast error but yields NewTicketViewModel
                // instead.
                return new NewTicketNextStepViewModel((VehicleNumberRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            // tn.SubscriptionViewModel is written out because the imported SubscriptionViewModel
            // is app.ticket3's, which variant 13 builds.
            case 50:
                // The subscription details screen's view model, over the same ticket repository.
                return new tn.SubscriptionViewModel((TicketRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
            default:
                return new NewTicketViewModel((VehicleNumberRepository) this.dependencyB.get(), (ImkaApi) this.dependencyC.get());
        }
    }

    /**
     * provider becomes dependencyB and provider2 becomes dependencyC; all three fields are final,
     * so each factory instance serves exactly one variant.
     */
    public ViewModelProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider2, int variant) {
        this.variant = variant;
        this.dependencyB = provider;
        this.dependencyC = provider2;
    }
}
