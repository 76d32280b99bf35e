// The entries of ActivityMembersInjector2.java for targets not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings the target in (the
// constructors here take marker types that stand nowhere yet).

// ---- imports ----
import app.calendar.CalendarUtils;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;
import pl.bralenor.mka.imka.ui.tutorial.FirstScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;

// ---- constructors ----

    /**
     * The CalendarUtils argument only chooses the overload and is not kept.
     */
    public ActivityMembersInjector2(AppInjector component, CalendarUtils calendarUtils) {

        this.kind = 3;
        this.component = component;
    }

    /**
     * From here through kind 29 every constructor follows one pattern: the key's type fixes the
     * kind and the key itself is discarded.
     */
    public ActivityMembersInjector2(AppInjector component, ActivityKeyFour activityKeyFour) {

        this.kind = 4;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySix activityKeySix) {

        this.kind = 6;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySeven activityKeySeven) {

        this.kind = 7;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTen activityKeyTen) {

        this.kind = 10;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyEleven activityKeyEleven) {

        this.kind = 11;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwelve activityKeyTwelve) {

        this.kind = 12;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyFourteen activityKeyFourteen) {

        this.kind = 14;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeySixteen activityKeySixteen) {

        this.kind = 16;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyNineteen activityKeyNineteen) {

        this.kind = 19;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwenty activityKeyTwenty) {

        this.kind = 20;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyOne activityKeyTwentyOne) {

        this.kind = 21;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyTwo activityKeyTwentyTwo) {

        this.kind = 22;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyFour activityKeyTwentyFour) {

        this.kind = 24;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentyFive activityKeyTwentyFive) {

        this.kind = 25;
        this.component = component;
    }

    public ActivityMembersInjector2(AppInjector component, ActivityKeyTwentySix activityKeyTwentySix) {

        this.kind = 26;
        this.component = component;
    }

// ---- a switch cases ----
            // Returns without touching obj, so any object, including null, is accepted.
            case 8:
                return;
            case 12:
                // Like kind 8, this accepts any obj, null included.
                return;
            case 26:
                RalleVexActivity ralleVexActivity = (RalleVexActivity) obj;
                this.component.buildInjector();
                ralleVexActivity.androidInjector = this.component.buildInjectorCopy();
                ralleVexActivity.viewModelFactory = (androidx.lifecycle.a1_2) this.component.mainViewModelProvider.get();
                return;
            case 27:
                RalleVexHarvestedActivity ralleVexHarvestedActivity = (RalleVexHarvestedActivity) obj;
                this.component.buildInjector();
                ralleVexHarvestedActivity.androidInjector = this.component.buildInjectorCopy();
                ralleVexHarvestedActivity.viewModelFactory = (androidx.lifecycle.a1_2) this.component.mainViewModelProvider.get();
                return;
