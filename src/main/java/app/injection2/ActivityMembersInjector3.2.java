// The entries of ActivityMembersInjector3.java for targets not in the build yet, unchanged and in
// their order: the bodies of the branches of a() (each under the kind its branch tests) and the
// constructors whose marker types stand nowhere yet. Each moves back when its issue brings the target in.

// ---- imports ----
import android.content.SharedPreferences;

import app.database.DaoHolder;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.events.EventCategoriesDao;
import app.notifications.NotificationViewModel;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;
import app.notifications2.MessagesFromOperatorsFragment;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import api.ImkaApi;
import keys.LoyaltyProgramKey;
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity;
import pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;

// ---- a(), body of the branch at original line 113 ----
// ---- a(), body of the branch at original line 125 ----

// ---- a(), body of the branch at original line 131 ----
                                                    BasedActivity act3 = (NotificationActivity) inst;
                                                    this.component.buildInjector();
                                                    act3.getClass();
                                                    act3.androidInjector = this.component.buildInjectorCopy();
                                                    act3.viewModelFactory = (androidx.lifecycle.a1_2) this.component.mainViewModelProvider.get();

// ---- a(), body of the branch at original line 137 ----
                                                    BasedActivity act4 = (NotificationsActivity) inst;
                                                    this.component.buildInjector();
                                                    act4.getClass();
                                                    act4.androidInjector = this.component.buildInjectorCopy();
                                                    act4.viewModelFactory = (androidx.lifecycle.a1_2) this.component.mainViewModelProvider.get();

// ---- a(), body of the branch at original line 149 ----
                                                    BasedActivity act6 = (ObtainedTicketsActivity) inst;
                                                    this.component.buildInjector();
                                                    act6.getClass();
                                                    act6.androidInjector = this.component.buildInjectorCopy();
                                                    act6.viewModelFactory = (androidx.lifecycle.a1_2) this.component.mainViewModelProvider.get();

// ---- a(), body of the branch at original line 277 ----

// ---- a(), body of the branch at original line 325 ----
                                // Kind 5 builds a DaoHolder and a new NotificationViewModel on
                                // every injection, so the fragment's view model is not shared
                                // through viewModelFactory.
                                MessagesFromOperatorsFragment fragment4 = (MessagesFromOperatorsFragment) inst;
                                // The 23 arguments are positional and must follow the DaoHolder
                                // constructor. Their types are all distinct, so a reordering that
                                // changes types fails to compile.
                                DaoHolder holder2 = new DaoHolder((AuthorizeApplicationDao) this.component.authorizeApplicationDaoProvider.get(), (AccountDao) this.component.accountDaoProvider.get(), (OperatorDao3) this.component.operatorDaoProvider.get(), (OrganizatorDao) this.component.organizatorDaoProvider.get(), (CurrentProfileDao) this.component.currentProfileDaoProvider.get(), (SharedPreferences) this.component.sharedPreferencesProvider.get(), (ProfileDao) this.component.profileDaoProvider.get(), (ParkedVehicleDao) this.component.parkedVehicleDaoProvider.get(), (TrainStopDao) this.component.trainStopDaoProvider.get(), (LastTrainStopDao) this.component.lastTrainStopDaoProvider.get(), (TicketDao) this.component.ticketDaoProvider.get(), (EventCategoriesDao) this.component.eventCategoriesDaoProvider.get(), (NotificationsQueueDao) this.component.notificationsQueueDaoProvider.get(), (NotificationDao) this.component.notificationDaoProvider.get(), (NotificationStatements) this.component.notificationStatementsProvider.get(), (ActiveParkingDao) this.component.activeParkingDaoProvider.get(), (CityDao) this.component.cityDaoProvider.get(), (SppTariffsDao) this.component.sppTariffsDaoProvider.get(), (SppSubareasItemDao) this.component.sppSubareasItemDaoProvider.get(), (GlobalExclusionDaoImpl) this.component.globalExclusionDaoProvider.get(), (SppExclusionDao) this.component.sppExclusionDaoProvider.get(), (PaymentTypeDao) this.component.paymentTypeDaoProvider.get(), (UpdateTicketsDao) this.component.updateTicketsDaoProvider.get());
                                fragment4.notificationViewModel = new NotificationViewModel(holder2, (ImkaApi) this.component.imkaApiProvider.get());

// ---- a(), body of the branch at original line 343 ----
                        BasedActivity act22 = (LoyaltyProgramActivity) inst;
                        this.component.buildInjector();
                        act22.getClass();
                        act22.androidInjector = this.component.buildInjectorCopy();
                        act22.viewModelFactory = (androidx.lifecycle.a1_2) this.component.mainViewModelProvider.get();

// ---- constructors ----

    /**
     * Kind 3: LoyaltyProgramActivity.
     */
    public ActivityMembersInjector3(AppInjector component, LoyaltyProgramKey key) {
        this(component, 3, 0);
    }

    /**
     * Kind 15: ObtainedTicketsActivity.
     */
    public ActivityMembersInjector3(AppInjector component, ObtainedTicketsKey key) {
        this(component, 15, 0);
    }

    /**
     * Kind 20: IxvaToPaymentForTicketActivity.
     */
    public ActivityMembersInjector3(AppInjector component, IxvaToPaymentKey key) {
        this(component, 20, 0);
    }

    /**
     * Kind 5: MessagesFromOperatorsFragment.
     */
    public ActivityMembersInjector3(AppInjector component, MessagesFromOperatorsKey key) {
        this(component, 5, 0);
    }

    /**
     * Kind 14: NotificationsSettingsActivity.
     */
    public ActivityMembersInjector3(AppInjector component, NotificationsSettingsKey key) {
        this(component, 14, 0);
    }

    /**
     * Kind 21: ParkedVehicleInfoActivity.
     */
    public ActivityMembersInjector3(AppInjector component, ParkedVehicleInfoKey key) {
        this(component, 21, 0);
    }

    /**
     * Kind 19: IxvaToListActivity.
     */
    public ActivityMembersInjector3(AppInjector component, IxvaToListKey key) {
        this(component, 19, 0);
    }

    /**
     * Kind 16: OnBoardingActivity.
     */
    public ActivityMembersInjector3(AppInjector component, OnBoardingKey key) {
        this(component, 16, 0);
    }

    /**
     * Kind 10: NewTicketWizardActivity.
     */
    public ActivityMembersInjector3(AppInjector component, NewTicketWizardKey key) {
        this(component, 10, 0);
    }

    /**
     * Kind 25: PayAndSaveActivity.
     */
    public ActivityMembersInjector3(AppInjector component, PayAndSaveKey key) {
        this(component, 25, 0);
    }

    /**
     * Kind 7: MyDataActivity.
     */
    public ActivityMembersInjector3(AppInjector component, MyDataKey key) {
        this(component, 7, 0);
    }

    /**
     * Kind 22: ParkingPaymentActivity.
     */
    public ActivityMembersInjector3(AppInjector component, ParkingPaymentKey key) {
        this(component, 22, 0);
    }

    /**
     * Kind 6: MoveToFullVersionActivity.
     */
    public ActivityMembersInjector3(AppInjector component, MoveToFullVersionKey key) {
        this(component, 6, 0);
    }

    /**
     * Kind 24: ParkingZoneActivity.
     */
    public ActivityMembersInjector3(AppInjector component, ParkingZoneKey key) {
        this(component, 24, 0);
    }

    /**
     * Kind 29: PlannerAddSavedLocationActivity, the same branch the final else reaches for any
     * unmatched kind.
     */
    public ActivityMembersInjector3(AppInjector component, PlannerAddSavedLocationKey key) {
        this(component, 29, 0);
    }

    /**
     * Kind 17: ParkingTimeFragment, which receives no fields.
     */
    public ActivityMembersInjector3(AppInjector component, ParkingTimeKey key) {
        this(component, 17, 0);
    }

    /**
     * Kind 12: NotificationActivity.
     */
    public ActivityMembersInjector3(AppInjector component, NotificationKey key) {
        this(component, 12, 0);
    }

    /**
     * Kind 11: NoSetPaymentMethodForTypeActivity.
     */
    public ActivityMembersInjector3(AppInjector component, NoSetPaymentMethodKey key) {
        this(component, 11, 0);
    }

    /**
     * Kind 23: ParkingSummaryActivity.
     */
    public ActivityMembersInjector3(AppInjector component, ParkingSummaryKey key) {
        this(component, 23, 0);
    }

    /**
     * Kind 4: MainActivity.
     */
    public ActivityMembersInjector3(AppInjector component, MainActivityKey key) {
        this(component, 4, 0);
    }

