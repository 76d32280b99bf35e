/*
 * Fills in dependencies on screens and fragments. An instance is built once with an AppInjector
 * and a kind code, and each later call to a(Object) switches on that code, casts the argument to
 * one concrete type and writes fields on it from the component's providers. Most kinds cast to a
 * BasedActivity subclass and receive the same two values: an android injector from
 * buildInjectorCopy() and a view model factory from mainViewModelProvider. Kind 11 builds a
 * ProfileViewModel for a ProfileFragment, kind 10 writes nothing, and kind 29 and every unlisted
 * code build three wizard view models for a StopSelectionFragment. Except for the three-argument
 * constructor, the static type of the second constructor argument, not its value, chooses the
 * kind.
 */
package app.injection2;

import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerVehiclePreviewActivity;

import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectStopsWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;

import pl.bralenor.mka.imka.ui.BasedActivity;
import android.content.SharedPreferences;
import api.ImkaApi;
import app.dalnenex.StopSelectionFragment;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.repository2.CoreRepository;
import app.repository2.LinesRepository;
import app.repository2.TrainStopListRepository;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.ChooseLineViewModel;
import app.stops.wizard.SelectStopsWizardViewModel;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;
import app.profile.vm.ProfileViewModel;
import app.calrilor.ProfileAccountDaos;
import app.users.ProfileFragment;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity;
import zf.b_2;
import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity;
import app.repository2.CoreRepository;
import app.repository2.LinesRepository;
import app.repository2.TrainStopListRepository;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.ChooseLineViewModel;
import app.stops.wizard.SelectStopsWizardViewModel;

/**
 * Implements b_2 through a(Object). Apart from kind, an instance keeps no state between calls, and
 * every call asks the component's providers again, so one object can fill any number of instances
 * of its single target type.
 */
public final class ActivityMembersInjector4 implements b_2 {
 /**
  * Every constructor sets this field, and every branch of a() reads its values from it, through
  * providers such as mainViewModelProvider, scopedFour and moduleThirteen. The kind field below
  * starts at 0, so a constructor that never assigns kind targets PlannerChooseLocationActivity.
  */
 public final AppInjector component;
 // selects which target type this injector fills in
 public int kind=0;

    /**
     * The only constructor that takes kind as a value. The third argument is never read. Values
     * outside 0..29 make a() take the StopSelectionFragment branch (SelectStopsWizardFragment in the generated code).
     */
    public ActivityMembersInjector4( final AppInjector component, final int kind, final int unused ) {
        // The value is stored without a check, so any int is accepted; passing 21, for example,
        // makes a() cast to SchedulesStopActivity.
        this.kind = kind;
        this.component = component;
    }

    /**
     * With only the component, kind keeps its initial 0, so a() casts to
     * PlannerChooseLocationActivity. This is the same target as the three-argument form called
     * with 0.
     */
    public ActivityMembersInjector4( final AppInjector component ) {
        this.component = component;
    }

    /**
     * Across the overloads each code from 0 to 29 is assigned exactly once, counting this
     * one-argument form as 0. Adding a target therefore needs a new code, a new overload and a
     * matching case in a().
     */
    public ActivityMembersInjector4( final AppInjector component, final ScanTextModule module ) {
        this.component = component;
        kind = 17;
    }

    /**
     * Overload resolution separates this constructor from the Object one. An int argument, or a
     * short or char that widens to int, selects this one and gives kind 1,
     * PlannerFindLocationActivity. An Integer object selects the Object overload instead, because
     * matching here would need unboxing. The int value itself is not stored.
     */
    public ActivityMembersInjector4( final AppInjector component, final int ignored ) {
        this.component = component;
        kind = 1;
    }

    /**
     * Any second argument whose static type fits no more specific overload, such as a String, an
     * Integer or a plain Object, ends up here and gives kind 2, PlannerFindLocationExActivity.
     */
    public ActivityMembersInjector4( final AppInjector component, final Object ignored ) {
        this.component = component;
        kind = 2;
    }

    public ActivityMembersInjector4( final AppInjector component, final SetPinAndMailModule setPinAndMailModule ) {
        this.component = component;
        kind = 27;
    }

    public ActivityMembersInjector4( final AppInjector component, final SetPinModule setPinModule ) {
        this.component = component;
        kind = 26;
    }

    public ActivityMembersInjector4( final AppInjector component, final SecondScreenTutorialModule secondScreenTutorialModule ) {
        this.component = component;
        kind = 22;
    }

    /**
     * Kind 10 is the branch in a() that returns at once. An injector built from
     * UserDataFragmentModule therefore leaves its instance untouched and never casts it.
     */
    public ActivityMembersInjector4( final AppInjector component, final UserDataFragmentModule userDataFragmentModule ) {
        this.component = component;
        kind = 10;
    }

    /**
     * A PaymentUtils argument selects kind 3, whose branch in a() casts to
     * PlannerJourneyDetailsActivity.
     */
    public ActivityMembersInjector4( final AppInjector component, final PaymentUtils paymentUtils ) {
        this.component = component;
        kind = 3;
    }

    public ActivityMembersInjector4( final AppInjector component, final PlannerSettingsModule plannerSettingsModule ) {
        this.component = component;
        kind = 6;
    }

    /**
     * A ReservedMarkerFour argument selects kind 7, which a() handles as
     * PlannerSummarySimpleActivity.
     */
    public ActivityMembersInjector4( final AppInjector component, final ReservedMarkerFour reservedMarkerSeven ) {
        this.component = component;
        kind = 7;
    }

    public ActivityMembersInjector4( final AppInjector component, final SelectionPreviewModule module ) {
        this.component = component;
        kind = 25;
    }

    public ActivityMembersInjector4( final AppInjector component, final PlannerSavedLocationModule module ) {
        this.component = component;
        kind = 5;
    }

    public ActivityMembersInjector4( final AppInjector component, final PlannerVehiclePreviewModule  plannerVehiclePreviewModule) {
        this.component = component;
        kind = 9;
    }

    public ActivityMembersInjector4( final AppInjector component, final PlannerResultSimpleModule plannerResultSimpleModule ) {
        this.component = component;
        kind = 4;
    }

    public ActivityMembersInjector4( final AppInjector component, final PlannerTicketsForJourneyModule plannerTicketsForJourneyModule ) {
        this.component = component;
        kind = 8;
    }

    public ActivityMembersInjector4( final AppInjector component, final SchedulesModule module ) {
        this.component = component;
        kind = 18;
    }

    /**
     * An ActivityComponentBase argument gives kind 24, which a() handles as
     * SelectStopsWizardActivity.
     */
    public ActivityMembersInjector4( final AppInjector component, final ActivityComponentBase module ) {
        this.component = component;
        kind = 24;
    }

    public ActivityMembersInjector4( final AppInjector component, final SelectParkingZoneModule selectParkingZoneModule ) {
        this.component = component;
        kind = 23;
    }

    public ActivityMembersInjector4( final AppInjector component, final ShoppingWizardModule module ) {
        this.component = component;
        kind = 28;
    }

    public ActivityMembersInjector4( final AppInjector component, final RechargeWalletModule rechargeWalletModule ) {
        this.component = component;
        kind = 15;
    }

    /**
     * A ScreenMembers argument gives kind 21, which a() handles as SchedulesStopActivity.
     */
    public ActivityMembersInjector4( final AppInjector component, final ScreenMembers module ) {
        this.component = component;
        kind = 21;
    }

    public ActivityMembersInjector4( final AppInjector component, final SchedulesDetailsModule module ) {
        this.component = component;
        kind = 19;
    }

    public ActivityMembersInjector4( final AppInjector component, final SchedulesLineModule module ) {
        this.component = component;
        kind = 20;
    }

    public ActivityMembersInjector4( final AppInjector component, final ProfileSettingsModule profileSettingsModule ) {
        this.component = component;
        kind = 12;
    }

    /**
     * Kind 11 is the one branch that builds a view model directly instead of assigning a factory.
     */
    public ActivityMembersInjector4( final AppInjector component, final ProfileFragmentModule profileFragmentModule ) {
        this.component = component;
        kind = 11;
    }

    public ActivityMembersInjector4( final AppInjector component, final SIPeriodCycleTicketModule siPeriodCycleTicketModule ) {
        this.component = component;
        kind = 16;
    }

    /**
     * Selects the StopSelectionFragment branch by its own code. The three-argument constructor
     * reaches the same branch with 29 or with any code that has no case.
     */
    public ActivityMembersInjector4( final AppInjector component, final SelectStopsWizardFragmentModule selectStopsWizardFragmentModule ) {
        this.component = component;
        kind = 29;
    }

    public ActivityMembersInjector4( final AppInjector component, final PurchaseHistoryModule module ) {
        this.component = component;
        kind = 13;
    }

    public ActivityMembersInjector4( final AppInjector component, final PurchaseHistoryDetailsModule module){
        this.component = component;
        kind = 14;
    }

    @Override
    public final void a( final Object instance ) {
        // Every case ends in return, so no case runs on into the next; only the label for 29
        // shares its body with default. If the instance is of the wrong type, ClassCastException
        // is thrown at the cast, before any field is written. A null instance passes the cast and
        // then fails with NullPointerException at the first field write, after buildInjector() has
        // already run.
        switch (kind){
            case 17: {
                // The cast checks the concrete type, but the variable is typed BasedActivity, so
                // androidInjector and viewModelFactory are the fields reachable through
                // BasedActivity. Every later activity case repeats the same three steps and
                // differs only in this cast.
                BasedActivity activity = (ScanTextActivity) instance;
                // buildInjector() runs first and its return value is dropped. The injector
                // actually stored comes from buildInjectorCopy() on the next line, so the two
                // calls keep this order.
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                // mainViewModelProvider.get() is called once per injection and its result is cast
                // to ViewModelProvider.Factory. Whether activities share one factory depends on
                // that provider.
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 16: {
                // Same steps as kind 17, applied to the SIPeriodCycleTicketModule target.
                BasedActivity activity = (SIPeriodCycleTicketActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 6: {
                BasedActivity activity = (PlannerSettingsActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 0: {
                // Reached from the one-argument constructor, or from the three-argument one with
                // 0.
                BasedActivity activity = (PlannerChooseLocationActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 1: {
                // Reached through the int overload, or the three-argument constructor with 1.
                BasedActivity activity = (PlannerFindLocationActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 8: {
                BasedActivity activity = (PlannerTicketsForJourneyActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 25: {
                BasedActivity activity = (SelectionPreviewActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 2: {
                // Reached through the Object overload when no more specific module type matches
                // the argument.
                BasedActivity activity = (PlannerFindLocationExActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 5: {
                BasedActivity activity = (PlannerSavedLocationActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 9: {
                BasedActivity activity = (PlannerVehiclePreviewActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 4: {
                BasedActivity activity = (PlannerResultSimpleActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            // No cast happens here, so any object, including null, is accepted and left unchanged.
            case 10:
                // nothing to inject
                return;
            case 11: {
                // ProfileFragment is not handled as a BasedActivity, so no android injector or
                // factory is set; only profileViewModel is written.
                ProfileFragment fragment = (ProfileFragment) instance;
                // Each call creates a new ProfileViewModel and a new ProfileAccountDaos. The
                // latter wraps, in this argument order, the ProfileDao from moduleThirteen, the
                // UserDao from linkedZero and the AccountDao from scopedFour. Calling a() twice on
                // one fragment replaces the earlier view model.
                fragment.profileViewModel = new ProfileViewModel( new ProfileAccountDaos( (app.db.ProfileDao) component.moduleThirteen.get(), (app.db.UserDao) component.linkedZero.get(), (app.storage.AccountDao) component.scopedFour.get() ) );
                return;
            }
            case 12: {
                BasedActivity activity = (ProfileSettingsActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 13: {
                BasedActivity activity = (PurchaseHistoryActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 14: {
                BasedActivity activity = (PurchaseHistoryDetailsActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 3: {
                // Kind 3 comes from the PaymentUtils constructor.
                BasedActivity activity = (PlannerJourneyDetailsActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 7: {
                // Kind 7 comes from the ReservedMarkerFour constructor.
                BasedActivity activity = (PlannerSummarySimpleActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 18: {
                BasedActivity activity = (SchedulesActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 21: {
                // Kind 21 comes from the ScreenMembers constructor.
                BasedActivity activity = (SchedulesStopActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 23: {
                BasedActivity activity = (SelectParkingZoneActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 28: {
                BasedActivity activity = (ShoppingWizardActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 15: {
                BasedActivity activity = (RechargeWalletActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 24: {
                // Kind 24 comes from the ActivityComponentBase constructor.
                BasedActivity activity = (SelectStopsWizardActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 19: {
                BasedActivity activity = (SchedulesDetailsActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 20: {
                BasedActivity activity = (SchedulesLineActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 22: {
                BasedActivity activity = (SecondScreenTutorialViewActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 26: {
                BasedActivity activity = (SetPinActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            case 27: {
                BasedActivity activity = (SetPinAndMailActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                return;
            }
            // Case 29 also acts as the default, so any unlisted kind treats instance as a
            // StopSelectionFragment.
            case 29:
            default: {
                // All three view models are built fresh on each call, each with its own new
                // repository. The providers are asked again for every argument; scopedFour.get(),
                // for example, runs three times in this branch, once per repository.
                StopSelectionFragment fragment = (StopSelectionFragment) instance;
                // TrainStopListRepository takes eleven arguments: SharedPreferences, then
                // AccountDao, AuthorizeApplicationDao, LastTrainStopDao, OperatorDao3,
                // OrganizatorDao, TrainStopDao, UpdateTicketsDao, CurrentProfileDao, ProfileDao
                // and ParkedVehicleDao. ImkaApi from boundZero goes to the view model ahead of the
                // repository.
                fragment.selectStopsWizardViewModel =
                               new SelectStopsWizardViewModel( (ImkaApi) component.boundZero.get(), new TrainStopListRepository( (SharedPreferences) component.moduleTwenty.get(),
                                                                                                                                  (AccountDao) component.scopedFour.get(), (AuthorizeApplicationDao) component.scopedFive.get(),
                                                                                                                                  (LastTrainStopDao) component.scopedTwentyFive.get(), (OperatorDao3) component.moduleZero.get(),
                                                                                                                                  (OrganizatorDao) component.moduleTwo.get(), (TrainStopDao) component.moduleTwentyEight.get(),
                                                                                                                                  (UpdateTicketsDao) component.moduleTwentyNine.get(), (CurrentProfileDao) component.scopedThirteen.get(),
                                                                                                                                  (ProfileDao) component.moduleThirteen.get(), (ParkedVehicleDao) component.moduleFour.get() ) );
                // LinesRepository needs twelve arguments: the same eleven values in its own order,
                // starting with AccountDao, plus lineDao() from the AppDatabase that
                // scopedFourteen supplies. Its ImkaApi, like above, comes first in the view model
                // constructor.
                fragment.chooseLineViewModel = new ChooseLineViewModel( (ImkaApi) component.boundZero.get(), new LinesRepository( (AccountDao) component.scopedFour.get(),
                                                         (AuthorizeApplicationDao) component.scopedFive.get(), (ProfileDao) component.moduleThirteen.get(),
                                                         (SharedPreferences) component.moduleTwenty.get(), (CurrentProfileDao) component.scopedThirteen.get(),
                                                         (OrganizatorDao) component.moduleTwo.get(), (ParkedVehicleDao) component.moduleFour.get(),
                                                         (OperatorDao3) component.moduleZero.get(), (TrainStopDao) component.moduleTwentyEight.get(),
                                                         ((pl.bralenor.mka.imka.db.AppDatabase) component.scopedFourteen.get()).lineDao(), (UpdateTicketsDao) component.moduleTwentyNine.get(),
                                                         (LastTrainStopDao) component.scopedTwentyFive.get() ) );

                // CoreRepository gets the same eleven values in the same order as
                // TrainStopListRepository. CdmWizardViewModel, however, takes the repository first
                // and ImkaApi last, the reverse of the two view models above. The result goes to
                // operatorTypeSelectionViewModel.
                fragment.operatorTypeSelectionViewModel = new CdmWizardViewModel( new CoreRepository( (SharedPreferences) component.moduleTwenty.get(),(AccountDao) component.scopedFour.get(),
                                                                                         (AuthorizeApplicationDao) component.scopedFive.get(), (LastTrainStopDao) component.scopedTwentyFive.get(),
                                                                                         (OperatorDao3) component.moduleZero.get(), (OrganizatorDao) component.moduleTwo.get(),
                                                                                         (TrainStopDao) component.moduleTwentyEight.get(), (UpdateTicketsDao) component.moduleTwentyNine.get(),
                                                                                         (CurrentProfileDao) component.scopedThirteen.get(),(ProfileDao) component.moduleThirteen.get(),
                                                                                         (ParkedVehicleDao) component.moduleFour.get() ),(ImkaApi) component.boundZero.get() );
                // The three fields are written in order: selectStopsWizardViewModel,
                // chooseLineViewModel, then operatorTypeSelectionViewModel. If a provider throws
                // partway, the fields assigned before that point stay set.
                return;
            }

        }

    }
}
