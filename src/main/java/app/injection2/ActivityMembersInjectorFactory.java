/*
 * Checks a key against the class paired with a stored kind, then builds an ActivityMembersInjector
 * from the component, that same kind and a trailing 0. Kinds 0 to 28 each name one class, and
 * every other kind falls to CicoRouteSheet. Unlike ActivityInjectorFactory3, every path ends in
 * the same constructor call, so the switch only checks the key and never chooses what is built.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity;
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

/**
 * Builds the injector for one of the targets that ActivityMembersInjector fills, chosen by kind;
 * a kind here is the same number as there.
 */
public final class ActivityMembersInjectorFactory implements AndroidInjector.Factory {
  /**
   * Handed unchanged to each injector that create returns.
   */
  public final AppInjector component;
  /**
   * Not checked here; it is forwarded to the injector as is, so the value stored at construction
   * is the value the injector receives.
   */
  public final int kind;

  public ActivityMembersInjectorFactory(AppInjector component, int kind) {
    this.component = component;
    this.kind = kind;
  }

  /**
   * Casts the key to the target its kind stands for, so a key of another class throws
   * ClassCastException before any injector is built.
   */
  @Override
  public final AndroidInjector create(Object key) {
    // Each case only casts and calls getClass(). A key of another class throws ClassCastException
    // and a null key throws NullPointerException, and in both cases no injector is built.
    switch (kind) {
      case 0: ((AccountSettingsActivity) key).getClass(); break;
      case 1: ((ActiveByMKAActivity) key).getClass(); break;
      case 2: ((ActiveByMailActivity) key).getClass(); break;
      case 3: ((ActiveParkingActivity) key).getClass(); break;
      case 4: ((AddEditExtraProfileActivity) key).getClass(); break;
      case 5: ((AddEditUserActivity) key).getClass(); break;
      case 6: ((AddPaymentCardActivity) key).getClass(); break;
      case 7: ((AddVehicleActivity) key).getClass(); break;
      case 8: ((ApplicationInformationActivity) key).getClass(); break;
      case 9: ((BaseBluetoothActivity) key).getClass(); break;
      case 10: ((BaseWizardActivity) key).getClass(); break;
      // Kind 11 takes a service, so the cast does not require the key to be an activity.
      case 11: ((BeaconService) key).getClass(); break;
      case 12: ((BillingSettingsActivity) key).getClass(); break;
      case 13: ((BoughtTicketNextStepActivity) key).getClass(); break;
      case 14: ((BuyEventTicketsActivity) key).getClass(); break;
      case 15: ((CICODetailsActivity) key).getClass(); break;
      case 16: ((CICOFindConnectionActivity) key).getClass(); break;
      case 17: ((CICOHistoryActivity) key).getClass(); break;
      case 18: ((CICOHistoryDetailsActivity) key).getClass(); break;
      case 19: ((CICOInfoActivity) key).getClass(); break;
      case 20: ((CICOInformationActivity) key).getClass(); break;
      case 21: ((CICOLineActivity) key).getClass(); break;
      case 22: ((CICOPermissionActivity) key).getClass(); break;
      // Kind 23 casts to a fragment class, placed by number among the CICO activities.
      case 23: ((BusRouteFragment) key).getClass(); break;
      case 24: ((CICOSettingsActivity) key).getClass(); break;
      case 25: ((CICOStatisticsActivity) key).getClass(); break;
      case 26: ((CICOStatisticsTimeRangeActivity) key).getClass(); break;
      case 27: ((CICOStopActivity) key).getClass(); break;
      case 28: ((CICOSummaryActivity) key).getClass(); break;
      // This is default, not case 29, so any kind outside 0–28 lands here. Kind 29 and kind 35
      // alike accept only a CicoRouteSheet, and are passed on as 29 and 35.
      default: ((CicoRouteSheet) key).getClass(); break;
    }
    // Reached after any case that did not throw. For kind 7 with an AddVehicleActivity key, the
    // result is ActivityMembersInjector(component, 7, 0).
    return new ActivityMembersInjector(component, kind, 0);
  }
}
