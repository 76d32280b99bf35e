/*
 * Turns a stored kind into an injector. A factory is built with the injector component and one
 * kind, and each create call checks that the key is an instance of the class paired with that
 * kind, then builds an ActivityMembersInjector3 for the same component. Most kinds pass the kind
 * itself and a trailing 0 to the injector's constructor; kinds 8, 9, 18 and 28 instead pass a null
 * cast to a key type. Any kind outside 0–29 fails on every call.
 */
package app.injection2;

import pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;
import pl.bralenor.mka.imka.ui.NoSetPaymentMethodForTypeActivity;
import dagger.android.AndroidInjector;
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
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;

/**
 * Builds the injector for one of the screens that ActivityMembersInjector3 fills, chosen by kind;
 * a kind here is the same number as there.
 */
public final class ActivityInjectorFactory3 implements AndroidInjector.Factory {
  /**
   * Passed unchanged to every injector this factory builds.
   */
  public final AppInjector component;
  /**
   * Fixed at construction, so one factory always takes the same case; each number from 0 through
   * 29 has its own case below.
   */
  public final int kind;

  public ActivityInjectorFactory3(AppInjector component, int kind) {
    this.component = component;
    this.kind = kind;
  }

  /**
   * Casts the key to the screen its kind stands for, so a key of another class throws
   * ClassCastException before any injector is built.
   */
  @Override
  public final AndroidInjector create(Object key) {
    // The cases are not in numeric order, so to find a kind's case, search for its number rather
    // than counting down the switch.
    switch (kind) {
      case 0:
        ((LogInByMailFillDataActivity) key).getClass();
        // For kind 0, a LogInByMailFillDataActivity key passes the cast and the result is
        // ActivityMembersInjector3(component, 0, 0); a MainActivity key would throw
        // ClassCastException instead, and a null key passes the cast but throws
        // NullPointerException on getClass().
        return new ActivityMembersInjector3(component, 0, 0);
      case 1:
        ((LoginImkaFullActivity) key).getClass();
        return new ActivityMembersInjector3(component, 1, 0);
      case 2:
        ((LoginImkaLightActivity) key).getClass();
        return new ActivityMembersInjector3(component, 2, 0);
      case 3:
        ((LoyaltyProgramActivity) key).getClass();
        return new ActivityMembersInjector3(component, 3, 0);
      case 4:
        ((MainActivity) key).getClass();
        return new ActivityMembersInjector3(component, 4, 0);
      // Kind 5 does not sit between 4 and 6 here; its case is near the end, together with 12, 13
      // and 15.
      case 6:
        ((MoveToFullVersionActivity) key).getClass();
        return new ActivityMembersInjector3(component, 6, 0);
      case 7:
        ((MyDataActivity) key).getClass();
        return new ActivityMembersInjector3(component, 7, 0);
      case 11:
        ((NoSetPaymentMethodForTypeActivity) key).getClass();
        return new ActivityMembersInjector3(component, 11, 0);
      case 14:
        ((NotificationsSettingsActivity) key).getClass();
        return new ActivityMembersInjector3(component, 14, 0);
      case 16:
        ((OnBoardingActivity) key).getClass();
        return new ActivityMembersInjector3(component, 16, 0);
      case 17:
        ((app.parking.ui.ParkingTimeFragment) key).getClass();
        // Kind 17 casts to a fragment class, so a key here need not be an activity.
        return new ActivityMembersInjector3(component, 17, 0);
      case 18:
        ((OperatorTypeSelectionActivity) key).getClass();
        // The null carries no value. Its cast to OperatorTypeKey only selects which constructor
        // overload is called, so no kind number appears in this call.
        return new ActivityMembersInjector3(component, (OperatorTypeKey) null);
      case 19:
        ((pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity) key).getClass();
        return new ActivityMembersInjector3(component, 19, 0);
      case 20:
        ((pl.bralenor.mka.imka.ui.ixvaTo.IxvaToPaymentForTicketActivity) key).getClass();
        return new ActivityMembersInjector3(component, 20, 0);
      case 21:
        ((ParkedVehicleInfoActivity) key).getClass();
        return new ActivityMembersInjector3(component, 21, 0);
      case 22:
        ((pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity) key).getClass();
        return new ActivityMembersInjector3(component, 22, 0);
      case 23:
        ((ParkingSummaryActivity) key).getClass();
        return new ActivityMembersInjector3(component, 23, 0);
      case 24:
        ((ParkingZoneActivity) key).getClass();
        return new ActivityMembersInjector3(component, 24, 0);
      case 25:
        ((PayAndSaveActivity) key).getClass();
        return new ActivityMembersInjector3(component, 25, 0);
      case 8:
        ((pl.bralenor.mka.imka.service.MyIntentService) key).getClass();
        // As with kind 18, the typed null picks the constructor overload; here the key is a
        // service class.
        return new ActivityMembersInjector3(component, (MyIntentServiceKey) null);
      case 9:
        ((pl.bralenor.mka.imka.ui.si.MyWork) key).getClass();
        // The MyWorkKey null again only picks the overload, and no kind number is passed.
        return new ActivityMembersInjector3(component, (MyWorkKey) null);
      case 10:
        ((NewTicketWizardActivity) key).getClass();
        return new ActivityMembersInjector3(component, 10, 0);
      case 26:
        ((PaymentMethodsActivity) key).getClass();
        return new ActivityMembersInjector3(component, 26, 0);
      case 27:
        ((PaymentSettingsForOperatorsActivity) key).getClass();
        return new ActivityMembersInjector3(component, 27, 0);
      case 28:
        ((app.dalnenex.DalneNexFragment) key).getClass();
        // Kind 28 takes a fragment key and the DalneNexKey overload; it is the last of the four
        // kinds that build without passing a number.
        return new ActivityMembersInjector3(component, (DalneNexKey) null);
      case 29:
        ((PlannerAddSavedLocationActivity) key).getClass();
        return new ActivityMembersInjector3(component, 29, 0);
      case 5:
        ((app.notifications2.MessagesFromOperatorsFragment) key).getClass();
        // Kind 5, with 12, 13 and 15 after it, completes 0 through 29; the fragment cast makes
        // this another key that is not an activity.
        return new ActivityMembersInjector3(component, 5, 0);
      case 12:
        ((pl.bralenor.mka.imka.ui.notification.NotificationActivity) key).getClass();
        return new ActivityMembersInjector3(component, 12, 0);
      case 13:
        ((pl.bralenor.mka.imka.ui.notification.NotificationsActivity) key).getClass();
        return new ActivityMembersInjector3(component, 13, 0);
      case 15:
        ((pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity) key).getClass();
        return new ActivityMembersInjector3(component, 15, 0);
      default:
        // Reached for any kind below 0 or above 29. Because the constructor does not check kind,
        // the exception comes on each create call rather than when the factory is built.
        throw new IllegalArgumentException("no injector built yet for kind " + kind);
    }
  }
}
