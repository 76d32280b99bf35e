/*
 * Fills the injectable fields of an instance of one of 28 classes, and a constructor fixes which
 * class by an integer index. Each one- or two-argument constructor maps its argument type to one
 * index and delegates to the three-argument constructor, which stores that index and the
 * AppInjector. injectMembers switches on the index, casts the instance and takes every value from
 * that AppInjector's providers and builder methods. Most indices set an android injector and a
 * view-model factory. Indices 1 and 16 build view models directly, 25 and 27 set androidInjector
 * plus other fields, and 5 sets nothing.
 */
package app.injection2;


import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import app.storage.TicketDao;
import app.storage.PaymentMethodDao;
import app.storage.OperatorDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.AccountDao;
import app.db.CurrentProfileDao;
import cico.CICOSettingsDao;
import beacon.db.BeaconExtDao;
import android.content.SharedPreferences;
import pl.bralenor.mka.imka.service.WearListenerService;
import pl.bralenor.mka.imka.service.WorkManagerStartReceiver;
import storage.SiPeriodCycleTicketDao;
import storage.SiDao;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.WearActivity;
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;
import pl.bralenor.mka.imka.ui.TutorialActivity;
import androidx.lifecycle.ViewModelProvider;

import injector.Injector;
import java.util.Map;

import pl.bralenor.mka.imka.ui.SplashScreenActivity;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity;
import app.parking.ui.StartStopFragment;
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity;
import pl.bralenor.mka.imka.ui.spp.TariffInformationActivity;
import android.content.SharedPreferences;
import app.profile.vm.AccountViewModel;
import app.calrilor.ProfileUserAccountDaos;
import api.ImkaApi;
import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import events.EventCategoriesDao;
import app.notifications2.NotificationsFragment;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.database.DaoHolder;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.users.UsersListFragment;
import app.notifications.NotificationViewModel;
import pl.bralenor.mka.imka.service.WearListenerService;
import pl.bralenor.mka.imka.ui.TutorialActivity;
import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity;
import pl.bralenor.mka.imka.ui.WaitingPaymentsActivity;
import pl.bralenor.mka.imka.ui.WearActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity;

/**
 * Nothing is cached between calls: each injectMembers call reads the providers again and builds
 * any view model anew.
 */
public final class SwitchingInjector implements Injector {
    /**
     * Public and not final, so reassigning it changes which case the next injectMembers call runs.
     * Each value from 0 through 27 has its own case. Any other value reaches the default branch
     * and throws, so a bad value shows up only when injection is tried, not when it is set.
     */
    public int bindingIndex;
    /**
     * The AppInjector given to every constructor, held as Object and cast back at each use. Every
     * case declares a local also named target, which is why this field is always read as
     * this.target. A null stored here passes construction and throws NullPointerException in any
     * case that reads it.
     */
    public final Object target;


    /**
     * The cast at the top of each case comes before any field is set, so an instance of the wrong
     * class fails with ClassCastException and stays untouched. A null instance passes the cast:
     * case 5 then returns quietly, while the other cases do provider or builder work before the
     * first field write throws NullPointerException.
     */
    @Override public void injectMembers(Object instance) {
        // Case labels are not in numeric order; Java matches them by value, so reordering the
        // blocks changes nothing.
        switch (bindingIndex) {
            // Index 3, chosen by the OverloadMarker constructor.
            case 3: {
                // Most cases follow this pattern: buildInjector is called and its result dropped,
                // then buildInjectorCopy supplies androidInjector and mainViewModelProvider
                // supplies the factory. Cases 25 and 27 take buildInjectorCopy without calling
                // buildInjector first.
                SpeedUpTicketPurchaseActivity target = (SpeedUpTicketPurchaseActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                // The unchecked cast throws if the provider returns something other than a
                // ViewModelProvider.Factory, and androidInjector has already been assigned by
                // then.
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                // Every case ends with return, so control never falls into the next label and at
                // most one branch runs per call.
                return;
            }
            // Index 18, from the VehicleNumberWizardInjectorTag constructor; same steps as case 3.
            case 18: {
                VehicleNumberWizardActivity target = (VehicleNumberWizardActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 7, from the SubscriptionDetailsInjectorTag constructor.
            case 7: {
                SubscriptionDetailsActivity target = (SubscriptionDetailsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 9, from the SubscriptionSettingsInjectorTag constructor.
            case 9: {
                SubscriptionSettingsActivity target = (SubscriptionSettingsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 10, from the SubscriptionWizardInjectorTag constructor.
            case 10: {
                SubscriptionWizardActivity target = (SubscriptionWizardActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 6, from the StopSelectInjectorTag constructor.
            case 6: {
                StopSelectActivity target = (StopSelectActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 8, from the SubscriptionNotificationInjectorTag constructor.
            case 8: {
                SubscriptionNotificationActivity target = (SubscriptionNotificationActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 4, from the SplashScreenInjectorTag constructor.
            case 4: {
                SplashScreenActivity target = (SplashScreenActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 14, from the TransportLocationDetailsInjectorTag constructor.
            case 14: {
                TransportLocationDetailsActivity target = (TransportLocationDetailsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 22, from the WaitingForPaymentResultInjectorTag constructor.
            case 22: {
                WaitingForPaymentResultActivity target = (WaitingForPaymentResultActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 26, the highest case but one; from the WebViewInjectorTag constructor.
            case 26: {
                WebViewActivity target = (WebViewActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 15, from the TutorialInjectorTag constructor.
            case 15: {
                TutorialActivity target = (TutorialActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 24, from the WearInjectorTag constructor.
            case 24: {
                WearActivity target = (WearActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 13, from the ThirdScreenTutorialInjectorTag constructor.
            case 13: {
                ThirdScreenTutorialViewActivity target = (ThirdScreenTutorialViewActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 25, from the WearListenerInjectorTag constructor, sets ten fields straight
            // from providers and never calls buildInjector. androidInjector is the fourth
            // assignment, so a provider that throws partway leaves the earlier fields set and the
            // later ones unset.
            case 25: {
                WearListenerService target = (WearListenerService) instance;
                // The moduleTwentySix, scopedFour, moduleZero, scopedFive, moduleTwenty and
                // scopedThirteen providers used here also feed the DaoHolder built in case 1.
                target.ticketDao = (TicketDao) ((AppInjector) this.target).moduleTwentySix.get();
                target.accountDao = (AccountDao) ((AppInjector) this.target).scopedFour.get();
                target.operatorDao = (OperatorDao) ((AppInjector) this.target).moduleZero.get();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.authorizeApplicationDao = (AuthorizeApplicationDao) ((AppInjector) this.target).scopedFive.get();
                target.paymentMethodDao = (PaymentMethodDao) ((AppInjector) this.target).moduleNine.get();
                target.sharedPreferences = (SharedPreferences) ((AppInjector) this.target).moduleTwenty.get();
                target.cicoSettingsDao = (CICOSettingsDao) ((AppInjector) this.target).scopedNine.get();
                target.currentProfileDao = (CurrentProfileDao) ((AppInjector) this.target).scopedThirteen.get();
                target.beaconEntityExtDao = (BeaconExtDao) ((AppInjector) this.target).scopedSeven.get();
                return;
            }
            // Index 16, from the UsersListInjectorTag constructor.
            case 16: {
                // Sets no android injector or factory. It builds a new ProfileUserAccountDaos and
                // AccountViewModel on every call, so each injected instance gets its own view
                // model rather than one made through mainViewModelProvider.
                app.users.UsersListFragment target = (app.users.UsersListFragment) instance;
                // Argument order is fixed: the UserDao from linkedZero comes first, then the
                // AccountDao from scopedFour.
                app.calrilor.ProfileUserAccountDaos profileUserAccountDaos = new app.calrilor.ProfileUserAccountDaos(
                        (app.db.UserDao) ((AppInjector) this.target).linkedZero.get(),
                        (AccountDao) ((AppInjector) this.target).scopedFour.get());
                target.viewModel = new app.profile.vm.AccountViewModel(profileUserAccountDaos);
                return;
            }
            // Index 17, from the VehicleListInjectorTag constructor.
            case 17: {
                VehicleListActivity target = (VehicleListActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 5, from the StartStopInjectorTag constructor; this.target is never read here.
            case 5: {
                // Nothing to inject; only the type is checked.
                StartStopFragment target = (StartStopFragment) instance;
                return;
            }
            // Index 12, from the TariffInformationInjectorTag constructor.
            case 12: {
                TariffInformationActivity target = (TariffInformationActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 27, from the WorkManagerStartInjectorTag constructor and the highest valid
            // index.
            case 27: {
                // Sets only androidInjector and siAlarmDao and, like case 25, skips buildInjector.
                WorkManagerStartReceiver target = (WorkManagerStartReceiver) instance;
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.siAlarmDao = (SiDao) ((AppInjector) this.target).moduleSixteen.get();
                // Resolved for its side effects only; the value is not stored.
                SiPeriodCycleTicketDao siPeriodCycleTicketDao = (SiPeriodCycleTicketDao) ((AppInjector) this.target).moduleSeventeen.get();
                return;
            }
            // Index 0, from the constructor that takes only the AppInjector.
            case 0: {
                SourceOfCashSupplyForWalletActivity target = (SourceOfCashSupplyForWalletActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 1, from the (AppInjector, int) constructor whatever int is passed.
            case 1: {
                // Builds a new DaoHolder and NotificationViewModel on every call instead of going
                // through mainViewModelProvider.
                NotificationsFragment target = (NotificationsFragment) instance;
                // Java evaluates the 23 arguments left to right before the constructor runs. A
                // provider that throws midway therefore stops the build, and no view model is
                // assigned.
                DaoHolder daoHolder = new DaoHolder(
                        (AuthorizeApplicationDao) ((AppInjector) this.target).scopedFive.get(),
                        (AccountDao) ((AppInjector) this.target).scopedFour.get(),
                        (OperatorDao) ((AppInjector) this.target).moduleZero.get(),
                        (OrganizatorDao) ((AppInjector) this.target).moduleTwo.get(),
                        (CurrentProfileDao) ((AppInjector) this.target).scopedThirteen.get(),
                        (SharedPreferences) ((AppInjector) this.target).moduleTwenty.get(),
                        (ProfileDao) ((AppInjector) this.target).moduleThirteen.get(),
                        (ParkedVehicleDao) ((AppInjector) this.target).moduleFour.get(),
                        (TrainStopDao) ((AppInjector) this.target).moduleTwentyEight.get(),
                        (LastTrainStopDao) ((AppInjector) this.target).scopedTwentyFive.get(),
                        (TicketDao) ((AppInjector) this.target).moduleTwentySix.get(),
                        (EventCategoriesDao) ((AppInjector) this.target).scopedSixteen.get(),
                        (NotificationsQueueDao) ((AppInjector) this.target).scopedTwentyEight.get(),
                        (NotificationDao) ((AppInjector) this.target).moduleTwentyOne.get(),
                        (NotificationStatements) ((AppInjector) this.target).moduleOne.get(),
                        (ActiveParkingDao) ((AppInjector) this.target).moduleFive.get(),
                        (CityDao) ((AppInjector) this.target).scopedTen.get(),
                        (SppTariffsDao) ((AppInjector) this.target).moduleTwentyFour.get(),
                        (SppSubareasItemDao) ((AppInjector) this.target).moduleTwentyThree.get(),
                        (GlobalExclusionDaoImpl) ((AppInjector) this.target).scopedTwenty.get(),
                        (SppExclusionDao) ((AppInjector) this.target).moduleTwentyTwo.get(),
                        (PaymentTypeDao) ((AppInjector) this.target).moduleTen.get(),
                        (UpdateTicketsDao) ((AppInjector) this.target).moduleTwentyNine.get());
                // The api comes from boundZero, and each DAO above from the component's field that
                // holds it, in the order DaoHolder's constructor takes them.
                target.notificationViewModel = new NotificationViewModel(
                        daoHolder,
                        (ImkaApi) ((AppInjector) this.target).boundZero.get());
                return;
            }
            // Index 2, from the Object overload.
            case 2: {
                SpecialNotificationsActivity target = (SpecialNotificationsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 11, from the SummaryEventInjectorTag constructor.
            case 11: {
                SummaryEventActivity target = (SummaryEventActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 19, from the VideoExoPlayerInjectorTag constructor.
            case 19: {
                VideoActivityExoPlayer target = (VideoActivityExoPlayer) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 20, from the VideoInjectorTag constructor.
            case 20: {
                VideoActivity target = (VideoActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 21, from the WaitingForCardVerificationInjectorTag constructor.
            case 21: {
                WaitingForCardVerificationActivity target = (WaitingForCardVerificationActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Index 23, from the WaitingPaymentsInjectorTag constructor.
            case 23: {
                WaitingPaymentsActivity target = (WaitingPaymentsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (ViewModelProvider.Factory) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            // Every constructor overload picks an index from 0 to 27, and each of those has a
            // case. Only the three-argument constructor given another value, or a later write to
            // bindingIndex, reaches this branch.
            default:
                throw new IllegalArgumentException("no injector built yet for index " + bindingIndex);
        }
    }

    // The last parameter only tells this constructor apart from the two-argument one.
    public SwitchingInjector(AppInjector appInjector, int bindingIndex, int disambiguator) {
        // This is the only constructor that assigns fields; every other overload delegates here
        // with a fixed index and 0.
        this.bindingIndex = bindingIndex;
        // There is no null check, so a null AppInjector is accepted here and fails only inside
        // injectMembers.
        this.target = appInjector;
    }

    public SwitchingInjector(AppInjector appInjector, UsersListInjectorTag factory) {
        // Only the tag's static type picks this overload, and its value is never stored or read;
        // selects index 16.
        this(appInjector, 16, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SubscriptionNotificationInjectorTag factory) {
        // Selects index 8.
        this(appInjector, 8, 0);
    }

    public SwitchingInjector(AppInjector appInjector, TutorialInjectorTag factory) {
        // Selects index 15.
        this(appInjector, 15, 0);
    }

    public SwitchingInjector(AppInjector appInjector, TransportLocationDetailsInjectorTag factory) {
        // Selects index 14.
        this(appInjector, 14, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WaitingForPaymentResultInjectorTag factory) {
        // Selects index 22.
        this(appInjector, 22, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WebViewInjectorTag factory) {
        // Selects index 26.
        this(appInjector, 26, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WearInjectorTag factory) {
        // Selects index 24.
        this(appInjector, 24, 0);
    }

    public SwitchingInjector(AppInjector appInjector, ThirdScreenTutorialInjectorTag factory) {
        // Selects index 13.
        this(appInjector, 13, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WearListenerInjectorTag factory) {
        // Selects index 25, the DAO-filling branch.
        this(appInjector, 25, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WorkManagerStartInjectorTag factory) {
        // Selects index 27.
        this(appInjector, 27, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SplashScreenInjectorTag factory) {
        // Selects index 4.
        this(appInjector, 4, 0);
    }

    public SwitchingInjector(AppInjector appInjector, StopSelectInjectorTag factory) {
        // Selects index 6.
        this(appInjector, 6, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SubscriptionDetailsInjectorTag factory) {
        // Selects index 7.
        this(appInjector, 7, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SubscriptionSettingsInjectorTag factory) {
        // Selects index 9.
        this(appInjector, 9, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SubscriptionWizardInjectorTag factory) {
        // Selects index 10.
        this(appInjector, 10, 0);
    }

    public SwitchingInjector(AppInjector appInjector, VehicleNumberWizardInjectorTag factory) {
        // Selects index 18.
        this(appInjector, 18, 0);
    }

    public SwitchingInjector(AppInjector appInjector, OverloadMarker factory) {
        // Selects index 3.
        this(appInjector, 3, 0);
    }
    public SwitchingInjector(AppInjector appInjector) {
        // With no tag argument this selects index 0.
        this(appInjector, 0, 0);
    }

    public SwitchingInjector(AppInjector appInjector, int marker) {
        // Ignores marker, so new SwitchingInjector(app, 7) selects case 1, not case 7. A byte,
        // short, char or int argument widens to this overload. A boxed Integer matches the Object
        // overload without unboxing and selects index 2.
        this(appInjector, 1, 0);
    }

    public SwitchingInjector(AppInjector appInjector, VideoExoPlayerInjectorTag factory) {
        // Selects index 19.
        this(appInjector, 19, 0);
    }

    public SwitchingInjector(AppInjector appInjector, StartStopInjectorTag factory) {
        // Selects index 5, the case that injects nothing.
        this(appInjector, 5, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SummaryEventInjectorTag factory) {
        // Selects index 11.
        this(appInjector, 11, 0);
    }

    public SwitchingInjector(AppInjector appInjector, VideoInjectorTag factory) {
        // Selects index 20.
        this(appInjector, 20, 0);
    }

    public SwitchingInjector(AppInjector appInjector, TariffInformationInjectorTag factory) {
        // Selects index 12.
        this(appInjector, 12, 0);
    }



    public SwitchingInjector(AppInjector appInjector, VehicleListInjectorTag factory) {
        // Selects index 17.
        this(appInjector, 17, 0);
    }







    public SwitchingInjector(AppInjector appInjector, WaitingPaymentsInjectorTag factory) {
        // Selects index 23.
        this(appInjector, 23, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WaitingForCardVerificationInjectorTag factory) {
        // Selects index 21.
        this(appInjector, 21, 0);
    }

    public SwitchingInjector(AppInjector appInjector, Object factory) {
        // Picked when the argument's static type matches no more specific overload, so a tag held
        // in an Object variable lands on index 2 instead of its own index.
        this(appInjector, 2, 0);
    }
}
