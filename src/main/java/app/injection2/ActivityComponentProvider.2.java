// The constructors and cases of ActivityComponentProvider.java for screens not in the build yet,
// unchanged and in their order; each moves back when its screen comes in.

// ---- imports ----

import app.invoice.UserDataFragment;
import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;

// ---- constructors ----

    /**
     * Marker arguments are never stored or read; only their static type matters, because it picks
     * the overload and therefore the index.
     */
    /**
     * Constructors use decimal indexes and the switch uses hex: 23 here is case 0x17, the
     * SelectParkingZoneActivity branch.
     */
    public ActivityComponentProvider(AppComponent component, SelectParkingZoneFactoryArg marker) {
        this(component, 23);
    }

    public ActivityComponentProvider(AppComponent component, SecondScreenTutorialFactoryArg marker) {
        this(component, 22);
    }

    public ActivityComponentProvider(AppComponent component, UserDataFactoryArg marker) {
        this(component, 10);
    }

    public ActivityComponentProvider(AppComponent component, SIPeriodCycleTicketFactoryArg marker) {
        this(component, 16);
    }

    public ActivityComponentProvider(AppComponent component, ScanTextFactoryArg marker) {
        this(component, 17);
    }

    public ActivityComponentProvider(AppComponent component, SetPinAndMailFactoryArg marker) {
        this(component, 27);
    }

    /**
     * 26 is case 0x1a, the SetPinActivity branch.
     */
    public ActivityComponentProvider(AppComponent component, SetPinFactoryArg marker) {
        this(component, 26);
    }

// ---- a() switch cases ----
            case 0xa:
                ((UserDataFragment) instance).getClass();
                return new ActivityModule(this.component, (UserDataModule) null);
            case 0x11:
                ((ScanTextActivity) instance).getClass();
                return new ActivityModule(this.component, (ScanTextModule) null);
            case 0x16:
                ((SecondScreenTutorialViewActivity) instance).getClass();
                return new ActivityModule(this.component, (SecondScreenTutorialModule) null);
            case 0x1a:
                ((SetPinActivity) instance).getClass();
                return new ActivityModule(this.component, (SetPinModule) null);
            case 0x1b:
                ((SetPinAndMailActivity) instance).getClass();
                return new ActivityModule(this.component, (SetPinAndMailModule) null);
