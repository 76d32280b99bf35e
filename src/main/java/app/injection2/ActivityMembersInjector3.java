/*
 * Performs member injection for a fixed set of activities, fragments, a service and a worker,
 * choosing the target type by an integer kind fixed at construction. Each typed constructor
 * overload maps its key parameter's static type to one kind and delegates to the three-argument
 * constructor, so the key value itself is never read. When a(Object) runs, it casts the instance
 * to the type for that kind and writes fields from values fetched with get() from the shared
 * AppInjector component. Most activity kinds receive the same pair, an androidInjector and a
 * view-model factory, while the fragment, service and worker kinds get DAOs or newly built view
 * models instead.
 */
package app.injection2;

import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToPaymentForTicketActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity;

import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import app.dalnenex.DalneNexFragment;
import android.content.SharedPreferences;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.repository2.CoreRepository;
import app.repository2.LinesRepository;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.ChooseLineViewModel;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.LineDao;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import api.ImkaApi;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;
import pl.bralenor.mka.imka.ui.NoSetPaymentMethodForTypeActivity;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity;
import pl.bralenor.mka.imka.ui.MoveToFullVersionActivity;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;
import app.parking.ui.ParkingTimeFragment;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;
import storage.SiDao;
import storage.SiPeriodCycleTicketDao;
import pl.bralenor.mka.imka.service.MyIntentService;
import pl.bralenor.mka.imka.ui.si.MyWork;
import app.storage.OperatorDao3;
import app.parking.dao.ParkedVehicleDao;
import android.content.SharedPreferences;
import app.database.DaoHolder;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import events.EventCategoriesDao;
import app.notifications.NotificationViewModel;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;
import app.notifications2.MessagesFromOperatorsFragment;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import api.ImkaApi;
import pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;

/**
 * The only state is kind and component, so one instance can serve repeated calls, and each call
 * fetches every dependency from the component again.
 */
public final class ActivityMembersInjector3 implements zf.b_2 {
    /**
     * Selects the branch in a(Object): each of 0 through 28 names one target type, and any other
     * value, including 29 or a negative number, falls through to the
     * PlannerAddSavedLocationActivity branch. The field is public and not final, so assigning it
     * later changes the type that every later call expects.
     */
    public int kind;
    /**
     * Source of every injected value: its fields are queried with get() on each a(Object) call,
     * and the activity branches also call buildInjector and buildInjectorCopy on it.
     */
    public final AppInjector component;

    /**
     * Every other constructor delegates here; only component and kind are stored.
     */
    public ActivityMembersInjector3(AppInjector component, int kind, int actKey) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * Injects inst according to kind. The instance must be of the type that kind names: a mismatch
     * fails at the cast with ClassCastException before any field is written. A null instance
     * passes the cast but throws NullPointerException in every branch except kind 17. Example: an
     * injector built with the ParkingZoneKey overload has kind 24, fails none of the i != 0 to i
     * != 9 tests, then matches i == 24 and fills a ParkingZoneActivity.
     */
    @Override
    public final void a(Object inst) {
        int i = kind;
        // The nested tests read inside out: a value that fails i != 0 lands in the outermost else
        // at the very bottom. As a result, the branches for kinds 0 to 9 appear in reverse order
        // below the branches for kinds 10 and up.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            if (i != 9) {
                                                // Kinds 10 to 28 are tested in an else-if chain, and
                                                // a value matching none of them reaches the final
                                                // else.
                                                if (i == 10) {
                                                    // Activity pattern repeated in each BasedActivity
                                                    // branch: buildInjector() runs first, and getClass()
                                                    // then throws NullPointerException for a null
                                                    // instance before any field is set. Only after that
                                                    // are androidInjector and viewModelFactory assigned.
                                                    BasedActivity act = (NewTicketWizardActivity) inst;
                                                    this.component.buildInjector();
                                                    act.getClass();
                                                    // buildInjectorCopy() is called once per injection,
                                                    // so each activity receives what that call returns
                                                    // at that moment; nothing is cached on this object.
                                                    act.androidInjector = this.component.buildInjectorCopy();
                                                    // The cast fails with ClassCastException if
                                                    // mainViewModelProvider yields anything other than a
                                                    // ViewModelProvider.Factory.
                                                    act.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 11) {
                                                    BasedActivity act2 = (NoSetPaymentMethodForTypeActivity) inst;
                                                    this.component.buildInjector();
                                                    act2.getClass();
                                                    act2.androidInjector = this.component.buildInjectorCopy();
                                                    act2.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 12) {
                                                    // Kinds 12 and 13 are distinct types:
                                                    // NotificationActivity here and
                                                    // NotificationsActivity next, chosen by the
                                                    // NotificationKey and NotificationsKey overloads
                                                    // respectively.
                                                    BasedActivity act3 = (NotificationActivity) inst;
                                                    this.component.buildInjector();
                                                    act3.getClass();
                                                    act3.androidInjector = this.component.buildInjectorCopy();
                                                    act3.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 13) {
                                                    BasedActivity act4 = (NotificationsActivity) inst;
                                                    this.component.buildInjector();
                                                    act4.getClass();
                                                    act4.androidInjector = this.component.buildInjectorCopy();
                                                    act4.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 14) {
                                                    BasedActivity act5 = (NotificationsSettingsActivity) inst;
                                                    this.component.buildInjector();
                                                    act5.getClass();
                                                    act5.androidInjector = this.component.buildInjectorCopy();
                                                    act5.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 15) {
                                                    BasedActivity act6 = (ObtainedTicketsActivity) inst;
                                                    this.component.buildInjector();
                                                    act6.getClass();
                                                    act6.androidInjector = this.component.buildInjectorCopy();
                                                    act6.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 16) {
                                                    BasedActivity act7 = (OnBoardingActivity) inst;
                                                    this.component.buildInjector();
                                                    act7.getClass();
                                                    act7.androidInjector = this.component.buildInjectorCopy();
                                                    act7.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 17) {
                                                    // Kind 17 performs only the cast and assigns
                                                    // nothing: a wrong-typed instance still throws
                                                    // ClassCastException, while null passes without
                                                    // error.
                                                    ParkingTimeFragment fragment = (ParkingTimeFragment) inst;
                                                } else if (i == 18) {
                                                    BasedActivity act8 = (OperatorTypeSelectionActivity) inst;
                                                    this.component.buildInjector();
                                                    act8.getClass();
                                                    act8.androidInjector = this.component.buildInjectorCopy();
                                                    act8.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 19) {
                                                    BasedActivity act9 = (IxvaToListActivity) inst;
                                                    this.component.buildInjector();
                                                    act9.getClass();
                                                    act9.androidInjector = this.component.buildInjectorCopy();
                                                    act9.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 20) {
                                                    BasedActivity act10 = (IxvaToPaymentForTicketActivity) inst;
                                                    this.component.buildInjector();
                                                    act10.getClass();
                                                    act10.androidInjector = this.component.buildInjectorCopy();
                                                    act10.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 21) {
                                                    // Kinds 21 through 27 each repeat the activity
                                                    // pattern in full, with no shared helper, so a
                                                    // change to the pattern has to be made in every
                                                    // branch.
                                                    BasedActivity act11 = (ParkedVehicleInfoActivity) inst;
                                                    this.component.buildInjector();
                                                    act11.getClass();
                                                    act11.androidInjector = this.component.buildInjectorCopy();
                                                    act11.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 22) {
                                                    BasedActivity act12 = (ParkingPaymentActivity) inst;
                                                    this.component.buildInjector();
                                                    act12.getClass();
                                                    act12.androidInjector = this.component.buildInjectorCopy();
                                                    act12.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 23) {
                                                    BasedActivity act13 = (ParkingSummaryActivity) inst;
                                                    this.component.buildInjector();
                                                    act13.getClass();
                                                    act13.androidInjector = this.component.buildInjectorCopy();
                                                    act13.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 24) {
                                                    BasedActivity act14 = (ParkingZoneActivity) inst;
                                                    this.component.buildInjector();
                                                    act14.getClass();
                                                    act14.androidInjector = this.component.buildInjectorCopy();
                                                    act14.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 25) {
                                                    BasedActivity act15 = (PayAndSaveActivity) inst;
                                                    this.component.buildInjector();
                                                    act15.getClass();
                                                    act15.androidInjector = this.component.buildInjectorCopy();
                                                    act15.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 26) {
                                                    BasedActivity act16 = (PaymentMethodsActivity) inst;
                                                    this.component.buildInjector();
                                                    act16.getClass();
                                                    act16.androidInjector = this.component.buildInjectorCopy();
                                                    act16.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 27) {
                                                    BasedActivity act17 = (PaymentSettingsForOperatorsActivity) inst;
                                                    this.component.buildInjector();
                                                    act17.getClass();
                                                    act17.androidInjector = this.component.buildInjectorCopy();
                                                    act17.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                } else if (i == 28) {
                                                    // Builds two new repositories and two new view
                                                    // models on every call. Nothing is cached, so
                                                    // injecting the same fragment again replaces both
                                                    // fields with new instances.
                                                    DalneNexFragment fragment2 = (DalneNexFragment) inst;
                                                    // This local, an OrganizatorDao, has the same name
                                                    // as the component field. The following lines still
                                                    // reach the field only because they write
                                                    // this.component; without the this. prefix they
                                                    // would refer to the DAO instead.
                                                    OrganizatorDao component = (OrganizatorDao) this.component.moduleTwo.get();
                                                    ParkedVehicleDao dp1 = (ParkedVehicleDao) this.component.moduleFour.get();
                                                    AccountDao dao = (AccountDao) this.component.scopedFour.get();
                                                    AuthorizeApplicationDao dao2 = (AuthorizeApplicationDao) this.component.scopedFive.get();
                                                    ProfileDao dao3 = (ProfileDao) this.component.moduleThirteen.get();
                                                    SharedPreferences sharedPreferences = (SharedPreferences) this.component.moduleTwenty.get();
                                                    CurrentProfileDao dao4 = (CurrentProfileDao) this.component.scopedThirteen.get();
                                                    OperatorDao3 dao5 = (OperatorDao3) this.component.moduleZero.get();
                                                    TrainStopDao dao6 = (TrainStopDao) this.component.moduleTwentyEight.get();
                                                    LastTrainStopDao dao7 = (LastTrainStopDao) this.component.scopedTwentyFive.get();
                                                    UpdateTicketsDao dao8 = (UpdateTicketsDao) this.component.moduleTwentyNine.get();
                                                    // The 11 arguments are passed in a different order
                                                    // from the fetches above, so their order follows
                                                    // CoreRepository's constructor, not the order of the
                                                    // locals.
                                                    CoreRepository repository = new CoreRepository(sharedPreferences, dao, dao2, dao7, dao5, component, dao6, dao8, dao4, dao3, dp1);
                                                    // boundZero.get() is called here and again on the
                                                    // next line, so each of the two view models receives
                                                    // the result of a separate call.
                                                    fragment2.operatorTypeSelectionViewModel = new CdmWizardViewModel(repository, (ImkaApi) this.component.boundZero.get());
                                                    ImkaApi imkaApi = (ImkaApi) this.component.boundZero.get();
                                                    AccountDao accountDao = (AccountDao) this.component.scopedFour.get();
                                                    AuthorizeApplicationDao dp2 = (AuthorizeApplicationDao) this.component.scopedFive.get();
                                                    ProfileDao dp4 = (ProfileDao) this.component.moduleThirteen.get();
                                                    SharedPreferences dp5 = (SharedPreferences) this.component.moduleTwenty.get();
                                                    CurrentProfileDao dp6 = (CurrentProfileDao) this.component.scopedThirteen.get();
                                                    OrganizatorDao dp7 = (OrganizatorDao) this.component.moduleTwo.get();
                                                    ParkedVehicleDao dp8 = (ParkedVehicleDao) this.component.moduleFour.get();
                                                    OperatorDao3 dp9 = (OperatorDao3) this.component.moduleZero.get();
                                                    TrainStopDao dp10 = (TrainStopDao) this.component.moduleTwentyEight.get();
                                                    // LineDao is the only dependency not taken directly
                                                    // from a component field: it comes from calling
                                                    // lineDao() on the AppDatabase that scopedFourteen
                                                    // yields, after a cast to that type.
                                                    LineDao dp11 = ((pl.bralenor.mka.imka.db.AppDatabase) this.component.scopedFourteen.get()).lineDao();
                                                    UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.component.moduleTwentyNine.get();
                                                    // LinesRepository takes 12 arguments. Each DAO is
                                                    // fetched again from the same component fields used
                                                    // for CoreRepository, plus the LineDao above and
                                                    // LastTrainStopDao, which is fetched inline.
                                                    LinesRepository repository2 = new LinesRepository(accountDao, dp2, dp4, dp5, dp6, dp7, dp8, dp9, dp10, dp11, updateTicketsDao, (LastTrainStopDao) this.component.scopedTwentyFive.get());
                                                    fragment2.listAdapter = new ChooseLineViewModel(imkaApi, repository2);
                                                } else {
                                                    // Reached by kind 29 from the
                                                    // PlannerAddSavedLocationKey overload and by every
                                                    // kind outside 0 to 28. Any such kind therefore
                                                    // throws ClassCastException here unless the instance
                                                    // is a PlannerAddSavedLocationActivity.
                                                    BasedActivity act18 = (PlannerAddSavedLocationActivity) inst;
                                                    this.component.buildInjector();
                                                    act18.getClass();
                                                    act18.androidInjector = this.component.buildInjectorCopy();
                                                    act18.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                                }
                                            } else {
                                                // Kind 9 assigns three DAOs directly, with no
                                                // androidInjector, no view-model factory and no
                                                // getClass() check; a null instance fails at the
                                                // first field write.
                                                MyWork work = (MyWork) inst;
                                                work.siDao = (SiDao) this.component.moduleSixteen.get();
                                                work.siPeriodCycleTicketDao = (SiPeriodCycleTicketDao) this.component.moduleSeventeen.get();
                                                work.operatorDao = (OperatorDao3) this.component.moduleZero.get();
                                            }
                                        } else {
                                            // Kind 8 sets DAOs and an androidInjector but makes no
                                            // buildInjector() call and sets no view-model factory.
                                            MyIntentService service = (MyIntentService) inst;
                                            ParkedVehicleDao dao9 = (ParkedVehicleDao) this.component.moduleFour.get();
                                            service.getClass();
                                            // Here the field named siDao takes the
                                            // SiPeriodCycleTicketDao from moduleSeventeen, and
                                            // siAlarmDao takes the SiDao from moduleSixteen. In
                                            // the kind 9 branch, by contrast, siDao takes the
                                            // SiDao.
                                            service.siDao = (SiPeriodCycleTicketDao) this.component.moduleSeventeen.get();
                                            service.siAlarmDao = (SiDao) this.component.moduleSixteen.get();
                                            service.androidInjector = this.component.buildInjectorCopy();
                                        }
                                    } else {
                                        BasedActivity act19 = (MyDataActivity) inst;
                                        this.component.buildInjector();
                                        act19.getClass();
                                        act19.androidInjector = this.component.buildInjectorCopy();
                                        act19.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                    }
                                } else {
                                    BasedActivity act20 = (MoveToFullVersionActivity) inst;
                                    this.component.buildInjector();
                                    act20.getClass();
                                    act20.androidInjector = this.component.buildInjectorCopy();
                                    act20.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                                }
                            } else {
                                // Kind 5 builds a DaoHolder from 23 component values and wraps it
                                // in a NotificationViewModel, both new on every call.
                                MessagesFromOperatorsFragment fragment4 = (MessagesFromOperatorsFragment) inst;
                                // The 23 arguments are positional, so their order must match
                                // DaoHolder's constructor. That order differs from the order in
                                // which the kind 28 branch uses the same component fields.
                                DaoHolder holder2 = new DaoHolder((AuthorizeApplicationDao) this.component.scopedFive.get(), (AccountDao) this.component.scopedFour.get(), (OperatorDao3) this.component.moduleZero.get(), (OrganizatorDao) this.component.moduleTwo.get(), (CurrentProfileDao) this.component.scopedThirteen.get(), (SharedPreferences) this.component.moduleTwenty.get(), (ProfileDao) this.component.moduleThirteen.get(), (ParkedVehicleDao) this.component.moduleFour.get(), (TrainStopDao) this.component.moduleTwentyEight.get(), (LastTrainStopDao) this.component.scopedTwentyFive.get(), (TicketDao) this.component.moduleTwentySix.get(), (EventCategoriesDao) this.component.scopedSixteen.get(), (NotificationsQueueDao) this.component.scopedTwentyEight.get(), (NotificationDao) this.component.moduleTwentyOne.get(), (NotificationStatements) this.component.moduleOne.get(), (ActiveParkingDao) this.component.moduleFive.get(), (CityDao) this.component.scopedTen.get(), (SppTariffsDao) this.component.moduleTwentyFour.get(), (SppSubareasItemDao) this.component.moduleTwentyThree.get(), (GlobalExclusionDaoImpl) this.component.scopedTwenty.get(), (SppExclusionDao) this.component.moduleTwentyTwo.get(), (PaymentTypeDao) this.component.moduleTen.get(), (UpdateTicketsDao) this.component.moduleTwentyNine.get());
                                fragment4.notificationViewModel = new NotificationViewModel(holder2, (ImkaApi) this.component.boundZero.get());
                            }
                        } else {
                            BasedActivity act21 = (MainActivity) inst;
                            this.component.buildInjector();
                            act21.getClass();
                            act21.androidInjector = this.component.buildInjectorCopy();
                            act21.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                        }
                    } else {
                        // No typed overload selects kind 3, so LoyaltyProgramActivity is reached
                        // only by passing 3 to the three-argument constructor.
                        BasedActivity act22 = (LoyaltyProgramActivity) inst;
                        this.component.buildInjector();
                        act22.getClass();
                        act22.androidInjector = this.component.buildInjectorCopy();
                        act22.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                    }
                } else {
                    BasedActivity lightActivity = (LoginImkaLightActivity) inst;
                    this.component.buildInjector();
                    lightActivity.getClass();
                    lightActivity.androidInjector = this.component.buildInjectorCopy();
                    lightActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                }
            } else {
                BasedActivity act23 = (LoginImkaFullActivity) inst;
                this.component.buildInjector();
                act23.getClass();
                act23.androidInjector = this.component.buildInjectorCopy();
                act23.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
            }
        } else {
            BasedActivity act24 = (LogInByMailFillDataActivity) inst;
            this.component.buildInjector();
            act24.getClass();
            act24.androidInjector = this.component.buildInjectorCopy();
            act24.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
        }
    }

    /**
     * Selects kind 0, which the bottom else branch of a(Object) handles as
     * LogInByMailFillDataActivity.
     */
    public ActivityMembersInjector3(AppInjector component) {
        this(component, 0, 0);
    }

    /**
     * Selects kind 1 (LoginImkaFullActivity) whatever int is passed; an int literal or int
     * variable picks this overload.
     */
    public ActivityMembersInjector3(AppInjector component, int key) {
        this(component, 1, 0);
    }

    /**
     * Kind 18: OperatorTypeSelectionActivity.
     */
    public ActivityMembersInjector3(AppInjector component, OperatorTypeKey key) {
        this(component, 18, 0);
    }

    /**
     * Kind 8: MyIntentService, which receives DAOs and an androidInjector but no view-model
     * factory.
     */
    public ActivityMembersInjector3(AppInjector component, MyIntentServiceKey key) {
        this(component, 8, 0);
    }

    /**
     * Kind 9: MyWork, which receives only its three DAOs.
     */
    public ActivityMembersInjector3(AppInjector component, MyWorkKey key) {
        this(component, 9, 0);
    }

    /**
     * Kind 13: NotificationsActivity, which is separate from kind 12, NotificationActivity.
     */
    public ActivityMembersInjector3(AppInjector component, NotificationsKey key) {
        this(component, 13, 0);
    }

    /**
     * Kind 2: LoginImkaLightActivity. Overload resolution prefers the exact key types, so this
     * constructor runs only for a reference argument that none of them matches. A boxed Integer
     * also lands here rather than on the int overload, because Java tries matching without
     * unboxing first.
     */
    public ActivityMembersInjector3(AppInjector component, Object key) {
        this(component, 2, 0);
    }

    /**
     * Kind 26: PaymentMethodsActivity.
     */
    public ActivityMembersInjector3(AppInjector component, PaymentMethodsKey key) {
        this(component, 26, 0);
    }

    /**
     * Kind 28: DalneNexFragment.
     */
    public ActivityMembersInjector3(AppInjector component, DalneNexKey key) {
        // An injector built here creates new repositories and view models on every a(Object) call.
        this(component, 28, 0);
    }

    /**
     * Kind 27: PaymentSettingsForOperatorsActivity.
     */
    public ActivityMembersInjector3(AppInjector component, PaymentSettingsForOperatorsKey key) {
        this(component, 27, 0);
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
     * Kind 5: MessagesFromOperatorsFragment, whose branch builds a DaoHolder and a
     * NotificationViewModel.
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
     * Kind 10: NewTicketWizardActivity, the first test of the else-if chain.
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
     * Kind 29 has no explicit test in a(Object); it reaches PlannerAddSavedLocationActivity
     * through the final else.
     */
    public ActivityMembersInjector3(AppInjector component, PlannerAddSavedLocationKey key) {
        this(component, 29, 0);
    }

    /**
     * Kind 17: ParkingTimeFragment, whose branch only casts the instance and assigns nothing.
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
}
