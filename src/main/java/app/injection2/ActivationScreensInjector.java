package app.injection2;

import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;
import dagger.android.AndroidInjector;
import api.ImkaApi;
import app.storage.AuthorizeApplicationDao;
import beacon.db.BeaconExtDao;
import pl.bralenor.mka.imka.service.BeaconService;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOSummaryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsTimeRangeActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;

/**
 * Injector factory and injector of screens whose generated ones cannot compile until their other
 * screens are built: AccountSettingsActivity (kind 0 of ActivityMembersInjector), ActiveByMKAActivity, ActiveByMailActivity, ActiveParkingActivity, AddEditUserActivity, AddVehicleActivity and
 * ApplicationInformationActivity (kinds 1, 2, 3, 5, 7 and 8 of ActivityMembersInjector), SecondScreenTutorialViewActivity, SetPinActivity
 * and SetPinAndMailActivity (kinds 22, 26 and 27 of ActivityComponentProvider and
 * ActivityMembersInjector4), CICOPermissionActivity and CICOStatisticsTimeRangeActivity (kinds 22 and 26
 * of ActivityMembersInjector, 122 and 126 here as 22 and 26 are taken). Kinds keep those numbers; each does what
 * those cases do: the screen gets the app's injector and the view model factory. Kind 11 is the
 * check-in BeaconService (kind 11 of ActivityMembersInjector): it gets the app's injector, the api
 * and its two DAOs. Kind 128 is CICOSummaryActivity (kind 28 of ActivityMembersInjector). Kind 93 is CICOStopActivity (FirstInjectorGroup 0 as in the first graph). Kinds 96 and 97 are
 * that screen's tabs BusRouteFragment and CicoRouteSheet, which take nothing. Kinds 94 and 95
 * are CICOInformationActivity and CICOSettingsActivity (SecondInjectorGroup 4 and 5 as in the first
 * graph; their members injectors stand nowhere). Kind 98 is CICOStatisticsActivity (FirstInjectorGroup 6
 * as in the first graph; kind 25 of ActivityMembersInjector), kind 99 CICOHistoryDetailsActivity
 * (FirstInjectorGroup 5; kind 18 there), kind 92 CICODetailsActivity (FirstInjectorGroup 1; kind 15
 * there), kind 90 CICOInfoActivity (FifthInjectorGroup 9; kind 19 there). Kinds 16
 * and 17 are CICOFindConnectionActivity and CICOHistoryActivity, as in ActivityMembersInjector. Kind 4
 * is AddEditExtraProfileActivity (kind 4 of ActivityMembersInjector), kind 412 NotificationActivity
 * (kind 12 of ActivityMembersInjector3). Kinds 60 and 61 are NotificationsActivity and
 * SpecialNotificationsActivity; 62 and 63 the notification centre's tabs (NotificationsFragment,
 * MessagesFromOperatorsFragment), which each get a NotificationViewModel of their own, as the
 * generated injectors build one on every injection.
 */
public final class ActivationScreensInjector implements AndroidInjector.Factory, zf.b_2 {
  public final AppInjector component;
  public final int kind;

  public ActivationScreensInjector(AppInjector component, int kind) {
    this.component = component;
    this.kind = kind;
  }

  /** Casts the key to the screen of this kind before building the injector. */
  @Override
  public final AndroidInjector create(Object key) {
    if (kind == 62 || kind == 63) {
      return new ActivationScreensInjector(component, kind);
    }
    if (kind == 11) {
      ((BeaconService) key).getClass();
      return new ActivationScreensInjector(component, kind);
    }
    if (kind == 96 || kind == 97 || kind == 141 || kind == 142) {
      return new ActivationScreensInjector(component, kind);
    }
    screen(key);
    return new ActivationScreensInjector(component, kind);
  }

  @Override
  public final void a(Object instance) {
    if (kind == 11) {
      BeaconService service = (BeaconService) instance;
      service.androidInjector = component.buildInjectorCopy();
      service.dispatcher = (ImkaApi) component.boundZero.get();
      service.beaconEntityExtDao = (BeaconExtDao) component.scopedSeven.get();
      service.authorizeApplicationDao = (AuthorizeApplicationDao) component.scopedFive.get();
      return;
    }
    if (kind == 62 || kind == 63) {
      app.notifications.NotificationViewModel viewModel = ((androidx.lifecycle.ViewModelProvider.Factory) component.mainViewModelProvider.get())
          .create(app.notifications.NotificationViewModel.class);
      if (kind == 62) {
        ((app.notifications2.NotificationsFragment) instance).notificationViewModel = viewModel;
      } else {
        ((app.notifications2.MessagesFromOperatorsFragment) instance).notificationViewModel = viewModel;
      }
      return;
    }
    if (kind == 96 || kind == 97 || kind == 141 || kind == 142) {
      // The invoice data tabs (141, 142) too.
      // The CICO information screen's route and tariff tabs: no members to inject.
      return;
    }
    BasedActivity activity = screen(instance);
    component.buildInjector();
    activity.androidInjector = component.buildInjectorCopy();
    activity.viewModelFactory = (androidx.lifecycle.a1_2) component.mainViewModelProvider.get();
  }

  private BasedActivity screen(Object instance) {
    switch (kind) {
      case 0:
        return (AccountSettingsActivity) instance;
      case 1:
        return (ActiveByMKAActivity) instance;
      case 2:
        return (ActiveByMailActivity) instance;
      case 3:
        return (ActiveParkingActivity) instance;
      case 4:
        return (pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity) instance;
      case 5:
        return (AddEditUserActivity) instance;
      case 6:
        return (pl.bralenor.mka.imka.ui.AddPaymentCardActivity) instance;
      case 7:
        return (AddVehicleActivity) instance;
      case 8:
        return (ApplicationInformationActivity) instance;
      case 16:
        return (CICOFindConnectionActivity) instance;
      case 21:
        return (pl.bralenor.mka.imka.ui.cico.CICOLineActivity) instance;
      case 17:
        return (CICOHistoryActivity) instance;
      case 22:
        return (SecondScreenTutorialViewActivity) instance;
      case 26:
        return (SetPinActivity) instance;
      case 27:
        return (SetPinAndMailActivity) instance;
      case 90:
        return (pl.bralenor.mka.imka.ui.cico.CICOInfoActivity) instance;
      case 92:
        return (pl.bralenor.mka.imka.ui.cico.CICODetailsActivity) instance;
      case 93:
        return (pl.bralenor.mka.imka.ui.cico.CICOStopActivity) instance;
      case 94:
        return (pl.bralenor.mka.imka.ui.cico.CICOInformationActivity) instance;
      case 95:
        return (pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity) instance;
      case 98:
        return (pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity) instance;
      case 99:
        return (pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryDetailsActivity) instance;
      case 122:
        return (CICOPermissionActivity) instance;
      case 126:
        return (CICOStatisticsTimeRangeActivity) instance;
      case 128:
        return (CICOSummaryActivity) instance;
      case 140:
        return (pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity) instance;
      case 60:
        return (pl.bralenor.mka.imka.ui.notification.NotificationsActivity) instance;
      case 61:
        return (pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity) instance;
      case 308:
        return (pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity) instance;
      case 309:
        return (pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity) instance;
      case 311:
        return (pl.bralenor.mka.imka.ui.ralleVex.VideoActivity) instance;
      case 312:
        return (pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer) instance;
      case 315:
        return (pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity) instance;
      case 412:
        return (pl.bralenor.mka.imka.ui.notification.NotificationActivity) instance;
      default:
        throw new IllegalArgumentException("no injector for kind " + kind);
    }
  }
}
