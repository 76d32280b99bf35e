/*
 * Builds a members injector for one screen class, chosen by an integer code that is stored when
 * the provider is constructed. Each two-argument constructor whose second parameter is a marker
 * type forwards a fixed code to the (AppInjector, int) constructor. The static type of that
 * argument alone therefore decides which screen the provider serves. When a(Object) is called, the
 * switch on caseIndex casts the given instance to that screen's class and returns a new
 * ActivityMembersInjector4 that shares this provider's AppInjector. The stored code must match the
 * class of the instance passed later, or the cast throws.
 */
package app.injection2;

import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;
import app.dalnenex.StopSelectionFragment;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerVehiclePreviewActivity;

import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import app.users.ProfileFragment;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectStopsWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;

import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity;
import app.invoice.UserDataFragment;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;

/**
 * Creates the injector for one screen type; the screen is chosen by {@link #caseIndex},
 * which each marker-typed constructor sets.
 */
public final class ActivityComponentProvider implements zf.a_2 {

    /**
     * Screen code read by a(Object) on every call; the decimal values set by the constructors
     * match the hex case labels, e.g. 20 is 0x14. It is public and not final, so a value written
     * after construction changes which branch runs.
     */
    public int caseIndex;

    /**
     * Shared injector passed unchanged into every ActivityMembersInjector4 this provider returns.
     */
    public final AppInjector component;

    /**
     * Primary constructor that every marker-typed constructor delegates to; a code with no
     * matching case label goes to the default branch.
     */
    public ActivityComponentProvider(AppInjector component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    /**
     * Returns a fresh injector on each call and caches nothing, so two calls with the same
     * instance yield two separate ActivityMembersInjector4 objects.
     */
    @Override
    public final zf.b_2 a(Object instance) {
        // Each branch first casts the instance and calls getClass() on it: a null instance throws
        // NullPointerException and an instance of another class throws ClassCastException, both
        // before any injector is created.
        switch (this.caseIndex) {
            // Code 25, set by the SelectionPreviewFactoryArg constructor.
            case 0x19:
                ((SelectionPreviewActivity) instance).getClass();
                // The null argument carries no value; its cast type only selects which
                // ActivityMembersInjector4 constructor overload Java binds at compile time.
                return new ActivityMembersInjector4(this.component, (SelectionPreviewModule) null);
            // Code 2, set by the PlannerFindLocationExFactoryArg constructor.
            case 0x2:
                ((PlannerFindLocationExActivity) instance).getClass();
                // Passing (Object) null binds the Object-typed overload of the injector
                // constructor, not one of the typed overloads used by the other branches.
                return new ActivityMembersInjector4(this.component, (Object) null);
            case 0x5:
                ((PlannerSavedLocationActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PlannerSavedLocationModule) null);
            case 0x9:
                ((PlannerVehiclePreviewActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PlannerVehiclePreviewModule) null);
            case 0x4:
                ((PlannerResultSimpleActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PlannerResultSimpleModule) null);
            case 0x8:
                ((PlannerTicketsForJourneyActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PlannerTicketsForJourneyModule) null);
            // Code 0 is what the single-argument provider constructor sets.
            case 0x0:
                ((PlannerChooseLocationActivity) instance).getClass();
                // Only branch that uses the one-argument injector constructor.
                return new ActivityMembersInjector4(this.component);
            // Code 1 comes from the (AppInjector, Object) provider constructor.
            case 0x1:
                ((PlannerFindLocationActivity) instance).getClass();
                // Passes the int literal 0, which binds an int-taking injector constructor rather
                // than a reference-typed one.
                return new ActivityMembersInjector4(this.component, 0);
            case 0x6:
                ((PlannerSettingsActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PlannerSettingsModule) null);
            case 0x3:
                ((PlannerJourneyDetailsActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PaymentUtils) null);
            case 0xb:
                ((ProfileFragment) instance).getClass();
                return new ActivityMembersInjector4(this.component, (ProfileFragmentModule) null);
            case 0xc:
                ((ProfileSettingsActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (ProfileSettingsModule) null);
            case 0xd:
                ((PurchaseHistoryActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PurchaseHistoryModule) null);
            case 0xe:
                ((PurchaseHistoryDetailsActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (PurchaseHistoryDetailsModule) null);
            case 0x12:
                ((SchedulesActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SchedulesModule) null);
            case 0x15:
                ((SchedulesStopActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (ScreenMembers) null);
            case 0x17:
                ((SelectParkingZoneActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SelectParkingZoneModule) null);
            case 0x18:
                ((SelectStopsWizardActivity) instance).getClass();
                // ActivityComponentBase has no members; here it only serves as the
                // overload-selecting type of the null argument.
                return new ActivityMembersInjector4(this.component, (ActivityComponentBase) null);
            case 0x1c:
                ((ShoppingWizardActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (ShoppingWizardModule) null);
            case 0xf:
                ((RechargeWalletActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (RechargeWalletModule) null);
            case 0x13:
                ((SchedulesDetailsActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SchedulesDetailsModule) null);
            case 0x7:
                ((PlannerSummarySimpleActivity) instance).getClass();
                // Code 7, set by the PlannerSummarySimpleFactoryArg constructor.
                return new ActivityMembersInjector4(this.component, (ReservedMarkerFour) null);
            case 0x10:
                ((SIPeriodCycleTicketActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SIPeriodCycleTicketModule) null);
            case 0x11:
                ((ScanTextActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (ScanTextModule) null);
            case 0x14:
                ((SchedulesLineActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SchedulesLineModule) null);
            case 0xa:
                ((UserDataFragment) instance).getClass();
                return new ActivityMembersInjector4(this.component, (UserDataFragmentModule) null);
            case 0x16:
                ((SecondScreenTutorialViewActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SecondScreenTutorialModule) null);
            case 0x1a:
                ((SetPinActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SetPinModule) null);
            case 0x1b:
                ((SetPinAndMailActivity) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SetPinAndMailModule) null);
            // Reached for code 29 from the StopSelectionFactoryArg constructor, and also for any
            // code without a label, such as a negative value or one above 0x1c, so such codes also
            // require a StopSelectionFragment instance.
            default:
                ((StopSelectionFragment) instance).getClass();
                return new ActivityMembersInjector4(this.component, (SelectStopsWizardFragmentModule) null);
        }
    }

    /**
     * Defaults the code to 0, the PlannerChooseLocationActivity branch.
     */
    public ActivityComponentProvider(AppInjector component) {
        this(component, 0);
    }

    /**
     * Code 12 selects case 0xc, ProfileSettingsActivity; the marker's value is never read, so only
     * its declared type picks this constructor.
     */
    public ActivityComponentProvider(AppInjector component, ProfileSettingsFactoryArg marker) {
        this(component, 12);
    }

    /**
     * Code 11 selects case 0xb, ProfileFragment.
     */
    public ActivityComponentProvider(AppInjector component, ProfileFactoryArg marker) {
        this(component, 11);
    }

    /**
     * Code 20 selects case 0x14, SchedulesLineActivity.
     */
    public ActivityComponentProvider(AppInjector component, SchedulesLineFactoryArg marker) {
        this(component, 20);
    }

    public ActivityComponentProvider(AppInjector component, PlannerSummarySimpleFactoryArg marker) {
        this(component, 7);
    }

    public ActivityComponentProvider(AppInjector component, PlannerJourneyDetailsFactoryArg marker) {
        this(component, 3);
    }

    public ActivityComponentProvider(AppInjector component, PlannerSavedLocationFactoryArg marker) {
        this(component, 5);
    }

    public ActivityComponentProvider(AppInjector component, PlannerVehiclePreviewFactoryArg marker) {
        this(component, 9);
    }

    /**
     * Code 25 selects case 0x19, SelectionPreviewActivity.
     */
    public ActivityComponentProvider(AppInjector component, SelectionPreviewFactoryArg marker) {
        this(component, 25);
    }

    public ActivityComponentProvider(AppInjector component, PlannerFindLocationExFactoryArg marker) {
        this(component, 2);
    }

    public ActivityComponentProvider(AppInjector component, PlannerResultSimpleFactoryArg marker) {
        this(component, 4);
    }

    public ActivityComponentProvider(AppInjector component, PlannerTicketsForJourneyFactoryArg marker) {
        this(component, 8);
    }

    public ActivityComponentProvider(AppInjector component, SchedulesDetailsFactoryArg marker) {
        this(component, 19);
    }

    /**
     * Code 14 selects case 0xe, PurchaseHistoryDetailsActivity.
     */
    public ActivityComponentProvider(AppInjector component, PurchaseHistoryDetailsFactoryArg marker) {
        this(component, 14);
    }

    public ActivityComponentProvider(AppInjector component, PurchaseHistoryFactoryArg marker) {
        this(component, 13);
    }

    /**
     * Taken when the second argument's static type matches no more specific marker overload,
     * because Java prefers the more specific marker constructors whenever they apply; it gives
     * code 1, the PlannerFindLocationActivity branch.
     */
    public ActivityComponentProvider(AppInjector component, Object marker) {
        this(component, 1);
    }

    public ActivityComponentProvider(AppInjector component, PlannerSettingsFactoryArg marker) {
        this(component, 6);
    }

    /**
     * Code 18 selects case 0x12, SchedulesActivity.
     */
    public ActivityComponentProvider(AppInjector component, SchedulesFactoryArg marker) {
        this(component, 18);
    }

    public ActivityComponentProvider(AppInjector component, SchedulesStopFactoryArg marker) {
        this(component, 21);
    }

    /**
     * Code 24 selects case 0x18, SelectStopsWizardActivity.
     */
    public ActivityComponentProvider(AppInjector component, SelectStopsWizardFactoryArg marker) {
        this(component, 24);
    }

    /**
     * Code 28 selects case 0x1c, ShoppingWizardActivity, the highest labelled case.
     */
    public ActivityComponentProvider(AppInjector component, ShoppingWizardFactoryArg marker) {
        this(component, 28);
    }

    /**
     * Code 29 has no case label of its own, so a(Object) handles it in the default branch for
     * StopSelectionFragment.
     */
    public ActivityComponentProvider(AppInjector component, StopSelectionFactoryArg marker) {
        this(component, 29);
    }

    public ActivityComponentProvider(AppInjector component, RechargeWalletFactoryArg marker) {
        this(component, 15);
    }

    /**
     * Code 23 selects case 0x17, SelectParkingZoneActivity.
     */
    public ActivityComponentProvider(AppInjector component, SelectParkingZoneFactoryArg marker) {
        this(component, 23);
    }

    public ActivityComponentProvider(AppInjector component, SecondScreenTutorialFactoryArg marker) {
        this(component, 22);
    }

    /**
     * Code 10 selects case 0xa, UserDataFragment.
     */
    public ActivityComponentProvider(AppInjector component, UserDataFactoryArg marker) {
        this(component, 10);
    }

    /**
     * Code 16 selects case 0x10, SIPeriodCycleTicketActivity.
     */
    public ActivityComponentProvider(AppInjector component, SIPeriodCycleTicketFactoryArg marker) {
        this(component, 16);
    }

    /**
     * Code 27 selects case 0x1b, SetPinAndMailActivity.
     */
    public ActivityComponentProvider(AppInjector component, SetPinAndMailFactoryArg marker) {
        this(component, 27);
    }

    /**
     * Code 26 selects case 0x1a, SetPinActivity.
     */
    public ActivityComponentProvider(AppInjector component, SetPinFactoryArg marker) {
        this(component, 26);
    }
}
