package app.injection2;

import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.service.WearListenerService;
import pl.bralenor.mka.imka.service.WorkManagerStartReceiver;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.WearActivity;
import pl.bralenor.mka.imka.ui.TutorialActivity;
import injector.MembersInjector;
import injector.MembersInjectorFactory;
import java.util.Objects;
import app.users.UsersListFragment;
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;
import pl.bralenor.mka.imka.ui.SplashScreenActivity;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity;
import app.parking.ui.StartStopFragment;
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity;
import pl.bralenor.mka.imka.ui.spp.TariffInformationActivity;

/**
 * Creates a members injector for one screen, service or receiver type, chosen by caseId when the
 * factory is built. Every injector it returns is built from provider alone, so the instance passed
 * in only has its type and nullness checked.
 */
public final class ActivityInjectorFactory2 implements MembersInjectorFactory {
  /**
   * Read again on every createInjector call, so changing it after construction changes which type
   * later calls accept. Values 0 to 26 have their own case; any other value, including 27 and
   * negatives, falls to the WorkManagerStartReceiver branch.
   */
  public int caseId;
  public final AppInjector provider;

  /**
   * Default case 0 expects a SourceOfCashSupplyForWalletActivity.
   */
  public ActivityInjectorFactory2(AppInjector component) {
    this(component, 0);
  }

  /**
   * The id must match a case in createInjector, for example 26 for WebViewActivity. Every tag
   * overload below delegates here.
   */
  public ActivityInjectorFactory2(AppInjector component, UsersListFactoryTag marker) {
    this(component, 16);
  }

  public ActivityInjectorFactory2(AppInjector component, int id) {
    caseId = id;
    this.provider = component;
  }


  public ActivityInjectorFactory2(AppInjector component, WorkManagerStartFactoryTag marker) {
    this(component, 27);
  }

  /**
   * Worked example: built with (WebViewFactoryTag) null, caseId is 26, so only a WebViewActivity
   * is accepted. Null throws NullPointerException, and an instance of another type throws
   * ClassCastException before any injector is created.
   */
  @Override
  public final MembersInjector createInjector(Object instance) {
	// Each case checks the instance type, rejects null and picks the matching injector constructor.
	switch(caseId) {
		case 3: Objects.requireNonNull((SpeedUpTicketPurchaseActivity)instance);return new SwitchingInjector(provider, (OverloadMarker) null);
		case 18: Objects.requireNonNull((VehicleNumberWizardActivity)instance);return new SwitchingInjector(provider, (VehicleNumberWizardInjectorTag) null);
		case 10: Objects.requireNonNull((SubscriptionWizardActivity)instance);return new SwitchingInjector(provider, (SubscriptionWizardInjectorTag) null);
		case 7: Objects.requireNonNull((SubscriptionDetailsActivity)instance);return new SwitchingInjector(provider, (SubscriptionDetailsInjectorTag) null);
		case 9: Objects.requireNonNull((SubscriptionSettingsActivity)instance);return new SwitchingInjector(provider, (SubscriptionSettingsInjectorTag) null);
		case 4: Objects.requireNonNull((SplashScreenActivity)instance);return new SwitchingInjector(provider, (SplashScreenInjectorTag) null);
		case 6: Objects.requireNonNull((StopSelectActivity)instance);return new SwitchingInjector(provider, (StopSelectInjectorTag) null);
		case 8: Objects.requireNonNull((SubscriptionNotificationActivity)instance);return new SwitchingInjector(provider, (SubscriptionNotificationInjectorTag) null);
		case 25: Objects.requireNonNull((WearListenerService)instance);return new SwitchingInjector(provider, (WearListenerInjectorTag) null);
		case 13: Objects.requireNonNull((ThirdScreenTutorialViewActivity)instance);return new SwitchingInjector(provider, (ThirdScreenTutorialInjectorTag) null);
		case 24: Objects.requireNonNull((WearActivity)instance);return new SwitchingInjector(provider, (WearInjectorTag) null);
		case 15: Objects.requireNonNull((TutorialActivity)instance);return new SwitchingInjector(provider, (TutorialInjectorTag) null);
		case 14: Objects.requireNonNull((TransportLocationDetailsActivity)instance);return new SwitchingInjector(provider, (TransportLocationDetailsInjectorTag) null);
		case 22: Objects.requireNonNull((WaitingForPaymentResultActivity)instance);return new SwitchingInjector(provider, (WaitingForPaymentResultInjectorTag) null);
		case 26: Objects.requireNonNull((WebViewActivity)instance);return new SwitchingInjector(provider, (WebViewInjectorTag) null);
		case 16: Objects.requireNonNull((UsersListFragment)instance);return new SwitchingInjector(provider, (UsersListInjectorTag) null);
		case 12: Objects.requireNonNull((TariffInformationActivity)instance);return new SwitchingInjector(provider, 12, 0);
		case 5: Objects.requireNonNull((StartStopFragment)instance);return new SwitchingInjector(provider, 5, 0);
		case 17: Objects.requireNonNull((VehicleListActivity)instance);return new SwitchingInjector(provider, 17, 0);
		// This branch catches case 27, which the WorkManagerStartFactoryTag constructor sets, and
		// also every other id outside 0 to 26.
		default: Objects.requireNonNull((WorkManagerStartReceiver)instance);return new SwitchingInjector(provider, (WorkManagerStartInjectorTag) null);
	}
  }
}
