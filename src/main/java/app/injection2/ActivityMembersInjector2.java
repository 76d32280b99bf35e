/*
 * Fills in two members on one of many activity classes, picked by an integer kind that is fixed
 * when the injector is built. Each constructor takes an AppInjector and a second argument; the
 * static type of that argument picks the kind. Only the three-argument constructor keeps its
 * argument's value, and it stores it as the kind. Calling a(obj) switches on kind and casts obj to
 * the matching activity class. It then calls component.buildInjector() and sets androidInjector
 * from component.buildInjectorCopy() and viewModelFactory from component.mainViewModelProvider.
 * Every injector built from the same AppInjector works through that one component object.
 */
package app.injection2;

import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.event.EventActivity;
import pl.bralenor.mka.imka.ui.event.EventsListActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseLineActivity;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscounts2Activity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropResultActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.FirstScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.DisplayApplicationPermissionsInfoActivity;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import zf.b_2;
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity;
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity;
import calendar.CalendarUtils;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;
import pl.bralenor.mka.imka.ui.profilling.EditProfileActivity;
import pl.bralenor.mka.imka.ui.tutorial.FirstScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;

/**
 * a(Object) overrides the b_2 method, so a caller holding only a b_2 reaches the kind switch
 * without knowing which activity class it handles.
 */
public final class ActivityMembersInjector2 implements b_2 {

    /**
     * Fixed at construction, so every call to a() uses the AppInjector passed in. It is not
     * checked for null. A null component only fails with NullPointerException on the first
     * injection of a kind that has members to set.
     */
    public final AppInjector component;
    /**
     * Public and not final, so other code can reassign it after construction. a() reads it on
     * every call, so a new value changes the class that the next call casts to. Values 0 to 28
     * each have their own case; 29 and every other value, negatives included, reach the default
     * branch.
     */
    public int kind;

    // The third argument is not used; the other constructors only differ in the kind they select.
    public ActivityMembersInjector2(AppInjector component, int kind, int unused) {

        // This is the only constructor that copies a caller's number into kind. Passing 3 gives
        // the same behaviour as the CalendarUtils constructor, while a value such as 30 ends up in
        // the default branch of a().
        this.kind = kind;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component) {

        // Kind 0, which a() casts to ChangePaymentMethodWizzardActivity.
        this.kind = 0;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, int kind) {

        // Kind 1, which a() casts to ChangePaymentTypeActivity.
        this.kind = 1;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, Object key) {

        // The parameter type is Object, so any argument fits. Java still picks a more specific
        // overload when one applies, so an ActivityKeyFour argument reaches the kind 4
        // constructor, not this one. Only arguments with no better match select kind 2, which a()
        // casts to ChooseCityActivity.
        this.kind = 2;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, CalendarUtils calendarUtils) {

        // A CalendarUtils argument selects kind 3, which a() casts to ChooseDiscounts2Activity;
        // the CalendarUtils instance itself is not kept.
        this.kind = 3;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyFour activityKeyFour) {

        // Each ActivityKey overload from here on sets the kind whose number its type name spells,
        // and keeps nothing else. Kind 4 is cast to ChooseDiscountsActivity.
        this.kind = 4;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySix activityKeySix) {

        // Kind 6, which a() casts to ChooseVersionApplicationActivity.
        this.kind = 6;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySeven activityKeySeven) {

        // Kind 7, which a() casts to ChosePaymentTypeActivity.
        this.kind = 7;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTen activityKeyTen) {

        // Kind 10, which a() casts to CropImageActivity.
        this.kind = 10;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyEleven activityKeyEleven) {

        // Kind 11, which a() casts to CropResultActivity.
        this.kind = 11;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwelve activityKeyTwelve) {

        // Kind 12, for which a() neither casts its argument nor touches the component.
        this.kind = 12;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyFourteen activityKeyFourteen) {

        // Kind 14, which a() casts to DisplayLanriTraActivity.
        this.kind = 14;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySixteen activityKeySixteen) {

        // Kind 16, which a() casts to EditVehicleActivity.
        this.kind = 16;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyNineteen activityKeyNineteen) {

        // Kind 19, which a() casts to EventsListActivity.
        this.kind = 19;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwenty activityKeyTwenty) {

        // Kind 20, which a() casts to ExtendParkingForAmountActivity.
        this.kind = 20;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyOne activityKeyTwentyOne) {

        // Kind 21, which a() casts to ExtendParkingOnTimeActivity.
        this.kind = 21;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyTwo activityKeyTwentyTwo) {

        // Kind 22, which a() casts to FavouriteTicketListActivity.
        this.kind = 22;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyFour activityKeyTwentyFour) {

        // Kind 24, for which a() returns at once without a cast.
        this.kind = 24;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyFive activityKeyTwentyFive) {

        // Kind 25, which a() casts to FourthScreenTutorialViewActivity.
        this.kind = 25;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentySix activityKeyTwentySix) {

        // Kind 26, which a() casts to RalleVexActivity.
        this.kind = 26;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyFive activityKeyFive) {

        // Kind 5, which a() casts to ChooseLineActivity; constructors are not declared in kind
        // order.
        this.kind = 5;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyEight activityKeyEight) {

        // Kind 8, for which a() returns at once without a cast.
        this.kind = 8;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyNine activityKeyNine) {

        // Kind 9, which a() casts to ControlTicketActivity.
        this.kind = 9;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyThirteen activityKeyThirteen) {

        // Kind 13, which a() casts to DisplayApplicationPermissionsInfoActivity.
        this.kind = 13;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyFifteen activityKeyFifteen) {

        // Kind 15, which a() casts to EditProfileActivity.
        this.kind = 15;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySeventeen activityKeySeventeen) {

        // Kind 17, which a() casts to EducationEstablishmentActivity.
        this.kind = 17;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyEighteen activityKeyEighteen) {

        // Kind 18, which a() casts to EventActivity.
        this.kind = 18;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyThree activityKeyTwentyThree) {

        // Kind 23, which a() casts to FirstScreenTutorialViewActivity.
        this.kind = 23;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentySeven activityKeyTwentySeven) {

        // Kind 27, which a() casts to RalleVexHarvestedActivity.
        this.kind = 27;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyEight activityKeyTwentyEight) {

        // Kind 28, which a() casts to InsertCodeActivity.
        this.kind = 28;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyNine activityKeyTwentyNine) {

        // Kind 29 has no case of its own, so a() sends it to the default branch and casts to
        // LogInByMailActivity.
        this.kind = 29;
        this.component = component;
    }

    // Kinds 8, 12 and 24 have no members to inject.
    @Override
    public final void a(Object obj) {
        // The cases are listed out of numeric order, but every branch ends in return, so their
        // order has no effect and no branch falls into the next. For example, an injector built
        // with an ActivityKeyTwentyNine has kind 29; with no matching case it lands in default.
        switch(this.kind) {
            case 0:
                // The cast runs first, so an object of another class throws ClassCastException
                // before the component is touched. A null obj passes the cast, but buildInjector
                // and buildInjectorCopy both still run before the field write throws
                // NullPointerException. Every populated case behaves the same way.
                ChangePaymentMethodWizzardActivity changePaymentMethodWizzardActivity = (ChangePaymentMethodWizzardActivity) obj;
                // Runs before buildInjectorCopy on every injection, and nothing it returns is kept
                // here. Each populated case repeats this same call order.
                this.component.buildInjector();
                // The value is fetched from the component on every call; this injector never
                // caches it between injections.
                changePaymentMethodWizzardActivity.androidInjector = this.component.buildInjectorCopy();
                // The provider is queried on every injection and its result is cast to
                // androidx.lifecycle.ViewModelProvider.Factory. A value of another type throws ClassCastException here,
                // after androidInjector has already been assigned.
                changePaymentMethodWizzardActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 1:
                ChangePaymentTypeActivity changePaymentTypeActivity = (ChangePaymentTypeActivity) obj;
                this.component.buildInjector();
                changePaymentTypeActivity.androidInjector = this.component.buildInjectorCopy();
                changePaymentTypeActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 2:
                ChooseCityActivity chooseCityActivity = (ChooseCityActivity) obj;
                this.component.buildInjector();
                chooseCityActivity.androidInjector = this.component.buildInjectorCopy();
                chooseCityActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 16:
                EditVehicleActivity editVehicleActivity = (EditVehicleActivity) obj;
                this.component.buildInjector();
                editVehicleActivity.androidInjector = this.component.buildInjectorCopy();
                editVehicleActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 5:
                ChooseLineActivity chooseLineActivity = (ChooseLineActivity) obj;
                this.component.buildInjector();
                chooseLineActivity.androidInjector = this.component.buildInjectorCopy();
                chooseLineActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 6:
                ChooseVersionApplicationActivity chooseVersionApplicationActivity = (ChooseVersionApplicationActivity) obj;
                this.component.buildInjector();
                chooseVersionApplicationActivity.androidInjector = this.component.buildInjectorCopy();
                chooseVersionApplicationActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 3:
                ChooseDiscounts2Activity chooseDiscounts2Activity = (ChooseDiscounts2Activity) obj;
                this.component.buildInjector();
                chooseDiscounts2Activity.androidInjector = this.component.buildInjectorCopy();
                chooseDiscounts2Activity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 4:
                ChooseDiscountsActivity chooseDiscountsActivity = (ChooseDiscountsActivity) obj;
                this.component.buildInjector();
                chooseDiscountsActivity.androidInjector = this.component.buildInjectorCopy();
                chooseDiscountsActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 7:
                ChosePaymentTypeActivity chosePaymentTypeActivity = (ChosePaymentTypeActivity) obj;
                this.component.buildInjector();
                chosePaymentTypeActivity.androidInjector = this.component.buildInjectorCopy();
                chosePaymentTypeActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 22:
                FavouriteTicketListActivity favouriteTicketListActivity = (FavouriteTicketListActivity) obj;
                this.component.buildInjector();
                favouriteTicketListActivity.androidInjector = this.component.buildInjectorCopy();
                favouriteTicketListActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 17:
                EducationEstablishmentActivity educationEstablishmentActivity = (EducationEstablishmentActivity) obj;
                this.component.buildInjector();
                educationEstablishmentActivity.androidInjector = this.component.buildInjectorCopy();
                educationEstablishmentActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 18:
                EventActivity eventActivity = (EventActivity) obj;
                this.component.buildInjector();
                eventActivity.androidInjector = this.component.buildInjectorCopy();
                eventActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 20:
                ExtendParkingForAmountActivity extendParkingForAmountActivity = (ExtendParkingForAmountActivity) obj;
                this.component.buildInjector();
                extendParkingForAmountActivity.androidInjector = this.component.buildInjectorCopy();
                extendParkingForAmountActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 21:
                ExtendParkingOnTimeActivity extendParkingOnTimeActivity = (ExtendParkingOnTimeActivity) obj;
                this.component.buildInjector();
                extendParkingOnTimeActivity.androidInjector = this.component.buildInjectorCopy();
                extendParkingOnTimeActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 19:
                EventsListActivity eventsListActivity = (EventsListActivity) obj;
                this.component.buildInjector();
                eventsListActivity.androidInjector = this.component.buildInjectorCopy();
                eventsListActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 23:
                FirstScreenTutorialViewActivity firstScreenTutorialViewActivity = (FirstScreenTutorialViewActivity) obj;
                this.component.buildInjector();
                firstScreenTutorialViewActivity.androidInjector = this.component.buildInjectorCopy();
                firstScreenTutorialViewActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 14:
                DisplayLanriTraActivity displayLanriTraActivity = (DisplayLanriTraActivity) obj;
                this.component.buildInjector();
                displayLanriTraActivity.androidInjector = this.component.buildInjectorCopy();
                displayLanriTraActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 9:
                ControlTicketActivity controlTicketActivity = (ControlTicketActivity) obj;
                this.component.buildInjector();
                controlTicketActivity.androidInjector = this.component.buildInjectorCopy();
                controlTicketActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 24:
                // No cast happens here, so any object, or null, is accepted without error.
                return;
            case 25:
                FourthScreenTutorialViewActivity fourthScreenTutorialViewActivity = (FourthScreenTutorialViewActivity) obj;
                this.component.buildInjector();
                fourthScreenTutorialViewActivity.androidInjector = this.component.buildInjectorCopy();
                fourthScreenTutorialViewActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 10:
                CropImageActivity cropImageActivity = (CropImageActivity) obj;
                this.component.buildInjector();
                cropImageActivity.androidInjector = this.component.buildInjectorCopy();
                cropImageActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 11:
                CropResultActivity cropResultActivity = (CropResultActivity) obj;
                this.component.buildInjector();
                cropResultActivity.androidInjector = this.component.buildInjectorCopy();
                cropResultActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 13:
                DisplayApplicationPermissionsInfoActivity displayApplicationPermissionsInfoActivity = (DisplayApplicationPermissionsInfoActivity) obj;
                this.component.buildInjector();
                displayApplicationPermissionsInfoActivity.androidInjector = this.component.buildInjectorCopy();
                displayApplicationPermissionsInfoActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 28:
                InsertCodeActivity insertCodeActivity = (InsertCodeActivity) obj;
                this.component.buildInjector();
                insertCodeActivity.androidInjector = this.component.buildInjectorCopy();
                insertCodeActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 8:
                // Like kind 24, this returns without reading obj or calling the component.
                return;
            case 12:
                // Like kinds 8 and 24, this accepts any object, or null, and changes nothing.
                return;
            case 15:
                EditProfileActivity editProfileActivity = (EditProfileActivity) obj;
                this.component.buildInjector();
                editProfileActivity.androidInjector = this.component.buildInjectorCopy();
                editProfileActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 26:
                RalleVexActivity ralleVexActivity = (RalleVexActivity) obj;
                this.component.buildInjector();
                ralleVexActivity.androidInjector = this.component.buildInjectorCopy();
                ralleVexActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            case 27:
                RalleVexHarvestedActivity ralleVexHarvestedActivity = (RalleVexHarvestedActivity) obj;
                this.component.buildInjector();
                ralleVexHarvestedActivity.androidInjector = this.component.buildInjectorCopy();
                ralleVexHarvestedActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
            // Reached by kind 29 and by any value outside 0 to 28, such as a negative kind or a 30
            // given to the three-argument constructor. The object must be a LogInByMailActivity,
            // or the cast throws.
            default:
                LogInByMailActivity logInByMailActivity = (LogInByMailActivity) obj;
                this.component.buildInjector();
                logInByMailActivity.androidInjector = this.component.buildInjectorCopy();
                logInByMailActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) this.component.mainViewModelProvider.get();
                return;
        }
    }
}
