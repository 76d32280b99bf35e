/*
 * Writes dependencies from a shared AppInjector into one target object whose type is fixed when
 * the injector is built. Each constructor overload turns its parameter type into a number stored
 * in kind, and a(Object) switches on that number to cast the instance and fill its fields.
 * Activity targets receive androidInjector from buildInjectorCopy and viewModelFactory from
 * mainViewModelProvider. The BeaconService target instead receives androidInjector, an ImkaApi and
 * two DAOs. The BusRouteFragment and CicoRouteSheet targets are only cast and receive no values.
 */
package app.injection2;

import api.ImkaApi;
import beacon.db.BeaconDao;
import beacon.db.BeaconExtDao;
import markers.ActiveParkingTag;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICODetailsActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInfoActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity;
import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity;
import pl.bralenor.mka.imka.ui.cico.CICOSummaryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsTimeRangeActivity;
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.wizardSingle.BoughtTicketNextStepActivity;
import app.cico.sheets.BusRouteFragment;
import app.cico.sheets.CicoRouteSheet;
import app.storage.AuthorizeApplicationDao;
import app.storage.CourseDao;
import app.storage.StopListDao;

// One injector for many target types: "kind" picks the target; the tag parameters of the
// constructors only select which kind a constructor sets.
public final class ActivityMembersInjector implements zf.b_2 {
    /**
     * Values 0 to 28 each have their own case, and any other value falls to default, including the
     * 29 set for CicoRouteSheetTag. The field is public and not final, so reassigning it after
     * construction changes which type a casts to.
     */
    public int kind;
    /**
     * Source of every injected value; its providers are queried on each call to a, not at
     * construction.
     */
    public final AppInjector component;

    /**
     * The third argument is not stored, and every other constructor passes 0 for it. kind is not
     * range-checked here, so an out-of-range value such as 30 only shows its effect at injection,
     * where it takes the default branch.
     */
    public ActivityMembersInjector(AppInjector component, int kind, int ignored) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * The instance is cast to the type that kind selects, so a mismatched object throws
     * ClassCastException before any field is written. A null passes the cast, so each branch
     * handles null on its own terms. Activity branches all write androidInjector and then
     * viewModelFactory, in that order.
     */
    @Override
    public final void a(Object instance) {
        switch (kind) {
            // Kind 0 is set only by the one-argument constructor (component).
            case 0: {
                AccountSettingsActivity acc = (AccountSettingsActivity) instance;
                // This runs before the null check below, so a null instance still triggers one
                // buildInjector call; its return value is not kept.
                component.buildInjector();
                // The result is discarded; the call only throws NullPointerException on a null
                // instance before androidInjector and viewModelFactory are set. Every activity case
                // repeats this check, so a null never leaves an activity half-filled.
                acc.getClass();
                // The stored injector comes from a separate buildInjectorCopy call, not from the
                // buildInjector result above.
                acc.androidInjector = component.buildInjectorCopy();
                // The provider result is cast to androidx.lifecycle.ViewModelProvider.Factory; if the provider yields
                // another type, ClassCastException is thrown after androidInjector is assigned.
                acc.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 1 comes from the (component, int) constructor; the int is ignored, so
            // (component, 0) and (component, 5) both land here.
            case 1: {
                ActiveByMKAActivity act_1 = (ActiveByMKAActivity) instance;
                component.buildInjector();
                act_1.getClass();
                act_1.androidInjector = component.buildInjectorCopy();
                act_1.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 2 is set only by the (component, Object) overload, so any argument without a
            // dedicated overload ends here.
            case 2: {
                ActiveByMailActivity act_2 = (ActiveByMailActivity) instance;
                component.buildInjector();
                act_2.getClass();
                act_2.androidInjector = component.buildInjectorCopy();
                act_2.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 3 comes from the ActiveParkingTag constructor; fields are filled as in case 0.
            case 3: {
                ActiveParkingActivity act_3 = (ActiveParkingActivity) instance;
                component.buildInjector();
                act_3.getClass();
                act_3.androidInjector = component.buildInjectorCopy();
                act_3.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 4 comes from the AddEditExtraProfileTag constructor.
            case 4: {
                AddEditExtraProfileActivity act_4 = (AddEditExtraProfileActivity) instance;
                component.buildInjector();
                act_4.getClass();
                act_4.androidInjector = component.buildInjectorCopy();
                act_4.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 5 comes from the AddEditUserTag constructor.
            case 5: {
                AddEditUserActivity act_5 = (AddEditUserActivity) instance;
                component.buildInjector();
                act_5.getClass();
                act_5.androidInjector = component.buildInjectorCopy();
                act_5.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 6 comes from the AddPaymentCardTag constructor.
            case 6: {
                AddPaymentCardActivity act_6 = (AddPaymentCardActivity) instance;
                component.buildInjector();
                act_6.getClass();
                act_6.androidInjector = component.buildInjectorCopy();
                act_6.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 7 comes from the AddVehicleTag constructor.
            case 7: {
                AddVehicleActivity act_7 = (AddVehicleActivity) instance;
                component.buildInjector();
                act_7.getClass();
                act_7.androidInjector = component.buildInjectorCopy();
                act_7.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 8 comes from the ApplicationInformationTag constructor.
            case 8: {
                ApplicationInformationActivity act_8 = (ApplicationInformationActivity) instance;
                component.buildInjector();
                act_8.getClass();
                act_8.androidInjector = component.buildInjectorCopy();
                act_8.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 9 comes from the BaseBluetoothTag constructor; the cast also accepts any
            // subclass of BaseBluetoothActivity, which then gets both fields.
            case 9: {
                BaseBluetoothActivity act_9 = (BaseBluetoothActivity) instance;
                component.buildInjector();
                act_9.getClass();
                act_9.androidInjector = component.buildInjectorCopy();
                act_9.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 10 comes from the BaseWizardTag constructor; any subclass of BaseWizardActivity
            // passes this cast too.
            case 10: {
                BaseWizardActivity act_10 = (BaseWizardActivity) instance;
                component.buildInjector();
                act_10.getClass();
                act_10.androidInjector = component.buildInjectorCopy();
                act_10.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 11 comes only from the BeaconServiceTag constructor. Unlike the activity cases,
            // it never calls buildInjector and sets no viewModelFactory.
            case 11: {
                // This branch has no getClass() check. A null service fails with
                // NullPointerException at the write to androidInjector, after the cast succeeds.
                BeaconService service = (BeaconService) instance;
                // Fields are written in the order androidInjector, dispatcher, beaconEntityExtDao,
                // authorizeApplicationDao. If a later provider or cast throws,
                // the fields written before it keep their new values, and the rest keep their old
                // ones.
                service.androidInjector = component.buildInjectorCopy();
                BeaconDao dao = (BeaconDao) component.scopedSix.get();
                CourseDao dao_1 = (CourseDao) component.scopedTwelve.get();
                StopListDao dao_2 = (StopListDao) component.moduleTwentyFive.get();
                // The provider result is cast to ImkaApi before it is stored in dispatcher; a provider
                // of another type throws ClassCastException here, after androidInjector is set.
                ImkaApi api = (ImkaApi) component.boundZero.get();
                service.dispatcher = api;
                BeaconExtDao dao_3 = (BeaconExtDao) component.scopedSeven.get();
                service.beaconEntityExtDao = dao_3;
                // authorizeApplicationDao comes from scopedFive, cast to AuthorizeApplicationDao; a
                // failure here leaves the three fields before it already replaced.
                AuthorizeApplicationDao dao_4 = (AuthorizeApplicationDao) component.scopedFive.get();
                service.authorizeApplicationDao = dao_4;
                break;
            }
            // Kind 12 comes from the BillingSettingsTag constructor.
            case 12: {
                BillingSettingsActivity act_12 = (BillingSettingsActivity) instance;
                component.buildInjector();
                act_12.getClass();
                act_12.androidInjector = component.buildInjectorCopy();
                act_12.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 13 comes from the BoughtTicketNextStepTag constructor.
            case 13: {
                BoughtTicketNextStepActivity act_13 = (BoughtTicketNextStepActivity) instance;
                component.buildInjector();
                act_13.getClass();
                act_13.androidInjector = component.buildInjectorCopy();
                act_13.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 14 comes from the BuyEventTicketsTag constructor.
            case 14: {
                BuyEventTicketsActivity act_14 = (BuyEventTicketsActivity) instance;
                component.buildInjector();
                act_14.getClass();
                act_14.androidInjector = component.buildInjectorCopy();
                act_14.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 15 comes from the CicoDetailsTag constructor.
            case 15: {
                CICODetailsActivity act_15 = (CICODetailsActivity) instance;
                component.buildInjector();
                act_15.getClass();
                act_15.androidInjector = component.buildInjectorCopy();
                act_15.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 16 comes from the CicoFindConnectionTag constructor.
            case 16: {
                CICOFindConnectionActivity act_16 = (CICOFindConnectionActivity) instance;
                component.buildInjector();
                act_16.getClass();
                act_16.androidInjector = component.buildInjectorCopy();
                act_16.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 17 comes from the CicoHistoryTag constructor.
            case 17: {
                CICOHistoryActivity act_17 = (CICOHistoryActivity) instance;
                component.buildInjector();
                act_17.getClass();
                act_17.androidInjector = component.buildInjectorCopy();
                act_17.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 18 comes from the CicoHistoryDetailsTag constructor.
            case 18: {
                CICOHistoryDetailsActivity act_18 = (CICOHistoryDetailsActivity) instance;
                component.buildInjector();
                act_18.getClass();
                act_18.androidInjector = component.buildInjectorCopy();
                act_18.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 19 comes from the CicoInfoTag constructor, not CicoInformationTag, which
            // selects kind 20.
            case 19: {
                CICOInfoActivity act_19 = (CICOInfoActivity) instance;
                component.buildInjector();
                act_19.getClass();
                act_19.androidInjector = component.buildInjectorCopy();
                act_19.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 20 comes from the CicoInformationTag constructor.
            case 20: {
                CICOInformationActivity act_20 = (CICOInformationActivity) instance;
                component.buildInjector();
                act_20.getClass();
                act_20.androidInjector = component.buildInjectorCopy();
                act_20.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 21 comes from the CicoLineTag constructor.
            case 21: {
                CICOLineActivity act_21 = (CICOLineActivity) instance;
                component.buildInjector();
                act_21.getClass();
                act_21.androidInjector = component.buildInjectorCopy();
                act_21.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 22 comes from the CicoPermissionTag constructor.
            case 22: {
                CICOPermissionActivity act_22 = (CICOPermissionActivity) instance;
                component.buildInjector();
                act_22.getClass();
                act_22.androidInjector = component.buildInjectorCopy();
                act_22.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 23 comes from the BusRouteFragmentTag constructor. Only the cast runs: a wrong
            // type throws ClassCastException, a null passes, and no provider or field is touched.
            case 23:
                BusRouteFragment busRouteFragment = (BusRouteFragment) instance;
                break;
            // Kind 24 comes from the CicoSettingsTag constructor.
            case 24: {
                CICOSettingsActivity act_24 = (CICOSettingsActivity) instance;
                component.buildInjector();
                act_24.getClass();
                act_24.androidInjector = component.buildInjectorCopy();
                act_24.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 25 comes from the CicoStatisticsTag constructor.
            case 25: {
                CICOStatisticsActivity act_25 = (CICOStatisticsActivity) instance;
                component.buildInjector();
                act_25.getClass();
                act_25.androidInjector = component.buildInjectorCopy();
                act_25.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 26 comes from the CicoStatisticsTimeRangeTag constructor.
            case 26: {
                CICOStatisticsTimeRangeActivity act_26 = (CICOStatisticsTimeRangeActivity) instance;
                component.buildInjector();
                act_26.getClass();
                act_26.androidInjector = component.buildInjectorCopy();
                act_26.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 27 comes from the CicoStopTag constructor.
            case 27: {
                CICOStopActivity act_27 = (CICOStopActivity) instance;
                component.buildInjector();
                act_27.getClass();
                act_27.androidInjector = component.buildInjectorCopy();
                act_27.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Kind 28 comes from the CicoSummaryTag constructor and is the highest numbered case.
            case 28: {
                CICOSummaryActivity act_28 = (CICOSummaryActivity) instance;
                component.buildInjector();
                act_28.getClass();
                act_28.androidInjector = component.buildInjectorCopy();
                act_28.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get();
                break;
            }
            // Reached for the kind 29 set by the CicoRouteSheetTag constructor and for any kind
            // outside 0 to 28, such as -1 or 30 passed to the three-argument constructor. As in
            // case 23, only the cast runs.
            default:
                CicoRouteSheet sheet = (CicoRouteSheet) instance;
                break;
        }
    }

    /**
     * With no tag argument, this constructor selects kind 0.
     */
    public ActivityMembersInjector(AppInjector component) {
        this(component, 0, 0);
    }

    /**
     * An int argument picks this overload without boxing. An Integer argument instead matches the
     * Object overload and yields kind 2.
     */
    public ActivityMembersInjector(AppInjector component, int tag) {
        this(component, 1, 0);
    }

    /**
     * ActiveParkingTag is the one tag type here imported from another package, markers.
     */
    public ActivityMembersInjector(AppInjector component, ActiveParkingTag tag) {
        this(component, 3, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoStatisticsTimeRangeTag tag) {
        this(component, 26, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoFindConnectionTag tag) {
        this(component, 16, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoPermissionTag tag) {
        this(component, 22, 0);
    }

    public ActivityMembersInjector(AppInjector component, BaseBluetoothTag tag) {
        this(component, 9, 0);
    }

    public ActivityMembersInjector(AppInjector component, AddPaymentCardTag tag) {
        this(component, 6, 0);
    }

    public ActivityMembersInjector(AppInjector component, BaseWizardTag tag) {
        this(component, 10, 0);
    }

    public ActivityMembersInjector(AppInjector component, AddVehicleTag tag) {
        this(component, 7, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoSummaryTag tag) {
        this(component, 28, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoSettingsTag tag) {
        this(component, 24, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoInformationTag tag) {
        this(component, 20, 0);
    }

    /**
     * Kind 29 has no case of its own, so injection falls through to default and only casts to
     * CicoRouteSheet.
     */
    public ActivityMembersInjector(AppInjector component, CicoRouteSheetTag tag) {
        this(component, 29, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoLineTag tag) {
        this(component, 21, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoDetailsTag tag) {
        this(component, 15, 0);
    }

    public ActivityMembersInjector(AppInjector component, BusRouteFragmentTag tag) {
        this(component, 23, 0);
    }

    /**
     * Only this overload produces kind 11, the one branch that writes the API and DAO fields.
     */
    public ActivityMembersInjector(AppInjector component, BeaconServiceTag tag) {
        this(component, 11, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoStopTag tag) {
        this(component, 27, 0);
    }

    public ActivityMembersInjector(AppInjector component, BuyEventTicketsTag tag) {
        this(component, 14, 0);
    }

    public ActivityMembersInjector(AppInjector component, AddEditExtraProfileTag tag) {
        this(component, 4, 0);
    }

    public ActivityMembersInjector(AppInjector component, AddEditUserTag tag) {
        this(component, 5, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoInfoTag tag) {
        this(component, 19, 0);
    }

    public ActivityMembersInjector(AppInjector component, BillingSettingsTag tag) {
        this(component, 12, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoStatisticsTag tag) {
        this(component, 25, 0);
    }

    public ActivityMembersInjector(AppInjector component, BoughtTicketNextStepTag tag) {
        this(component, 13, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoHistoryTag tag) {
        this(component, 17, 0);
    }

    public ActivityMembersInjector(AppInjector component, ApplicationInformationTag tag) {
        this(component, 8, 0);
    }

    public ActivityMembersInjector(AppInjector component, CicoHistoryDetailsTag tag) {
        this(component, 18, 0);
    }

    /**
     * Catch-all overload: an argument whose static type has no dedicated overload, such as a
     * String, resolves here and selects kind 2. A bare null literal does not compile, because no
     * single tag overload is most specific; casting null to the wanted tag type picks one.
     */
    public ActivityMembersInjector(AppInjector component, Object tag) {
        this(component, 2, 0);
    }
}
