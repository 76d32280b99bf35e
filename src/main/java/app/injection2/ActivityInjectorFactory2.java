/*
 * Builds the member injector for one fixed screen or service type, picked once by an integer case
 * that the constructor sets. Each typed second-argument constructor delegates to the int
 * constructor with a constant case number. createInjector then switches on that number, casts the
 * given instance to the type that case expects, rejects null, and returns a new SwitchingInjector.
 * The SwitchingInjector receives the shared provider plus a typed null or integer arguments, which
 * pick its constructor overload. The instance itself is only checked and is never handed to the
 * SwitchingInjector.
 */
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
import app.notifications2.NotificationsFragment;
import app.users.UsersListFragment;
import pl.bralenor.mka.imka.service.WearListenerService;
import pl.bralenor.mka.imka.ui.TutorialActivity;
import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity;
import pl.bralenor.mka.imka.ui.WaitingPaymentsActivity;
import pl.bralenor.mka.imka.ui.WearActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity;

public final class ActivityInjectorFactory2 implements MembersInjectorFactory {
  /**
   * Chooses the branch in createInjector; it is public and not final, so writing it after
   * construction changes which type the next call accepts.
   */
  public int caseId;
  /**
   * Is passed unchanged to every SwitchingInjector this factory creates.
   */
  public final AppInjector provider;

  /**
   * Case 0: createInjector then expects a SourceOfCashSupplyForWalletActivity and returns the
   * one-argument SwitchingInjector.
   */
  public ActivityInjectorFactory2(AppInjector component) {
    this(component, 0);
  }

  /**
   * Case 16: createInjector then expects a UsersListFragment.
   */
  public ActivityInjectorFactory2(AppInjector component, UsersListFactoryTag marker) {
    this(component, 16);
  }

  /**
   * Accepts any int; values 0 to 26 reach their own switch branch, while anything else, 27
   * included, falls to the default branch.
   */
  public ActivityInjectorFactory2(AppInjector component, int id) {
    caseId = id;
    this.provider = component;
  }


  /**
   * Case 27 has no branch of its own, so it is served by the default branch, which expects a
   * WorkManagerStartReceiver.
   */
  public ActivityInjectorFactory2(AppInjector component, WorkManagerStartFactoryTag marker) {
    this(component, 27);
  }
  // The second argument only selects the overload; each one fixes the case handled.
  public ActivityInjectorFactory2(AppInjector component, SubscriptionSettingsFactoryTag marker) {
    // Case 9: createInjector then expects a SubscriptionSettingsActivity.
    this(component, 9);
  }

  /**
   * Case 12: createInjector then expects a TariffInformationActivity and builds the
   * SwitchingInjector from the integer pair 12, 0.
   */
  public ActivityInjectorFactory2(AppInjector component, TariffInformationFactoryTag marker) {
    this(component, 12);
  }

  /**
   * Case 26: createInjector then expects a WebViewActivity.
   */
  public ActivityInjectorFactory2(AppInjector component, WebViewFactoryTag marker) {
    this(component, 26);
  }

  /**
   * Case 17: createInjector then expects a VehicleListActivity and passes the integer pair 17, 0.
   */
  public ActivityInjectorFactory2(AppInjector component, VehicleListFactoryTag marker) {
    this(component, 17);
  }

  /**
   * Case 23: createInjector then expects a WaitingPaymentsActivity.
   */
  public ActivityInjectorFactory2(AppInjector component, WaitingPaymentsFactoryTag marker) {
    this(component, 23);
  }

  public ActivityInjectorFactory2(AppInjector component, SummaryEventFactoryTag marker) {
    this(component, 11);
  }

  /**
   * Case 4: createInjector then expects a SplashScreenActivity.
   */
  public ActivityInjectorFactory2(AppInjector component, SplashScreenFactoryTag marker) {
    this(component, 4);
  }

  public ActivityInjectorFactory2(AppInjector component, SubscriptionWizardFactoryTag marker) {
    this(component, 10);
  }

  /**
   * Case 2: createInjector then expects a SpecialNotificationsActivity.
   */
  public ActivityInjectorFactory2(AppInjector component, OverloadMarker marker) {
    this(component, 2);
  }

  public ActivityInjectorFactory2(AppInjector component, WaitingForPaymentResultFactoryTag marker) {
    this(component, 22);
  }

  public ActivityInjectorFactory2(AppInjector component, VehicleNumberWizardFactoryTag marker) {
    this(component, 18);
  }

  public ActivityInjectorFactory2(AppInjector component, TutorialFactoryTag marker) {
    this(component, 15);
  }

  /**
   * Case 5: createInjector then expects a StartStopFragment and passes the integer pair 5, 0.
   */
  public ActivityInjectorFactory2(AppInjector component, StartStopFactoryTag marker) {
    this(component, 5);
  }

  public ActivityInjectorFactory2(AppInjector component, TransportLocationDetailsFactoryTag marker) {
    this(component, 14);
  }

  public ActivityInjectorFactory2(AppInjector component, SubscriptionDetailsFactoryTag marker) {
    this(component, 7);
  }

  public ActivityInjectorFactory2(AppInjector component, StopSelectFactoryTag marker) {
    this(component, 6);
  }

  /**
   * Case 3: createInjector then expects a SpeedUpTicketPurchaseActivity and passes an
   * OverloadMarker-typed null.
   */
  public ActivityInjectorFactory2(AppInjector component, SpeedUpTicketPurchaseFactoryTag marker) {
    this(component, 3);
  }

  public ActivityInjectorFactory2(AppInjector component, WaitingForCardVerificationFactoryTag marker) {
    this(component, 21);
  }

  public ActivityInjectorFactory2(AppInjector component, WearFactoryTag marker) {
    this(component, 24);
  }

  /**
   * Case 25: createInjector then expects a WearListenerService.
   */
  public ActivityInjectorFactory2(AppInjector component, WearListenerFactoryTag marker) {
    this(component, 25);
  }

  public ActivityInjectorFactory2(AppInjector component, SubscriptionNotificationFactoryTag marker) {
    this(component, 8);
  }

  /**
   * Case 20: createInjector then expects a VideoActivity, while 19 expects VideoActivityExoPlayer.
   */
  public ActivityInjectorFactory2(AppInjector component, VideoFactoryTag marker) {
    this(component, 20);
  }

  public ActivityInjectorFactory2(AppInjector component, ThirdScreenTutorialFactoryTag marker) {
    this(component, 13);
  }

  public ActivityInjectorFactory2(AppInjector component, VideoExoPlayerFactoryTag marker) {
    this(component, 19);
  }

  /**
   * Any argument matching no more specific overload lands here as case 1. Phase-one overload
   * resolution allows no unboxing, so a boxed Integer also lands here rather than in the int
   * constructor. A bare null does not compile, because unrelated tag overloads such as
   * WearFactoryTag and WearListenerFactoryTag match it equally.
   */
  public ActivityInjectorFactory2(AppInjector component, Object marker) {
    this(component, 1);
  }

  /**
   * The cast runs before the null check. A wrong type therefore throws ClassCastException, while a
   * null casts fine and then throws NullPointerException from requireNonNull. Example: with caseId
   * 26, passing a WebViewActivity returns an injector, and passing a SplashScreenActivity throws.
   */
  @Override
  public final MembersInjector createInjector(Object instance) {
	// Each case checks the instance type, rejects null and picks the matching injector constructor.
	switch(caseId) {
		// The OverloadMarker-typed null selects the same SwitchingInjector overload that this
		// factory's own OverloadMarker constructor mirrors, even though that constructor maps to
		// case 2.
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
		// Cases 12, 5 and 17 pass their own case number with 0, choosing the two-int
		// SwitchingInjector constructor instead of a tag overload.
		case 12: Objects.requireNonNull((TariffInformationActivity)instance);return new SwitchingInjector(provider, 12, 0);
		case 5: Objects.requireNonNull((StartStopFragment)instance);return new SwitchingInjector(provider, 5, 0);
		case 17: Objects.requireNonNull((VehicleListActivity)instance);return new SwitchingInjector(provider, 17, 0);
		case 0: Objects.requireNonNull((SourceOfCashSupplyForWalletActivity)instance);return new SwitchingInjector(provider);
		// The single int 0 selects a different SwitchingInjector overload from the bare provider
		// call used by case 0.
		case 1: Objects.requireNonNull((NotificationsFragment)instance);return new SwitchingInjector(provider, 0);
		// The cast to Object selects the Object-parameter overload, avoiding the ambiguity that a
		// bare null would cause.
		case 2: Objects.requireNonNull((SpecialNotificationsActivity)instance);return new SwitchingInjector(provider, (Object) null);
		case 11: Objects.requireNonNull((SummaryEventActivity)instance);return new SwitchingInjector(provider, (SummaryEventInjectorTag) null);
		case 19: Objects.requireNonNull((VideoActivityExoPlayer)instance);return new SwitchingInjector(provider, (VideoExoPlayerInjectorTag) null);
		case 20: Objects.requireNonNull((VideoActivity)instance);return new SwitchingInjector(provider, (VideoInjectorTag) null);
		case 21: Objects.requireNonNull((WaitingForCardVerificationActivity)instance);return new SwitchingInjector(provider, (WaitingForCardVerificationInjectorTag) null);
		case 23: Objects.requireNonNull((WaitingPaymentsActivity)instance);return new SwitchingInjector(provider, (WaitingPaymentsInjectorTag) null);
		// Reached for case 27 and for any caseId outside 0 to 26. An unknown id therefore fails
		// with ClassCastException unless the instance happens to be a WorkManagerStartReceiver.
		default: Objects.requireNonNull((WorkManagerStartReceiver)instance);return new SwitchingInjector(provider, (WorkManagerStartInjectorTag) null);
	}
  }
}
