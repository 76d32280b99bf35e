// The entries of ActivityInjectorFactory2.java for targets not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings the target in.

// ---- imports ----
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

// ---- constructors ----
  // The second argument only selects the overload; each one fixes the case handled.
  public ActivityInjectorFactory2(AppInjector component, SubscriptionSettingsFactoryTag marker) {
    this(component, 9);
  }

  public ActivityInjectorFactory2(AppInjector component, TariffInformationFactoryTag marker) {
    this(component, 12);
  }

  public ActivityInjectorFactory2(AppInjector component, WebViewFactoryTag marker) {
    this(component, 26);
  }

  public ActivityInjectorFactory2(AppInjector component, VehicleListFactoryTag marker) {
    this(component, 17);
  }

  public ActivityInjectorFactory2(AppInjector component, WaitingPaymentsFactoryTag marker) {
    this(component, 23);
  }

  public ActivityInjectorFactory2(AppInjector component, SummaryEventFactoryTag marker) {
    this(component, 11);
  }

  public ActivityInjectorFactory2(AppInjector component, SplashScreenFactoryTag marker) {
    this(component, 4);
  }

  public ActivityInjectorFactory2(AppInjector component, SubscriptionWizardFactoryTag marker) {
    this(component, 10);
  }

  /**
   * Case 2 is for SpecialNotificationsActivity, not the SpeedUpTicketPurchaseActivity case that
   * the same marker type selects inside createInjector.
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

  public ActivityInjectorFactory2(AppInjector component, SpeedUpTicketPurchaseFactoryTag marker) {
    this(component, 3);
  }

  public ActivityInjectorFactory2(AppInjector component, WaitingForCardVerificationFactoryTag marker) {
    this(component, 21);
  }

  public ActivityInjectorFactory2(AppInjector component, WearFactoryTag marker) {
    this(component, 24);
  }

  public ActivityInjectorFactory2(AppInjector component, WearListenerFactoryTag marker) {
    this(component, 25);
  }

  public ActivityInjectorFactory2(AppInjector component, SubscriptionNotificationFactoryTag marker) {
    this(component, 8);
  }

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
   * Any marker whose static type has no more specific overload lands here as case 1. A bare null
   * literal matches several unrelated tag overloads and does not compile, so pass a null cast to
   * the intended tag type.
   */
  public ActivityInjectorFactory2(AppInjector component, Object marker) {
    this(component, 1);
  }

// ---- createInjector switch cases ----
		// The cast runs before the null check; a null passes the cast and then fails
		// requireNonNull.
		case 0: Objects.requireNonNull((SourceOfCashSupplyForWalletActivity)instance);return new SwitchingInjector(provider);
		// The int argument 0 selects a SwitchingInjector overload by its parameter type, not by
		// its value.
		case 1: Objects.requireNonNull((NotificationsFragment)instance);return new SwitchingInjector(provider, 0);
		// The Object cast selects that overload; removing it leaves a bare null that could be
		// ambiguous.
		case 2: Objects.requireNonNull((SpecialNotificationsActivity)instance);return new SwitchingInjector(provider, (Object) null);
		// The same marker type as the factory's case 2 overload selects a different injector here.
		case 11: Objects.requireNonNull((SummaryEventActivity)instance);return new SwitchingInjector(provider, (SummaryEventInjectorTag) null);
		case 19: Objects.requireNonNull((VideoActivityExoPlayer)instance);return new SwitchingInjector(provider, (VideoExoPlayerInjectorTag) null);
		case 20: Objects.requireNonNull((VideoActivity)instance);return new SwitchingInjector(provider, (VideoInjectorTag) null);
		case 21: Objects.requireNonNull((WaitingForCardVerificationActivity)instance);return new SwitchingInjector(provider, (WaitingForCardVerificationInjectorTag) null);
		case 23: Objects.requireNonNull((WaitingPaymentsActivity)instance);return new SwitchingInjector(provider, (WaitingPaymentsInjectorTag) null);
