// The constructors and cases of ActivityMembersInjector4.java for screens not in the build yet,
// unchanged and in their order; each moves back when its screen comes in.

// ---- imports ----

import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;

// ---- constructors ----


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

    public ActivityMembersInjector4( final AppInjector component, final ScanTextModule module ) {
        this.component = component;
        kind = 17;
    }

    /**
     * Gives kind 10, the branch of a() that injects nothing.
     */
    public ActivityMembersInjector4( final AppInjector component, final UserDataFragmentModule userDataFragmentModule ) {
        this.component = component;
        kind = 10;
    }


// ---- a() switch cases ----
            case 17: {
                BasedActivity activity = (ScanTextActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
            case 22: {
                BasedActivity activity = (SecondScreenTutorialViewActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
            case 26: {
                BasedActivity activity = (SetPinActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
            case 27: {
                BasedActivity activity = (SetPinAndMailActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
