package app.injection2;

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
import dagger.android.AndroidInjector;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.DisplayApplicationPermissionsInfoActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity;
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity;
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity;
import pl.bralenor.mka.imka.ui.profilling.EditProfileActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;
import app.parking.ui.ParkingAmountFragment;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;

/**
 * Builds the injector for one of thirty screens, chosen by kind on each create call. A kind number
 * means a screen only through the case in create that casts to that screen, so each constructor
 * must use the same number as its case.
 */
public final class ActivityInjectorFactory implements AndroidInjector.Factory {
  /**
   * Passed unchanged to every ScreenInjector this factory builds.
   */
  public final app.injection2.AppInjector module;

  // Selects the screen this factory creates an injector for.
  public int kind;

  /**
   * Stores the kind as given. Values outside 0 to 29 are not rejected and end up in the default
   * branch of create.
   */
  public ActivityInjectorFactory(app.injection2.AppInjector module, int kind) {
    this.kind = kind;
    this.module = module;
  }

  /**
   * Kind 0 is ChangePaymentMethodWizzardActivity.
   */
  public ActivityInjectorFactory(app.injection2.AppInjector module) {
    this.kind = 0;
    this.module = module;
  }

  /**
   * Kind 1 is ChangePaymentTypeActivity. The key is never read; only this overload's parameter
   * type matters.
   */
  public ActivityInjectorFactory(app.injection2.AppInjector module, Object key) {
    this.kind = 1;
    this.module = module;
  }

  /**
   * Each branch casts the key before building anything. A key of another class throws
   * ClassCastException, and a null key throws NullPointerException from getClass, so no injector
   * is returned for a mismatched key. Because kind is a public field, changing it after
   * construction changes what later calls build.
   */
  @Override
  public final AndroidInjector create(Object key) {
    // The null second argument only picks the matching ScreenInjector constructor.
    switch (kind) {
      // Kind 0 alone uses the one-argument ScreenInjector constructor.
      case 0:
      ((ChangePaymentMethodWizzardActivity) key).getClass();
      return new ActivityMembersInjector2(module);
      // Kind 1 alone passes an int as the second argument.
      case 1:
      ((ChangePaymentTypeActivity) key).getClass();
      return new ActivityMembersInjector2(module, 0);
      case 2:
      ((ChooseCityActivity) key).getClass();
      return new ActivityMembersInjector2(module, 2, 0);
      case 3:
      ((ChooseDiscounts2Activity) key).getClass();
      return new ActivityMembersInjector2(module, 3, 0);
      case 4:
      ((ChooseDiscountsActivity) key).getClass();
      return new ActivityMembersInjector2(module, 4, 0);
      case 5:
      ((ChooseLineActivity) key).getClass();
      return new ActivityMembersInjector2(module, 5, 0);
      case 6:
      ((ChooseVersionApplicationActivity) key).getClass();
      return new ActivityMembersInjector2(module, 6, 0);
      case 7:
      ((ChosePaymentTypeActivity) key).getClass();
      return new ActivityMembersInjector2(module, 7, 0);
      case 9:
      ((ControlTicketActivity) key).getClass();
      return new ActivityMembersInjector2(module, 9, 0);
      case 10:
      ((CropImageActivity) key).getClass();
      return new ActivityMembersInjector2(module, 10, 0);
      case 11:
      ((CropResultActivity) key).getClass();
      return new ActivityMembersInjector2(module, 11, 0);
      case 13:
      ((DisplayApplicationPermissionsInfoActivity) key).getClass();
      return new ActivityMembersInjector2(module, 13, 0);
      case 14:
      ((DisplayLanriTraActivity) key).getClass();
      return new ActivityMembersInjector2(module, 14, 0);
      case 15:
      ((EditProfileActivity) key).getClass();
      return new ActivityMembersInjector2(module, 15, 0);
      case 16:
      ((EditVehicleActivity) key).getClass();
      return new ActivityMembersInjector2(module, 16, 0);
      case 17:
      ((EducationEstablishmentActivity) key).getClass();
      return new ActivityMembersInjector2(module, 17, 0);
      case 18:
      ((EventActivity) key).getClass();
      return new ActivityMembersInjector2(module, 18, 0);
      case 111:
      // The event purchase's summary (a number of the events part's range).
      ((pl.bralenor.mka.imka.ui.event.SummaryEventActivity) key).getClass();
      return new ActivityMembersInjector2(module, 111, 0);
      case 110:
      // The event-ticket choice (a number of the events part's range).
      ((pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity) key).getClass();
      return new ActivityMembersInjector2(module, 110, 0);
      case 20:
      ((ExtendParkingForAmountActivity) key).getClass();
      return new ActivityMembersInjector2(module, 20, 0);
      case 21:
      ((ExtendParkingOnTimeActivity) key).getClass();
      return new ActivityMembersInjector2(module, 21, 0);
      case 19:
      ((EventsListActivity) key).getClass();
      return new ActivityMembersInjector2(module, 19, 0);
      case 22:
      ((FavouriteTicketListActivity) key).getClass();
      return new ActivityMembersInjector2(module, 22, 0);
      case 23:
      ((FirstScreenTutorialViewActivity) key).getClass();
      return new ActivityMembersInjector2(module, 23, 0);
      case 24:
      ((ParkingAmountFragment) key).getClass();
      return new ActivityMembersInjector2(module, 24, 0);
      case 25:
      ((FourthScreenTutorialViewActivity) key).getClass();
      return new ActivityMembersInjector2(module, 25, 0);
      case 28:
      ((InsertCodeActivity) key).getClass();
      return new ActivityMembersInjector2(module, 28, 0);
      // Kind 29, and every value not matched above, including negatives, lands here and expects a
      // LogInByMailActivity key.
      default:
      ((LogInByMailActivity) key).getClass();
      return new ActivityMembersInjector2(module, 29, 0);
    }
  }
  /**
   * This maps to kind 7, whose branch in create expects a ChosePaymentTypeActivity key.
   */
  public ActivityInjectorFactory(app.injection2.AppInjector module, EventMembers tag) {
    this(module, 7);
  }
}
