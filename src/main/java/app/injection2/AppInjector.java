/*
 * Assembles the app's object graph by hand. The constructor turns the given LongIdListConverter
 * module and App into memoized and scoped providers, combines them into view-model factories, and
 * registers those factories under their view-model classes in a map that mainViewModelProvider
 * hands out. Field initializers create the injector-group objects, each holding this injector and
 * an integer, before the constructor body runs. The constructor, initialize and initialize2 share
 * the provider fields and must run in the order the constructor calls them, because each later
 * step reads fields that an earlier one assigns. injectorFactories maps Android component classes
 * to those groups, and buildInjector or buildInjectorCopy passes that map to a new
 * DispatchingAndroidInjector.
 */
package app.injection2;

import app.beacon.AccountHeaderModelFactory;
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerResultSimpleActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerAddSavedLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity;

import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToPaymentForTicketActivity;
import pl.bralenor.mka.imka.ui.NoSetPaymentMethodForTypeActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import app.stops.wizard.StepListViewModelFactory;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;
import pl.bralenor.mka.imka.service.WorkManagerStartReceiver;
import pl.bralenor.mka.imka.service.MyIntentService;
import pl.bralenor.mka.imka.ui.si.MyWork;
import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSettingsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerVehiclePreviewActivity;
import pl.bralenor.mka.imka.service.WearListenerService;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.WearActivity;
import pl.bralenor.mka.imka.ui.tutorial.FirstScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.TutorialActivity;
import app.vision.sa_2;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.DisplayApplicationPermissionsInfoActivity;
import pl.bralenor.mka.imka.ui.MoveToFullVersionActivity;
import pl.bralenor.mka.imka.ui.SplashScreenActivity;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.login.ChooseVersionApplicationActivity;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.onBoarding.OnBoardingActivity;
import pl.bralenor.mka.imka.ui.TransportLocationDetailsActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.MyDataActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.cico.CICOPermissionActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;
import pl.bralenor.mka.imka.ui.cico.CICODetailsActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInfoActivity;
import pl.bralenor.mka.imka.ui.cico.CICOInformationActivity;
import pl.bralenor.mka.imka.ui.cico.CICOStopActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsTimeRangeActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesDetailsActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesStopActivity;
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectStopsWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity;
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseLineActivity;
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscounts2Activity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;
import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;
import pl.bralenor.mka.imka.ui.event.EventActivity;
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;
import pl.bralenor.mka.imka.ui.event.EventsListActivity;
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationActivity;
import pl.bralenor.mka.imka.ui.cico.CICOSummaryActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesLineActivity;
import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropResultActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.profilling.EditProfileActivity;
import pl.bralenor.mka.imka.ui.payment.PayAndSaveActivity;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity;
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity;
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity;
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity;
import pl.bralenor.mka.imka.ui.spp.TariffInformationActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity;
import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity;
import pl.bralenor.mka.imka.ui.WaitingPaymentsActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.wizardSingle.BoughtTicketNextStepActivity;

public final class AppInjector {
  /**
   * Injector groups are created by field initializers, which Java runs before the constructor
   * body. Each receives this injector while every provider field below is still null. Within one
   * group class no two fields share an integer, but the same integer does recur across classes:
   * SecondInjectorGroup 26 here and ThirdInjectorGroup 26 for the application information screen
   * are separate entries. So a group is identified by its class and its integer together.
   */
  public SecondInjectorGroup splashScreenActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 26);
  public ThirdInjectorGroup chooseVersionApplicationActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 18);
  public ThirdInjectorGroup eventActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 4);
  public ThirdInjectorGroup buyEventTicketsActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 5);
  public FirstInjectorGroup summaryEventActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 23);
  public ThirdInjectorGroup eventsListActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 2);
  public SecondInjectorGroup onBoardingActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 3);
  public ThirdInjectorGroup displayApplicationPermissionsInfoActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 11);
  public ThirdInjectorGroup moveToFullVersionActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 27);
  public ThirdInjectorGroup billingSettingsActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 28);
  /**
   * Assigned in initialize, not at declaration. The constructor reads them when it registers
   * PreferencesViewModel, TutorialViewModel and AccountViewModel, which it does only after
   * initialize has returned. Before that point they are null.
   */
  public app.injection.ProviderFactory alphaHotelProvider;
  public app.injection.ProviderFactory alphaXrayProvider;
  public app.injection.ProviderFactory alphaCharlieProvider;
  public SecondInjectorGroup loginImkaFullActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 24);
  public ThirdInjectorGroup loginImkaLightActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 12);
  public ThirdInjectorGroup activeByMKAActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 13);
  public ThirdInjectorGroup setPinActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 14);
  public ThirdInjectorGroup activeByMailActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 15);
  public ThirdInjectorGroup logInByMailFillDataActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 16);
  public ThirdInjectorGroup logInByMailActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 17);
  public ThirdInjectorGroup insertCodeActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 19);
  public SecondInjectorGroup setPinAndMailActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 12);
  public FifthInjectorGroup wearListenerServiceSubcomponentBuilderProvider = new FifthInjectorGroup(this, 22);
  public ThirdInjectorGroup applicationInformationActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 26);
  public ThirdInjectorGroup fourthScreenTutorialViewActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 9);
  public ThirdInjectorGroup thirdScreenTutorialViewActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 8);
  public ThirdInjectorGroup secondScreenTutorialViewActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 7);
  public FifthInjectorGroup wearActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 21);
  public ThirdInjectorGroup firstScreenTutorialViewActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 6);
  public SecondInjectorGroup tutorialActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 25);
  public SecondInjectorGroup transportLocationDetailsActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 14);
  public ThirdInjectorGroup notificationsSettingsActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 29);
  public ThirdInjectorGroup accountSettingsActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 25);
  public FourthInjectorGroup myDataActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 3);
  public FourthInjectorGroup loyaltyProgramActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 4);
  public FourthInjectorGroup cropImageActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 9);
  public FourthInjectorGroup cropResultActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 10);
  public FourthInjectorGroup noSetPaymentMethodForTypeActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 29);
  public ThirdInjectorGroup editProfileActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 23);
  public ThirdInjectorGroup addEditUserActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 24);
  public FourthInjectorGroup parkingZoneActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 19);
  public FirstInjectorGroup payAndSaveActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 24);
  public FourthInjectorGroup activeParkingActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 23);
  public FourthInjectorGroup parkedVehicleInfoActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 25);
  public FourthInjectorGroup extendParkingOnTimeActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 27);
  public FourthInjectorGroup extendParkingForAmountActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 28);
  public FourthInjectorGroup parkingSummaryActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 26);
  public FourthInjectorGroup addVehicleActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 17);
  public FourthInjectorGroup purchaseHistoryActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 0);
  public FourthInjectorGroup purchaseHistoryDetailsActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 1);
  /**
   * A DoubleCheck-memoized ServiceProvider built in initialize over InstanceFactory(appModule, 4)
   * rather than over scopedFourteen. hotelEchoProvider, sierraBravoProvider and
   * quebecAlphaProvider read it, so all three share whatever single value it produces.
   */
  public javax.inject.Provider linkedFive;
  /**
   * The three ViewModelFactory fields here and the four ProviderFactory fields after them are
   * built in initialize. The constructor keys them to the seven app.activation view models, from
   * FacebookViewModel to ActivationRequestViewModel.
   */
  public app.rallevex.viewmodel.ViewModelFactory hotelFoxtrotProvider;
  public app.rallevex.viewmodel.ViewModelFactory hotelGolfProvider;
  public app.rallevex.viewmodel.ViewModelFactory hotelEchoProvider;
  public app.injection.ProviderFactory hotelBravoProvider;
  public app.injection.ProviderFactory hotelDeltaProvider;
  public app.injection.ProviderFactory hotelAlphaProvider;
  public app.injection.ProviderFactory hotelCharlieProvider;

  // Module-backed providers, named after the switch case they were created with.
  public javax.inject.Provider boundZero;
  /**
   * A memoized provider over the App instance. scopedFourteen and moduleTwenty are derived from it
   * directly, and alphaRomeoProvider's IndexedProvider and oscarCharlieProvider's
   * SwitchingProvider take it as an input too.
   */
  public javax.inject.Provider boundEleven;
  /**
   * The base of almost every scoped, moduleScoped and ServiceProvider call, so it must be assigned
   * before any of them. fullProviderBundle, golfAlphaProvider's DAO factory and quebecAlphaBundle
   * also take it directly as one of their inputs.
   */
  public javax.inject.Provider scopedFourteen;
  public javax.inject.Provider scopedFour;
  public javax.inject.Provider scopedSeven;
  public javax.inject.Provider scopedNine;
  public javax.inject.Provider moduleNine;
  public javax.inject.Provider scopedFive;
  public javax.inject.Provider moduleThirteen;
  public javax.inject.Provider moduleTwenty;
  public javax.inject.Provider scopedThirteen;
  public javax.inject.Provider moduleFour;
  public javax.inject.Provider moduleZero;
  public javax.inject.Provider moduleTwentySix;
  public javax.inject.Provider moduleSix;
  /**
   * linkedFour, linkedZero and linkedTwo (and linkedOne, set in initialize) are ServiceProviders
   * over scopedFourteen wrapped by DoubleCheck. Each computes its value at most once and returns
   * that same object on every later get.
   */
  public javax.inject.Provider linkedFour;
  public javax.inject.Provider linkedZero;
  public javax.inject.Provider moduleFourteen;
  public javax.inject.Provider scopedTwentyTwo;
  /**
   * Built in initialize for PurchaseHistoryDetailsViewModel. The constructor also reads its
   * firstProvider field to build BillingViewModel's factory, so this field must be non-null before
   * that registration.
   */
  public app.rallevex.viewmodel.ViewModelFactory oscarBravoProvider;
  public javax.inject.Provider scopedTwentyNine;
  public javax.inject.Provider moduleFifteen;
  public javax.inject.Provider linkedTwo;
  /**
   * A memoized InstanceFactory(appModule, 3) with no base provider. It is read by the splash, both
   * Facebook, planner journey and planner preferences factories, by quebecAlphaProvider, and by
   * both SwitchingProvider fields.
   */
  public javax.inject.Provider directThree;
  public javax.inject.Provider moduleFive;
  /**
   * Keyed to ActiveParkingViewModel. It wraps a DaoProviderFactory of kind 8 over seven DAO
   * providers, and passes boundZero with outer kind 2.
   */
  public app.viewmodels.ViewModelProviderFactory sierraAlphaProvider;
  /**
   * tangoBravo serves TicketsViewModel. The next three fields, together with
   * tangoEchoDetailsProvider, wrap one shared ServiceFactory2 that the constructor builds, and
   * they differ only in their kinds 14, 13, 12 and 50.
   */
  public app.viewmodels.ViewModelProviderFactory tangoBravoProvider;
  public app.viewmodels.ViewModelProviderFactory tangoFoxtrotProvider;
  public app.viewmodels.ViewModelProviderFactory tangoEchoProvider;
  public app.viewmodels.ViewModelProviderFactory tangoDeltaProvider;
  /** The subscription details screen's view model (tn.SubscriptionViewModel), case 50. */
  public app.viewmodels.ViewModelProviderFactory tangoEchoDetailsProvider;
  /**
   * Keyed to AddVehicleViewModel. It reads linkedFive, which only initialize assigns, so it is
   * created in the constructor after that call.
   */
  public app.planner.repository.ServiceFactory sierraBravoProvider;
  public javax.inject.Provider moduleTwentyFour;
  public javax.inject.Provider moduleTen;
  public javax.inject.Provider moduleTwo;
  public javax.inject.Provider moduleTwentyEight;
  public javax.inject.Provider scopedTwentyFive;
  public javax.inject.Provider moduleTwentyNine;
  public SecondInjectorGroup mainActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 27);
  public SecondInjectorGroup beaconServiceSubcomponentBuilderProvider = new SecondInjectorGroup(this, 8);
  public SecondInjectorGroup controlTicketActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 28);
  public SecondInjectorGroup subscriptionNotificationActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 11);
  public SecondInjectorGroup workManagerStartReceiverSubcomponentBuilderProvider = new SecondInjectorGroup(this, 21);
  public FifthInjectorGroup myIntentServiceSubcomponentBuilderProvider = new FifthInjectorGroup(this, 6);
  public SecondInjectorGroup myWorkSubcomponentBuilderProvider = new SecondInjectorGroup(this, 22);
  public SecondInjectorGroup sIPeriodCycleTicketActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 16);
  public SecondInjectorGroup scanTextActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 20);
  /**
   * Each of the fourteen fields from scopedSixteen to moduleTwentyFive is an input of
   * fullProviderBundle in initialize. That is why the constructor assigns all of them before it
   * calls initialize.
   */
  public javax.inject.Provider scopedSixteen;
  public javax.inject.Provider scopedTwentyEight;
  public javax.inject.Provider moduleTwentyOne;
  public javax.inject.Provider moduleOne;
  public javax.inject.Provider scopedTen;
  public javax.inject.Provider moduleTwentyThree;
  public javax.inject.Provider scopedTwenty;
  public javax.inject.Provider moduleTwentyTwo;
  public javax.inject.Provider scopedFifteen;
  public javax.inject.Provider moduleSeven;
  public javax.inject.Provider scopedThree;
  public javax.inject.Provider scopedSix;
  public javax.inject.Provider scopedTwelve;
  public javax.inject.Provider moduleTwentyFive;
  /**
   * linkedOne through boundOne are assigned in initialize. The constructor reads linkedOne for
   * CicoSummaryViewModel, scopedNineteen for CICOSettingsViewModel and boundOne for
   * alphaFoxtrotProvider, and it does so only after initialize returns. tripleFactoryZero reads
   * scopedTwentyThree, and the rallevex factories read scopedEighteen.
   */
  public javax.inject.Provider linkedOne;
  public javax.inject.Provider scopedNineteen;
  public javax.inject.Provider scopedTwentyThree;
  public javax.inject.Provider scopedEighteen;
  public javax.inject.Provider boundOne;
  /**
   * One DiscountViewModelProvider over forty-four providers, built in initialize.
   * alphaQuebecProvider and alphaFoxtrotProvider share it, so both SwitchingProviders reach the
   * same bundle instance.
   */
  public app.ticketing.DiscountViewModelProvider fullProviderBundle;
  /**
   * A ServiceFactory of kind 0 over moduleEleven, moduleTwenty and scopedTwentyThree. Both
   * SwitchingProviders and mikeFoxtrotProvider receive this one instance.
   */
  public app.planner.repository.ServiceFactory tripleFactoryZero;
  /**
   * Both SwitchingProviders take the same five inputs in the same order. Only the final integer
   * differs: 2 for this one (MainViewModel) and 1 for alphaFoxtrotProvider (BeaconViewModel).
   */
  public app.di.SwitchingProvider alphaQuebecProvider;
  public app.di.SwitchingProvider alphaFoxtrotProvider;
  public app.viewmodels.ViewModelProviderFactory victorYankeeProvider;
  public app.viewmodels.ViewModelProviderFactory victorIndiaProvider;
  /**
   * Built in initialize2 and read back in the constructor by victorCharlieZeroProvider with kind
   * 28. whiskeyAlphaProvider wraps the same instance with kind 29.
   */
  public app.ticketing.ServiceFactory2 twelveBundleFive;
  public app.viewmodels.ViewModelProviderFactory whiskeyAlphaProvider;
  public app.viewmodels.ViewModelProviderFactory victorCharlieZeroProvider;
  /**
   * Keyed to FavouriteTicketsViewModel. It wraps a ServiceFactory2 of kind 0 over twelve
   * providers, which scopedSeventeen must precede.
   */
  public app.di3.ServiceFactory alphaJulietProvider;
  public app.viewmodels.ViewModelProviderFactory victorRomeoProvider;
  public app.viewmodels.ViewModelProviderFactory victorEchoProvider;
  public app.viewmodels.ViewModelProviderFactory victorVictorProvider;
  public app.viewmodels.ViewModelProviderFactory victorBravoZeroProvider;
  public app.viewmodels.ViewModelProviderFactory victorAlphaZeroProvider;
  public app.viewmodels.ViewModelProviderFactory victorJulietProvider;
  public app.viewmodels.ViewModelProviderFactory changePaymentMethodViewModelProvider;
  public app.viewmodels.ViewModelProviderFactory sierraGolfProvider;
  public app.viewmodels.ViewModelProviderFactory sierraFoxtrotProvider;
  public app.viewmodels.ViewModelProviderFactory sierraEchoProvider;
  public app.viewmodels.ViewModelProviderFactory sierraJulietProvider;
  public app.viewmodels.ViewModelProviderFactory sierraIndiaProvider;
  public app.injection.ProviderFactory sierraCharlieProvider;
  public app.viewmodels.ViewModelProviderFactory sierraDeltaProvider;
  /**
   * The three parking.ParkingViewModelFactory fields take a bound get method reference instead of
   * a provider, plus an integer. The integer is 2 for the vehicle list, 0 for parking zone
   * selection and 1 for tariff information.
   */
  public parking.ParkingViewModelFactory sierraQuebecProvider;
  public app.viewmodels.ViewModelProviderFactory sierraOscarProvider;
  public parking.ParkingViewModelFactory sierraMikeProvider;
  public parking.ParkingViewModelFactory sierraPapaProvider;
  public app.injection.ProviderFactory charlieCharlieProvider;
  /**
   * bravoCharlie, cicoLine, cicoStop and cicoDetails all wrap the one ServiceFactory of kind 1
   * (bravoBundle) built in initialize2. Their outer kinds 20, 29, 91 and 92 go with
   * CICOFindConnection, CICOLine, CicoStop and CICODetails.
   */
  public app.di3.ServiceFactory bravoCharlieProvider;
  public app.di3.ServiceFactory cicoLineProvider;
  public app.di3.ServiceFactory cicoStopProvider;
  public app.di3.ServiceFactory cicoDetailsProvider;
  public FirstInjectorGroup cICOStopActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 0);
  public FifthInjectorGroup cICOInfoActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 9);
  public FirstInjectorGroup cICODetailsActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 1);
  public FirstInjectorGroup cICOHistoryDetailsActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 5);
  public FirstInjectorGroup cICOStatisticsActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 6);
  public FirstInjectorGroup waitingForPaymentResultActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 29);
  public javax.inject.Provider moduleEight;
  /**
   * uniformAlpha serves RechargeWalletViewModel over an AppServiceFactory of kind 1. uniformBravo
   * serves SourceOfCashViewModel over a StorageFactory of kind 11.
   */
  public app.viewmodels.ViewModelProviderFactory uniformAlphaProvider;
  public app.di3.ServiceFactory alphaSierraProvider;
  public app.di3.ServiceFactory alphaTangoProvider;
  public app.viewmodels.ViewModelProviderFactory uniformBravoProvider;
  public javax.inject.Provider scopedSeventeen;
  public javax.inject.Provider moduleEighteen;
  public javax.inject.Provider moduleSeventeen;
  public javax.inject.Provider moduleSixteen;
  /**
   * limaDelta serves app.tickets.TicketPurchaseViewModel. Of the four foxtrot factories, three
   * share one EightProviderBundle from initialize2, and foxtrotAlpha, built in the constructor,
   * has its own NineProviderBundle.
   */
  public app.rallevex.viewmodel.ViewModelFactory limaDeltaProvider;
  public app.rallevex.viewmodel.ViewModelFactory foxtrotCharlieProvider;
  public app.rallevex.viewmodel.ViewModelFactory foxtrotDeltaProvider;
  public app.rallevex.viewmodel.ViewModelFactory foxtrotEchoProvider;
  public app.rallevex.viewmodel.ViewModelFactory foxtrotAlphaProvider;
  public FirstInjectorGroup webViewActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 28);
  public FourthInjectorGroup sourceOfCashSupplyForWalletActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 8);
  public FourthInjectorGroup notificationsActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 16);
  public FifthInjectorGroup boughtTicketNextStepActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 24);
  public FirstInjectorGroup ralleVexActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 8);
  public FirstInjectorGroup obtainedTicketsActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 9);
  public FirstInjectorGroup videoActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 11);
  public FirstInjectorGroup videoActivityExoPlayerSubcomponentBuilderProvider = new FirstInjectorGroup(this, 12);
  public FirstInjectorGroup waitingPaymentsActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 16);
  public FirstInjectorGroup waitingForCardVerificationActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 19);
  public SecondInjectorGroup specialNotificationsActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 0);
  public SecondInjectorGroup baseBluetoothActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 1);
  public SecondInjectorGroup ralleVexHarvestedActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 15);
  public SecondInjectorGroup baseWizardActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 17);
  public javax.inject.Provider scopedTwentySeven;
  // The notification centre's two tabs (NotificationsFragment through ActivityInjectorFactory2
  // case 1, MessagesFromOperatorsFragment through ActivityMembersInjector3 kind 5).
  public SecondInjectorGroup notificationsFragmentProvider = new SecondInjectorGroup(this, 62);
  /**
   * Fragments use the same group classes as activities. SecondInjectorGroup integers 62 and 63 sit
   * apart from the 0 to 28 used by its activity and service fields.
   */
  public SecondInjectorGroup messagesFromOperatorsFragmentProvider = new SecondInjectorGroup(this, 63);
  public SecondInjectorGroup cICOPermissionActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 6);
  public SecondInjectorGroup cICOInformationActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 4);
  public SecondInjectorGroup cICOSettingsActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 5);
  public FirstInjectorGroup cICOStatisticsTimeRangeActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 7);
  public FirstInjectorGroup cICOHistoryActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 4);
  public FifthInjectorGroup cICOFindConnectionActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 25);
  public FifthInjectorGroup cICOLineActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 26);
  public FirstInjectorGroup displayLanriTraActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 22);
  public FifthInjectorGroup schedulesDetailsActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 17);
  public FifthInjectorGroup cICOSummaryActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 10);
  public FifthInjectorGroup schedulesActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 13);
  public FifthInjectorGroup schedulesStopActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 15);
  public FourthInjectorGroup editVehicleActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 18);
  public FourthInjectorGroup vehicleListActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 20);
  public FourthInjectorGroup selectParkingZoneActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 21);
  public FourthInjectorGroup chooseCityActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 22);
  public FirstInjectorGroup tariffInformationActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 20);
  public FirstInjectorGroup parkingPaymentActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 27);
  /**
   * FourthInjectorGroup fragment integers 80 to 82 sit apart from its activity integers 0 to 29.
   * injectorFactories adds 83 and 84 inline.
   */
  public FourthInjectorGroup parkingTimeFragmentSubcomponentBuilderProvider = new FourthInjectorGroup(this, 80);
  public FourthInjectorGroup parkingAmountFragmentSubcomponentBuilderProvider = new FourthInjectorGroup(this, 81);
  public FourthInjectorGroup startStopFragmentSubcomponentBuilderProvider = new FourthInjectorGroup(this, 82);
  public FirstInjectorGroup selectStopsWizardActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 13);
  public FirstInjectorGroup favouriteTicketListActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 2);
  public FirstInjectorGroup selectionPreviewActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 26);
  public SecondInjectorGroup subscriptionWizardActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 7);
  public SecondInjectorGroup subscriptionDetailsActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 9);
  public SecondInjectorGroup subscriptionSettingsActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 10);
  public SecondInjectorGroup vehicleNumberWizardActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 18);
  public FourthInjectorGroup speedUpTicketPurchaseActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 11);
  public SecondInjectorGroup educationEstablishmentActivitySubcomponentBuilderProvider = new SecondInjectorGroup(this, 19);
  public FirstInjectorGroup stopSelectActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 18);
  public FirstInjectorGroup plannerVehiclePreviewActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 17);
  public FirstInjectorGroup newTicketWizardActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 3);
  public ThirdInjectorGroup shoppingWizardActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 0);
  public ThirdInjectorGroup operatorTypeSelectionActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 1);
  public FourthInjectorGroup rechargeWalletActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 7);
  public FourthInjectorGroup addPaymentCardActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 15);
  public FourthInjectorGroup paymentMethodsActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 5);
  public FourthInjectorGroup paymentSettingsForOperatorsActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 6);
  public FifthInjectorGroup chooseLineActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 23);
  public FirstInjectorGroup changePaymentMethodWizzardActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 15);
  public FirstInjectorGroup chosePaymentTypeActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 14);
  public FourthInjectorGroup chooseDiscountsActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 12);
  public FourthInjectorGroup chooseDiscounts2ActivitySubcomponentBuilderProvider = new FourthInjectorGroup(this, 14);
  public ThirdInjectorGroup profileSettingsActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 20);
  public ThirdInjectorGroup addEditExtraProfileActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 22);
  public ThirdInjectorGroup notificationActivitySubcomponentBuilderProvider = new ThirdInjectorGroup(this, 3);
  // The profile settings' two tabs (their entries stand nowhere in the tree; numbered here).
  public ThirdInjectorGroup profileFragmentSubcomponentBuilderProvider = new ThirdInjectorGroup(this, 21);
  /**
   * ThirdInjectorGroup 30 is the highest integer among this class's fields. Its activity fields
   * use 0 to 29.
   */
  public ThirdInjectorGroup usersListFragmentSubcomponentBuilderProvider = new ThirdInjectorGroup(this, 30);
  public FifthInjectorGroup plannerJourneyDetailsActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 11);
  public FifthInjectorGroup plannerSummarySimpleActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 18);
  public FifthInjectorGroup plannerTicketsForJourneyActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 12);
  public FifthInjectorGroup schedulesLineActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 14);
  public FifthInjectorGroup plannerFindLocationActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 3);
  public FifthInjectorGroup plannerSavedLocationActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 0);
  public FifthInjectorGroup plannerAddSavedLocationActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 1);
  public FifthInjectorGroup plannerChooseLocationActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 2);
  public FifthInjectorGroup ixvaToListActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 7);
  public FifthInjectorGroup ixvaToPaymentForTicketActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 8);
  public FifthInjectorGroup plannerFindLocationExActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 19);
  public FifthInjectorGroup plannerSettingsActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 4);
  public FifthInjectorGroup plannerResultSimpleActivitySubcomponentBuilderProvider = new FifthInjectorGroup(this, 20);
  public FirstInjectorGroup changePaymentTypeActivitySubcomponentBuilderProvider = new FirstInjectorGroup(this, 25);
  /**
   * singleFactoryFive serves only as the inner provider of limaFoxtrotProvider, which is keyed to
   * WebViewViewModel. Both are built in the constructor after the rallevex registrations.
   */
  public app.injection.ProviderFactory singleFactoryFive;
  public app.injection.ProviderFactory limaFoxtrotProvider;
  /**
   * A memoized provider of the class-to-factory map. The constructor assigns it last, after every
   * registration, so the map it yields is already complete when the first caller asks for it.
   */
  public javax.inject.Provider mainViewModelProvider;

  // Shared dependency holders.
  public app.injection.ProviderFactory singleFactoryThree;
  /**
   * Built in initialize2 and shared by alphaIndiaProvider, alphaDeltaProvider and
   * alphaBravoProvider. The latter two are created in the constructor after initialize2 returns,
   * so they receive it non-null.
   */
  public app.ticketing.StorageFactory sixBundleZero;

  // View model factories.
  public app.rallevex.viewmodel.ViewModelFactory golfDeltaProvider;
  /**
   * alphaVictor is the only factory here assigned in the constructor before initialize runs. It
   * serves SplashViewModel over singleFactoryThree and directThree with kind 15.
   */
  public app.di3.ServiceFactory alphaVictorProvider;
  public app.di3.ServiceFactory deltaCharlieProvider;
  /**
   * echoBravo, echoAlpha, echoDelta and echoCharlie serve the four event screens' view models:
   * details, ticket purchase, summary and list. All four are built in the constructor after
   * moduleTwentySeven exists.
   */
  public app.di3.ServiceFactory echoBravoProvider;
  public app.di3.ServiceFactory echoAlphaProvider;
  public app.di3.ServiceFactory echoDeltaProvider;
  public app.di3.ServiceFactory echoCharlieProvider;
  /**
   * Keyed to app.profile.vm.DiscountViewModel. Don't confuse it with the two other
   * DiscountViewModel classes in app.beacon and app.stops.wizard, which have their own factories.
   */
  public app.rallevex.viewmodel.ViewModelFactory novemberDeltaProvider;
  public app.injection.ProviderFactory alphaUniformProvider;
  public app.injection.ProviderFactory golfAlphaProvider;
  public app.injection.ProviderFactory alphaRomeoProvider;
  public app.di3.ServiceFactory alphaDeltaProvider;
  public app.di3.ServiceFactory alphaWhiskeyProvider;
  public app.di3.ServiceFactory alphaIndiaProvider;
  public app.rallevex.viewmodel.ViewModelFactory papaEchoProvider;
  public app.rallevex.viewmodel.ViewModelFactory papaAlphaProvider;
  public javax.inject.Provider scopedTwentyFour;
  public javax.inject.Provider moduleNineteen;
  public javax.inject.Provider scopedTwentySix;
  /**
   * Built in initialize2. It backs mikeEcho (16), mikeHotel (17), mikeAlpha (13), mikeBravo (14)
   * and mikeDelta (15) directly, and mikeJuliet through a ServiceFactory of kind 6. It is the only
   * reader of moduleNineteen and scopedTwentySix.
   */
  public dependency.NineProviderBundle nineBundleSix;
  public app.rallevex.viewmodel.ViewModelFactory mikeEchoProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeHotelProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeAlphaProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeBravoProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeDeltaProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeIndiaProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeLimaProvider;
  public app.planner.repository.ServiceFactory mikeGolfProvider;
  public app.planner.repository.ServiceFactory mikeFoxtrotProvider;
  public app.rallevex.viewmodel.ViewModelFactory mikeKiloProvider;
  public app.planner.repository.ServiceFactory mikeJulietProvider;
  public app.planner.repository.ServiceFactory alphaBravoProvider;
  public app.rallevex.viewmodel.ViewModelFactory papaCharlieProvider;
  public app.rallevex.viewmodel.ViewModelFactory papaBravoProvider;
  /**
   * quebecCharlie serves MyDataViewModel. quebecAlpha, an IndexedProvider, is registered for
   * EnableProfilesViewModel as it is. quebecDelta serves NotificationSettingsViewModel.
   */
  public app.injection.ProviderFactory quebecCharlieProvider;
  public app.ticketing.IndexedProvider quebecAlphaProvider;
  public app.injection.ProviderFactory oscarCharlieProvider;
  public app.viewmodels.ViewModelProviderFactory quebecDeltaProvider;
  public app.di3.ServiceFactory alphaGolfProvider;

  /**
   * Construction runs in phases: base providers, the fields fullProviderBundle needs, initialize,
   * initialize2, then the remaining factories and registrations. Moving a read above its field's
   * assignment passes null into a factory, or stores null in the map, or throws when a method
   * reference is bound to a null receiver.
   */
  public AppInjector(app.converters.LongIdListConverter appModule, App app) {
    // An InstanceFactory over appModule with integer 0. It is kept only as boundZero's input, so
    // it is not stored in a field.
    app.di2.InstanceFactory baseModuleProvider = new app.di2.InstanceFactory(appModule, 0);
    // DoubleCheck computes the value at most once and returns that same object afterwards, so
    // every view-model factory given boundZero (most of them) shares one instance. It is built
    // before the null check below because it does not depend on app.
    boundZero = dagger.internal.DoubleCheck.provider(new app.di2.ProviderFactory(appModule, baseModuleProvider, 0));
    // A null App fails here with NullPointerException, before anything that depends on it is
    // built. appModule itself is not checked at any point in this constructor.
    if (app == null) {
      throw new NullPointerException("instance cannot be null");
    }
    // Wraps the given App so that every get returns that same object. boundEleven, and through it
    // scopedFourteen, rest on it.
    dagger.internal.Factory appInstance = dagger.internal.InstanceFactory.create(app);
    // Memoized like boundZero, so the whole graph sees one App-derived value. The scoped providers
    // below build on it through scopedFourteen.
    boundEleven = dagger.internal.DoubleCheck.provider(new app.di2.ProviderFactory(appModule, appInstance, 11));
    // Must come right after boundEleven. Every later scoped and moduleScoped call except
    // moduleTwenty's passes scopedFourteen as its base.
    scopedFourteen = support.ScopedProviders.scoped(appModule, boundEleven, 14);
    // Each field in this run has to be assigned before the first factory that reads it.
    // golfDeltaProvider at the end of the run reads nine of them plus boundZero.
    scopedFour = support.ScopedProviders.scoped(appModule, scopedFourteen, 4);
    scopedFive = support.ScopedProviders.scoped(appModule, scopedFourteen, 5);
    // The same integer is used with both scoped and moduleScoped: 13 for moduleThirteen and
    // scopedThirteen, and likewise 4, 5, 9 and 29. Each call yields a separate provider, kept in
    // its own field and passed on separately.
    moduleThirteen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 13);
    // Unlike its neighbours, moduleTwenty is built on boundEleven rather than scopedFourteen. It
    // is among the most widely read inputs in the view-model factories below.
    moduleTwenty = support.ScopedProviders.moduleScoped(appModule, boundEleven, 20);
    scopedThirteen = support.ScopedProviders.scoped(appModule, scopedFourteen, 13);
    scopedSeven = support.ScopedProviders.scoped(appModule, scopedFourteen, 7);
    scopedNine = support.ScopedProviders.scoped(appModule, scopedFourteen, 9);
    moduleNine = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 9);
    moduleFour = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 4);
    moduleZero = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 0);
    moduleTwentySix = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 26);
    moduleSix = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 6);
    // Memoized by DoubleCheck around a ServiceProvider, unlike the ScopedProviders fields around
    // it. linkedZero and linkedTwo below follow the same pattern.
    linkedFour = dagger.internal.DoubleCheck.provider(new app.di2.ServiceProvider(appModule, scopedFourteen, 4));
    linkedZero = dagger.internal.DoubleCheck.provider(new app.di2.ServiceProvider(appModule, scopedFourteen, 0));
    moduleFourteen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 14);
    scopedTwentyNine = support.ScopedProviders.scoped(appModule, scopedFourteen, 29);
    moduleFifteen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 15);
    linkedTwo = dagger.internal.DoubleCheck.provider(new app.di2.ServiceProvider(appModule, scopedFourteen, 2));
    moduleFive = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 5);
    moduleTwentyFour = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 24);
    moduleTen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 10);
    moduleTwo = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 2);
    moduleTwentyEight = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 28);
    scopedTwentyFive = support.ScopedProviders.scoped(appModule, scopedFourteen, 25);
    moduleTwentyNine = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 29);
    // Keyed to LoginViewModel as the map's first entry. It wraps a ServiceFactory of kind 4 over
    // nine providers and boundZero with outer kind 4.
    golfDeltaProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.ServiceFactory(scopedFive, scopedFour, moduleZero, moduleTwentySix, moduleSix, linkedFour,
            moduleFifteen, linkedTwo, moduleTwenty, 4),
        boundZero, 4);
    // singleFactoryThree exists only to feed alphaVictorProvider two lines below. It is a
    // ProviderFactory of kind 3 over moduleTwenty.
    singleFactoryThree = new app.injection.ProviderFactory(moduleTwenty, 3);
    // Unlike the providers around it, directThree has no base provider: it memoizes
    // InstanceFactory(appModule, 3) directly.
    directThree = dagger.internal.DoubleCheck.provider(new app.di2.InstanceFactory(appModule, 3));
    alphaVictorProvider = new app.di3.ServiceFactory(singleFactoryThree, directThree, 15);
    // This run is assigned before initialize because fullProviderBundle reads every field in it.
    // Moving any of these lines below the initialize call would hand null to that bundle.
    scopedSixteen = support.ScopedProviders.scoped(appModule, scopedFourteen, 16);
    scopedTwentyEight = support.ScopedProviders.scoped(appModule, scopedFourteen, 28);
    moduleTwentyOne = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 21);
    moduleOne = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 1);
    scopedTen = support.ScopedProviders.scoped(appModule, scopedFourteen, 10);
    moduleTwentyThree = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 23);
    scopedTwenty = support.ScopedProviders.scoped(appModule, scopedFourteen, 20);
    moduleTwentyTwo = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 22);
    scopedFifteen = support.ScopedProviders.scoped(appModule, scopedFourteen, 15);
    moduleSeven = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 7);
    moduleEight = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 8);
    scopedThree = support.ScopedProviders.scoped(appModule, scopedFourteen, 3);
    scopedSix = support.ScopedProviders.scoped(appModule, scopedFourteen, 6);
    scopedTwelve = support.ScopedProviders.scoped(appModule, scopedFourteen, 12);
    moduleTwentyFive = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 25);
    // initialize must come first. initialize2 reads scopedEighteen and tripleFactoryZero, which
    // initialize assigns.
    initialize(appModule);
    // Runs before the registrations that read foxtrotCharlie, foxtrotDelta and foxtrotEcho,
    // sixBundleZero, the four bravoBundle factories, the papa and mike factories, twelveBundleFive
    // and whiskeyAlphaProvider.
    initialize2(appModule);
    scopedTwentySeven = support.ScopedProviders.scoped(appModule, scopedFourteen, 27);
    // Built here rather than in initialize, but it reads fullProviderBundle, tripleFactoryZero and
    // boundOne, all of which exist only after initialize returns. Registered for BeaconViewModel.
    alphaFoxtrotProvider = new app.di.SwitchingProvider(fullProviderBundle, boundZero, tripleFactoryZero, directThree,
        boundOne, 1);
    // Keyed to OnBoardingViewModel. It wraps an IndexedProvider of kind 0 over boundEleven,
    // moduleTwenty, moduleTwentySix and scopedFour, with outer kind 11.
    alphaRomeoProvider = new app.injection.ProviderFactory(
        new app.ticketing.IndexedProvider(boundEleven, moduleTwenty, moduleTwentySix, scopedFour, 0), 11);
    // Reads sixBundleZero from initialize2. It serves PurchaseViewModel with kind 9.
    alphaDeltaProvider = new app.di3.ServiceFactory(sixBundleZero, boundZero, 9);
    // secondModuleProvider and boundTwo stay local. alphaBravoProvider (PayWithCardViewModel) is
    // their only reader, so neither gets a field.
    app.di2.InstanceFactory secondModuleProvider = new app.di2.InstanceFactory(appModule, 2);
    javax.inject.Provider boundTwo = dagger.internal.DoubleCheck.provider(new app.di2.ProviderFactory(appModule, secondModuleProvider, 2));
    alphaBravoProvider = new app.planner.repository.ServiceFactory(sixBundleZero, boundZero, boundTwo, 3);
    // Keyed to ActiveParkingViewModel. The inner DaoProviderFactory's kind 8 and the outer kind 2
    // are both fixed here.
    sierraAlphaProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.account.repository2.DaoProviderFactory(scopedThirteen, scopedFour, moduleThirteen, scopedFive, moduleFour,
            moduleTwenty, moduleFive, 8),
        boundZero, 2);
    // The four parking factories from here to sierraJulietProvider take the same ten providers in
    // the same order. Their inner kinds 4, 3, 2, 6 and outer kinds 6, 5, 4, 8 go with
    // ParkedVehicleInfo, ExtendParkingOnTime, ExtendParkingForAmount and ParkingSummary. Each
    // builds its own inner ProviderFactory instead of sharing one as the tango factories do.
    sierraGolfProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleFive, 4),
        boundZero, 6);
    sierraFoxtrotProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleFive, 3),
        boundZero, 5);
    sierraEchoProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleFive, 2),
        boundZero, 4);
    sierraJulietProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleFive, 6),
        boundZero, 8);
    // Keyed to EditVehicleViewModel. Here boundZero is the first argument and the inner
    // ServiceFactory of kind 7 the second, and the outer kind is 3.
    sierraDeltaProvider = new app.viewmodels.ViewModelProviderFactory(boundZero,
        new app.di3.ServiceFactory(scopedFive, linkedTwo, 7), 3);
    // A bound method reference evaluates its receiver once, when it is created, and throws
    // NullPointerException at once if that receiver is null. So the new ProviderFactory(linkedTwo,
    // 8) is made here, and every later call reaches that one object's get. sierraMike and
    // sierraPapa use the same form.
    sierraQuebecProvider = new parking.ParkingViewModelFactory(new app.injection.ProviderFactory(linkedTwo, 8)::get, 2);
    // Keyed to StartParkingViewModel. sierraIndiaProvider below takes the same eleven providers in
    // the same order, with kind 2 and outer 7 instead of kind 3 and outer 10 here.
    sierraOscarProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ViewModelFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleNine, moduleFive, 3),
        boundZero, 10);
    // Keyed to SelectParkingZoneViewModel. Its inner ServiceFactory of kind 2 reads
    // moduleTwentyThree, moduleTwentyFour and scopedTen, all assigned before initialize.
    sierraMikeProvider = new parking.ParkingViewModelFactory(
        new app.planner.repository.ServiceFactory(moduleTwentyThree, moduleTwentyFour, scopedTen, 2)::get, 0);
    // Keyed to ChooseCityViewModel. It is a ProviderFactory of kind 29 wrapped around a
    // ProviderFactory of kind 7 over scopedTen.
    sierraCharlieProvider = new app.injection.ProviderFactory(new app.injection.ProviderFactory(scopedTen, 7), 29);
    // Keyed to CicoHistoryViewModel. Its StorageFactory takes the same six providers in the same
    // order as sixBundleZero, but it is a separate instance with kind 5 instead of 0.
    charlieCharlieProvider = new app.injection.ProviderFactory(
        new app.ticketing.StorageFactory(moduleFour, scopedFour, scopedFive, moduleThirteen, moduleTwenty,
            scopedThirteen, 5),
        17);
    // Classes mapped to the factories that create their instances.
    ag.d_2 viewModelFactories = new ag.d_2();
    // Each view model class is registered once, keyed by its class, and this is how that class
    // becomes reachable through viewModelFactoryProvider. The order matches the field
    // declarations. The entries of screens not yet built wait in AppInjector.2.java.
    viewModelFactories.z(app.elvavo.login.LoginViewModel.class, golfDeltaProvider);
    // Keys are Class objects, so view models that share a simple name in different packages land
    // under separate keys. That covers the three DiscountViewModel classes and the two
    // TicketPurchaseViewModel classes.
    viewModelFactories.z(app.beacon.SplashViewModel.class, alphaVictorProvider);
    // golfAlphaProvider and the activation factories on the next lines are set by initialize,
    // which has already run. z receives the field's current value, so a z call placed before
    // initialize would register null.
    viewModelFactories.z(app.elvavo.login.ChooseVersionViewModel.class, golfAlphaProvider);
    viewModelFactories.z(app.beacon.OnBoardingViewModel.class, alphaRomeoProvider);
    viewModelFactories.z(app.beacon.PurchaseViewModel.class, alphaDeltaProvider);
    viewModelFactories.z(app.activation.FacebookViewModel.class, hotelFoxtrotProvider);
    viewModelFactories.z(app.activation.FacebookActivationViewModel.class, hotelGolfProvider);
    viewModelFactories.z(app.activation.TestServicesViewModel.class, hotelEchoProvider);
    viewModelFactories.z(app.activation.HttpViewModel.class, hotelBravoProvider);
    viewModelFactories.z(app.activation.ActivationStateViewModel.class, hotelDeltaProvider);
    viewModelFactories.z(app.activation.ActivationViewModel.class, hotelAlphaProvider);
    viewModelFactories.z(app.activation.ActivationRequestViewModel.class, hotelCharlieProvider);
    viewModelFactories.z(app.beacon.PreferencesViewModel.class, alphaHotelProvider);
    viewModelFactories.z(app.beacon.TutorialViewModel.class, alphaXrayProvider);
    viewModelFactories.z(app.beacon.AccountViewModel.class, alphaCharlieProvider);
    // Assigned after initialize, which is possible because fullProviderBundle doesn't take it.
    // victorEchoProvider reads it right below, then limaDeltaProvider and alphaJulietProvider.
    scopedSeventeen = support.ScopedProviders.scoped(appModule, scopedFourteen, 17);
    // The discount step's repository over the fourteen providers of the graph's bundle (kind 2).
    victorEchoProvider = new app.viewmodels.ViewModelProviderFactory(new app.repository.DiscountRepositoryFactory(scopedFour,
        scopedFive, moduleThirteen, moduleTwenty, scopedThirteen, moduleTwo, moduleFour, moduleZero, linkedZero,
        scopedFifteen, scopedSeventeen, moduleTwentyEight, scopedTwentyFive, moduleTwentyNine), boundZero, 18);
    // moduleEighteen, moduleSeventeen and moduleSixteen are not needed by initialize, so they come
    // here, ahead of limaDeltaProvider, which reads all three. The period-cycle registration near
    // the end reads moduleSeventeen and moduleSixteen again.
    moduleEighteen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 18);
    moduleSeventeen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 17);
    moduleSixteen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 16);
    // Keyed to RechargeWalletViewModel. Its AppServiceFactory of kind 1 takes fourteen providers,
    // including scopedThree from the pre-initialize run.
    uniformAlphaProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.di3.AppServiceFactory(moduleTwo, linkedFour, moduleNine, moduleZero, moduleTwentyEight,
            scopedTwentyFive, scopedFour, scopedFive, moduleTwenty, moduleThirteen, moduleFour, scopedThirteen,
            scopedThree, moduleTwentyNine, 1),
        boundZero, 15);
    // Keyed to SourceOfCashViewModel. It is the one StorageFactory here with kind 11, and it reads
    // moduleEight alongside moduleTwo, moduleNine and moduleZero.
    uniformBravoProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.StorageFactory(moduleTwo, moduleNine, moduleEight, moduleZero, scopedFour, scopedFive, 11),
        boundZero, 16);
    // Keyed to app.tickets.TicketPurchaseViewModel. boundZero comes first here and the kind is 12.
    // Its inner factory needs the three providers assigned just above.
    limaDeltaProvider = new app.rallevex.viewmodel.ViewModelFactory(boundZero,
        new app.ticketing.ViewModelFactory(scopedFive, moduleTwenty, linkedFour, moduleTwentySix, moduleEight,
            moduleFive, moduleTwentyNine, scopedSeventeen, moduleEighteen, moduleSeventeen, moduleSixteen, 1),
        12);
    // Keyed to FavouriteTicketsViewModel, whose registration follows immediately below.
    alphaJulietProvider = new app.di3.ServiceFactory(
        new app.ticketing.ServiceFactory2(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, moduleZero, moduleTwo, scopedSeventeen, moduleTwentyEight, scopedTwentyFive,
            moduleTwentyNine, 0),
        boundZero, 12);
    // Registrations here follow each factory's creation instead of all coming last. Because z
    // stores the value at call time, each factory variable must be assigned before its own z call.
    viewModelFactories.z(app.beacon.FavouriteTicketsViewModel.class, alphaJulietProvider);
    viewModelFactories.z(parking.ActiveParkingViewModel.class, sierraAlphaProvider);
    // Keyed to TicketsViewModel through an EightProviderBundle of kind 3 and outer kind 11.
    tangoBravoProvider = new app.viewmodels.ViewModelProviderFactory(
        new dependency.EightProviderBundle(moduleTwentySix, moduleFour, scopedFour, scopedFive, moduleThirteen,
            moduleTwenty, scopedThirteen, moduleZero, 3),
        boundZero, 11);
    viewModelFactories.z(viewmodel.TicketsViewModel.class, tangoBravoProvider);
    // One ServiceFactory2 instance backs tangoFoxtrot (14), tangoEcho (13), tangoDelta (12) and
    // tangoEchoDetails (50). Anything it holds is therefore reached through all four of those
    // factories.
    app.ticketing.ServiceFactory2 tangoBundle = new app.ticketing.ServiceFactory2(scopedFour, scopedFive,
        moduleThirteen, moduleTwenty, scopedThirteen, moduleTwo, moduleFour, moduleZero, moduleTwentyEight,
        scopedTwentyFive, moduleTwentySix, moduleTwentyNine, 6);
    tangoFoxtrotProvider = new app.viewmodels.ViewModelProviderFactory(tangoBundle, boundZero, 14);
    tangoEchoProvider = new app.viewmodels.ViewModelProviderFactory(tangoBundle, boundZero, 13);
    viewModelFactories.z(viewmodel.SubscriptionViewModel2.class, tangoFoxtrotProvider);
    viewModelFactories.z(app.ticket3.SubscriptionViewModel.class, tangoEchoProvider);
    tangoDeltaProvider = new app.viewmodels.ViewModelProviderFactory(tangoBundle, boundZero, 12);
    viewModelFactories.z(tn.SettingsViewModel.class, tangoDeltaProvider);
    // Built after the tn.SettingsViewModel entry, but it reads only tangoBundle and boundZero, so
    // its place among the registrations is free.
    tangoEchoDetailsProvider = new app.viewmodels.ViewModelProviderFactory(tangoBundle, boundZero, 50);
    viewModelFactories.z(tn.SubscriptionViewModel.class, tangoEchoDetailsProvider);
    // Keyed to AddVehicleViewModel. Its three inputs are boundZero, linkedFive from initialize,
    // and a ServiceFactory of kind 6 over scopedFive and linkedTwo.
    sierraBravoProvider = new app.planner.repository.ServiceFactory(boundZero, linkedFive,
        new app.di3.ServiceFactory(scopedFive, linkedTwo, 6), 8);
    viewModelFactories.z(parking.AddVehicleViewModel.class, sierraBravoProvider);
    viewModelFactories.z(app.tickets.TicketPurchaseViewModel.class, limaDeltaProvider);
    // Keyed to HarvestedTicketsViewModel. It reads scopedEighteen, which initialize assigns, and
    // it does not share foxtrotBundle with its three siblings.
    foxtrotAlphaProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new dependency.NineProviderBundle(moduleFour, scopedFour, scopedFive, moduleThirteen, moduleTwenty,
            scopedThirteen, moduleZero, scopedEighteen, moduleTwentyNine, 3),
        boundZero, 0);
    // foxtrotCharlie, foxtrotDelta and foxtrotEcho come from initialize2 over one shared
    // EightProviderBundle, with outer kinds 1, 2 and 3.
    viewModelFactories.z(app.rallevex.viewmodel.DistributionViewModel.class, foxtrotCharlieProvider);
    viewModelFactories.z(app.rallevex.viewmodel.TicketsListViewModel.class, foxtrotDeltaProvider);
    viewModelFactories.z(app.rallevex.viewmodel.TicketPurchaseViewModel.class, foxtrotEchoProvider);
    viewModelFactories.z(app.rallevex.viewmodel.HarvestedTicketsViewModel.class, foxtrotAlphaProvider);
    // singleFactoryFive and limaFoxtrotProvider are created just before WebViewViewModel's
    // registration, their only use.
    singleFactoryFive = new app.injection.ProviderFactory(moduleTwentyNine, 5);
    limaFoxtrotProvider = new app.injection.ProviderFactory(singleFactoryFive, 23);
    viewModelFactories.z(app.tickets.WebViewViewModel.class, limaFoxtrotProvider);
    viewModelFactories.z(parking.ParkedVehicleInfoViewModel.class, sierraGolfProvider);
    viewModelFactories.z(parking.ExtendParkingOnTimeViewModel.class, sierraFoxtrotProvider);
    viewModelFactories.z(parking.ExtendParkingForAmountViewModel.class, sierraEchoProvider);
    viewModelFactories.z(parking.ParkingSummaryViewModel.class, sierraJulietProvider);
    // The Park & Ride screens' view models: ViewModelFactory 10 over ServiceFactory 150 (profile.ParkingRepository),
    // 11 over DaoProviderFactory 2 (profile.PaymentMethodRepository).
    viewModelFactories.z(app.ixvato.viewmodel.IxvaToListViewModel.class, new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.ServiceFactory(scopedThirteen, moduleThirteen, scopedFour, moduleSeven, moduleSix, moduleFour,
            scopedFive, moduleTwenty, moduleNine, 150), boundZero, 10));
    // Like IxvaToList above, this factory is built inline, so no field keeps it and the map is its
    // only holder. Its DaoProviderFactory has kind 2 and the outer ViewModelFactory kind 11.
    viewModelFactories.z(app.ixvato.viewmodel.IxvaToPaymentViewModel.class, new app.rallevex.viewmodel.ViewModelFactory(
        new app.account.repository2.DaoProviderFactory(scopedThirteen, moduleThirteen, scopedFour, moduleNine, moduleFour,
            scopedFive, moduleTwenty, 2), boundZero, 11));
    // Keyed to ParkingPaymentViewModel. It mirrors sierraOscarProvider's eleven inputs but uses
    // kind 2 and outer 7.
    sierraIndiaProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ViewModelFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleNine, moduleFive, 2),
        boundZero, 7);
    // Keyed to TariffInformationViewModel. The ServiceFactory of kind 8 over moduleTwentyTwo and
    // scopedTwenty is bound once here through its get reference.
    sierraPapaProvider = new parking.ParkingViewModelFactory(
        new app.di3.ServiceFactory(moduleTwentyTwo, scopedTwenty, 8)::get, 1);
    viewModelFactories.z(parking.EditVehicleViewModel.class, sierraDeltaProvider);
    viewModelFactories.z(parking.VehicleListViewModel.class, sierraQuebecProvider);
    viewModelFactories.z(parking.StartParkingViewModel.class, sierraOscarProvider);
    viewModelFactories.z(parking.SelectParkingZoneViewModel.class, sierraMikeProvider);
    viewModelFactories.z(parking.ChooseCityViewModel.class, sierraCharlieProvider);
    viewModelFactories.z(parking.TariffInformationViewModel.class, sierraPapaProvider);
    viewModelFactories.z(parking.ParkingPaymentViewModel.class, sierraIndiaProvider);
    // From here to the planner entries, every factory was built in initialize or initialize2,
    // except charlieCharlieProvider, which was built earlier in the constructor.
    viewModelFactories.z(history.CicoHistoryViewModel.class, charlieCharlieProvider);
    viewModelFactories.z(app.viewmodel.CICOFindConnectionViewModel.class, bravoCharlieProvider);
    viewModelFactories.z(app.viewmodel.CICOLineViewModel.class, cicoLineProvider);
    viewModelFactories.z(viewmodel.CicoStopViewModel.class, cicoStopProvider);
    viewModelFactories.z(app.viewmodel.CICODetailsViewModel.class, cicoDetailsProvider);
    // papaEcho and papaBravo share papaBundle from initialize2. papaAlpha and papaCharlie each
    // have their own StorageFactory.
    viewModelFactories.z(app.schedule.ScheduleDetailsViewModel.class, papaEchoProvider);
    viewModelFactories.z(app.schedule.ScheduleBaseViewModel.class, papaAlphaProvider);
    // All the mike factories and the planner ServiceFactory fields are assigned in initialize2.
    // Six of them rest on nineBundleSix.
    viewModelFactories.z(app.planner3.PlannerSearchViewModel.class, mikeEchoProvider);
    viewModelFactories.z(app.planner3.SavedLocationIconViewModel.class, mikeHotelProvider);
    viewModelFactories.z(app.planner3.PlannerSavedLocationViewModel.class, mikeAlphaProvider);
    viewModelFactories.z(app.planner3.PlannerLocationViewModel.class, mikeBravoProvider);
    viewModelFactories.z(app.planner3.PlannerLastLocationViewModel.class, mikeDeltaProvider);
    viewModelFactories.z(app.planner3.PlannerSettingsViewModel.class, mikeIndiaProvider);
    viewModelFactories.z(app.planner3.PlannerJourneyViewModel.class, mikeGolfProvider);
    viewModelFactories.z(app.planner3.VehiclePreviewViewModel.class, mikeLimaProvider);
    viewModelFactories.z(app.planner3.PlannerJourneyDetailsViewModel.class, mikeFoxtrotProvider);
    viewModelFactories.z(app.planner3.JourneyTicketSelector.class, mikeKiloProvider);
    viewModelFactories.z(app.planner3.PlannerPreferencesViewModel.class, mikeJulietProvider);
    viewModelFactories.z(app.schedule.StopsViewModel.class, papaCharlieProvider);
    viewModelFactories.z(app.schedule.ScheduleMinutesViewModel.class, papaBravoProvider);
    // alphaWhiskey and alphaIndia come from initialize2. alphaIndia shares sixBundleZero with
    // alphaDelta and alphaBravo.
    viewModelFactories.z(app.beacon.TransportLocationViewModel.class, alphaWhiskeyProvider);
    viewModelFactories.z(app.beacon.LanriTraViewModel.class, alphaIndiaProvider);
    // A static factory that takes no provider from this graph, so nothing it creates shares
    // instances with the fields here.
    viewModelFactories.z(app.beacon.AccountHeaderModel.class, AccountHeaderModelFactory.factory);
    // The victor factories used here are assigned in initialize, apart from victorEcho, which the
    // constructor built above after scopedSeventeen.
    viewModelFactories.z(app.stops.wizard.OrganizatorViewModel.class, victorYankeeProvider);
    viewModelFactories.z(app.stops.wizard.ChosePaymentTypeViewModel.class, victorIndiaProvider);
    viewModelFactories.z(app.stops.wizard.CdmWizardViewModel.class, victorRomeoProvider);
    viewModelFactories.z(app.stops.wizard.DiscountViewModel.class, victorEchoProvider);
    viewModelFactories.z(app.stops.wizard.SelectStopsWizardViewModel.class, victorVictorProvider);
    viewModelFactories.z(app.stops.wizard.StopSelectNextStepViewModel.class, victorBravoZeroProvider);
    viewModelFactories.z(app.stops.wizard.SpeedUpTicketViewModel.class, victorAlphaZeroProvider);
    viewModelFactories.z(app.stops.wizard.EstablishmentViewModel.class, victorJulietProvider);
    viewModelFactories.z(app.stops.wizard.ChangePaymentMethodViewModel.class, changePaymentMethodViewModelProvider);
    // Keyed to MyDataViewModel. It is a ProviderFactory of kind 28 around a ServiceFactory of kind
    // 5 over scopedFour and moduleThirteen.
    viewModelFactories.z(app.viewmodels.MyDataViewModel.class, quebecCharlieProvider);
    viewModelFactories.z(viewmodels.PurchaseHistoryDetailsViewModel.class, oscarBravoProvider);
    // The invoice data screen's view model over the purchase details' DAOs and the api (kind 140).
    viewModelFactories.z(viewmodels.BillingViewModel.class, new app.rallevex.viewmodel.ViewModelFactory(
        oscarBravoProvider.firstProvider, boundZero, 140));
    viewModelFactories.z(app.viewmodels.EnableProfilesViewModel.class, quebecAlphaProvider);
    viewModelFactories.z(purchaseviewmodel.PurchaseHistoryViewModel.class, oscarCharlieProvider);
    viewModelFactories.z(app.viewmodels.NotificationSettingsViewModel.class, quebecDeltaProvider);
    // Like AccountHeaderModel, CropState is served by a static instance rather than by anything
    // built from this graph's providers.
    viewModelFactories.z(crop.CropState.class, crop.CropStateFactory.INSTANCE);
    // A local read only by echoBravoProvider and echoAlphaProvider. It is built with the same
    // arguments as the scopedTwentySeven and moduleScoped calls, but as its own provider.
    javax.inject.Provider moduleTwentySeven = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 27);
    // Keyed to EventDetailsViewModel. The inner DaoProviderFactory of kind 0 ends with
    // moduleTwentySeven, and the outer kind is 27.
    echoBravoProvider = new app.di3.ServiceFactory(boundZero,
        new app.account.repository2.DaoProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, moduleTwentySeven, 0),
        27);
    viewModelFactories.z(event.viewmodel.EventDetailsViewModel.class, echoBravoProvider);
    // Keyed to BuyTicketViewModel. The ProviderFactory of kind 7 takes moduleTwentySeven first,
    // then nine more providers.
    echoAlphaProvider = new app.di3.ServiceFactory(boundZero,
        new app.ticketing.ProviderFactory(moduleTwentySeven, moduleNine, moduleTwentySix, scopedThirteen,
            moduleThirteen, scopedFour, scopedFive, moduleFour, moduleTwenty, moduleTen, 7),
        26);
    viewModelFactories.z(event.viewmodel.BuyTicketViewModel.class, echoAlphaProvider);
    // A one-off NineProviderBundle of kind 2 for the event summary. boundZero comes first in this
    // call.
    echoDeltaProvider = new app.di3.ServiceFactory(boundZero,
        new dependency.NineProviderBundle(moduleTwentySix, scopedThirteen, moduleThirteen, scopedFour, scopedFive,
            moduleFour, moduleTwenty, moduleNine, moduleTen, 2),
        // ServiceFactory's default (SummaryViewModel); 29, the number it had, is CICOLineViewModel's case now.
        112);
    viewModelFactories.z(event.viewmodel.SummaryViewModel.class, echoDeltaProvider);
    // Keyed to EventsListViewModel. scopedSixteen, from the pre-initialize run, sits in the
    // bundle's last provider slot.
    echoCharlieProvider = new app.di3.ServiceFactory(
        new dependency.EightProviderBundle(moduleTwentySix, scopedThirteen, moduleThirteen, scopedFour, scopedFive,
            moduleFour, moduleTwenty, scopedSixteen, 1),
        boundZero, 28);
    viewModelFactories.z(event.viewmodel.EventsListViewModel.class, echoCharlieProvider);
    // Keyed to CropViewModel. The inner ServiceFactory of kind 2 reads only scopedFive and
    // scopedFour.
    deltaCharlieProvider = new app.di3.ServiceFactory(
        new app.di3.ServiceFactory(scopedFive, scopedFour, 2), boundZero, 25);
    viewModelFactories.z(crop.CropViewModel.class, deltaCharlieProvider);
    // Keyed to app.profile.vm.DiscountViewModel. It uses a DaoProviderFactory of kind 6 that
    // includes scopedFifteen and linkedZero.
    novemberDeltaProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.account.repository2.DaoProviderFactory(moduleZero, scopedFifteen, scopedFive, linkedZero, scopedFour,
            moduleTwenty, moduleThirteen, 6),
        boundZero, 22);
    viewModelFactories.z(app.profile.vm.DiscountViewModel.class, novemberDeltaProvider);
    // Keyed to app.beacon.DiscountViewModel. The inner ProviderFactory(moduleTwenty, 2) has the
    // same shape as the one CICOInfoViewModel gets later, but each is its own instance.
    alphaUniformProvider = new app.injection.ProviderFactory(new app.injection.ProviderFactory(moduleTwenty, 2), 12);
    viewModelFactories.z(app.beacon.DiscountViewModel.class, alphaUniformProvider);
    // Reads twelveBundleFive, which only initialize2 assigns. whiskeyAlphaProvider wraps the same
    // bundle with kind 29 instead of 28.
    victorCharlieZeroProvider = new app.viewmodels.ViewModelProviderFactory(twelveBundleFive, boundZero, 28);
    // A local read only by alphaSierraProvider, which puts it in the first slot of its
    // ProviderFactory.
    javax.inject.Provider moduleThree = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 3);
    // Keyed to PaymentMethodsViewModel. It is a ProviderFactory of kind 0 over ten providers
    // including moduleThree, moduleEight and scopedThree.
    alphaSierraProvider = new app.di3.ServiceFactory(
        new app.ticketing.ProviderFactory(moduleThree, moduleNine, moduleEight, moduleFour, scopedFour, scopedFive,
            moduleThirteen, moduleTwenty, scopedThirteen, scopedThree, 0),
        boundZero, 13);
    // Keyed to PaymentSettingsViewModel. Its ProviderFactory of kind 1 has moduleTwo and
    // moduleZero in place of alphaSierra's moduleThree and moduleEight.
    alphaTangoProvider = new app.di3.ServiceFactory(
        new app.ticketing.ProviderFactory(moduleTwo, moduleNine, scopedFour, scopedFive, moduleFour, moduleThirteen,
            moduleTwenty, scopedThirteen, moduleZero, scopedThree, 1),
        boundZero, 14);
    // whiskeyAlpha, alphaGolf and alphaQuebec were built in initialize or initialize2. The rest of
    // this run was built earlier in the constructor.
    viewModelFactories.z(app.ticket3.NewTicketViewModel.class, whiskeyAlphaProvider);
    viewModelFactories.z(app.stops.wizard.NewTicketNextStepViewModel.class, victorCharlieZeroProvider);
    viewModelFactories.z(app.beacon.PayWithCardViewModel.class, alphaBravoProvider);
    viewModelFactories.z(app.recharge.RechargeWalletViewModel.class, uniformAlphaProvider);
    viewModelFactories.z(app.beacon.PaymentMethodsViewModel.class, alphaSierraProvider);
    viewModelFactories.z(app.beacon.PaymentSettingsViewModel.class, alphaTangoProvider);
    viewModelFactories.z(app.recharge.SourceOfCashViewModel.class, uniformBravoProvider);
    viewModelFactories.z(app.beacon.ChangePaymentMethodViewModel.class, alphaGolfProvider);
    // MainViewModel and BeaconViewModel get the two SwitchingProviders that share
    // fullProviderBundle and tripleFactoryZero.
    viewModelFactories.z(app.beacon.MainViewModel.class, alphaQuebecProvider);
    viewModelFactories.z(app.beacon.BeaconViewModel.class, alphaFoxtrotProvider);
    // The profile editor's view model over the DAOs its bundle takes (StorageFactory 7).
    viewModelFactories.z(app.profile.vm.UserListViewModel.class, new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.StorageFactory(moduleZero, linkedZero, moduleThirteen, scopedThirteen, scopedFive, scopedFour, 7),
        boundZero, 21));
    // The special notifications' view model over a new DaoHolder on every get (the holder's own
    // factory takes each DAO's provider in the holder's constructor order).
    viewModelFactories.z(app.notifications.NotificationViewModel.class, new app.rallevex.viewmodel.ViewModelFactory(
        new app.database.DaoHolderProvider(scopedFive::get, scopedFour::get, moduleZero::get, moduleTwo::get,
            scopedThirteen::get, moduleTwenty::get, moduleThirteen::get, moduleFour::get, moduleTwentyEight::get,
            scopedTwentyFive::get, moduleTwentySix::get, scopedSixteen::get, scopedTwentyEight::get,
            moduleTwentyOne::get, moduleOne::get, moduleFive::get, scopedTen::get, moduleTwentyFour::get,
            moduleTwentyThree::get, scopedTwenty::get, moduleTwentyTwo::get, moduleTen::get, moduleTwentyNine::get),
        boundZero, 8));
    // The trip summary's view model over the app's store (AppServiceFactory 0, each DAO's provider in
    // the store's constructor order) and the api (ServiceFactory 23).
    viewModelFactories.z(summary.CicoSummaryViewModel.class, new app.di3.ServiceFactory(
        new app.di3.AppServiceFactory(moduleNine, linkedFour, moduleZero, scopedSeven, scopedSix, scopedTwelve,
            moduleTwentyFive, linkedOne, scopedThirteen, scopedFour, moduleThirteen, scopedFive, moduleFour,
            moduleTwenty, 0),
        boundZero, 23));
    // The CICO settings' view model (ViewModelFactory's default case) over its holder (IndexedProvider
    // 2: preferences, the settings DAO, the server's settings DAO, the activation's DAO) and the api.
    viewModelFactories.z(app.viewmodels.CICOSettingsViewModel.class, new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.IndexedProvider(moduleTwenty, scopedNine, scopedNineteen, scopedFive, 2), boundZero, 29));
    // The CICO information screen's view model over the CICO settings' DAO (ProviderFactory 90).
    viewModelFactories.z(app.viewmodel.CICOInformationViewModel.class, new app.injection.ProviderFactory(scopedNine, 90));
    // The same shape as alphaUniformProvider: a ProviderFactory(moduleTwenty, 2) wrapped once
    // more. Here it is a separate instance with outer kind 91 instead of 12.
    viewModelFactories.z(app.viewmodel.CICOInfoViewModel.class, new app.injection.ProviderFactory(new app.injection.ProviderFactory(moduleTwenty, 2), 91));
    // The CICO statistics' view model over the stored operators (ServiceFactory 1: OperatorHolder over
    // the operator and authorization DAOs) and the api (ServiceFactory 24).
    viewModelFactories.z(history.CicoStatisticsViewModel.class, new app.di3.ServiceFactory(
        new app.di3.ServiceFactory(moduleZero, scopedFive, 1), boundZero, 24));
    // A past trip's details: its view model holds only what the screen is opened with.
    viewModelFactories.z(viewmodel.CicoHistoryDetailsViewModel.class, viewmodel.CicoHistoryDetailsViewModel::new);
    // The raw cast assumes the builder's backing map g is a LinkedHashMap. If it were any other
    // type, construction would stop here with a ClassCastException. Being a LinkedHashMap, it
    // keeps the registration order below.
    // The line step's view model over the LinesRepository (ServiceFactory2 case 2: LineDao in slot ten).
    viewModelFactories.z(app.stops.wizard.StepListViewModel.class, StepListViewModelFactory.instance);
    // Passes a new scoped(appModule, scopedFourteen, 27) call rather than the scopedTwentySeven
    // field built with the same arguments, so these are two provider objects. boundZero comes
    // first, and the outer kind is 19.
    viewModelFactories.z(app.stops.wizard.ChooseLineViewModel.class, new app.viewmodels.ViewModelProviderFactory(boundZero,
        new app.ticketing.ServiceFactory2(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen, moduleTwo,
            moduleFour, moduleZero, moduleTwentyEight, support.ScopedProviders.scoped(appModule, scopedFourteen, 27),
            moduleTwentyNine, scopedTwentyFive, 2), 19));
    // The period-cycle ticket screen's view model over AccountRepository (its thirteen DAOs in the
    // constructor's order, as the first graph's bundle for that view model has them) and the api
    // (ViewModelProviderFactory 60).
    viewModelFactories.z(periodcycle.SIPeriodCycleViewModel.class, new app.viewmodels.ViewModelProviderFactory(
        new app.account2.AccountRepositoryFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, moduleZero, moduleTwo, moduleTwentyEight, scopedTwentyFive, moduleSeventeen, moduleSixteen,
            moduleTwentyNine),
        boundZero, 60));
    // No z call follows this line, so the map's contents are final when it is wrapped. Only
    // mainViewModelProvider receives it.
    app.di2.InstanceFactory viewModelMapProvider = new app.di2.InstanceFactory((LinkedHashMap) viewModelFactories.g);
    // DoubleCheck runs the kind-0 ProviderFactory at most once, so every caller of
    // mainViewModelProvider gets the same result. This is the last step of construction.
    mainViewModelProvider = dagger.internal.DoubleCheck.provider(new app.injection.ProviderFactory(viewModelMapProvider, 0));
  }

  /**
   * Builds a new class-keyed map on each call. The entries backed by injector-group fields return
   * the same group objects every time, while the six groups created inline below are new objects
   * on each call.
   */
  public final com.google.common.collect.ImmutableMap injectorFactories() {
    // 27 is the exact number of f calls below; the other targets wait in AppInjector.2.java.
    // Keep this value and the capacity passed to the builder in step with the
    // list whenever an entry is added or removed.
    sa_2.c(27, "expectedSize");
    l9.q_2 builder = new l9.q_2(27);
    // dagger.android looks an entry up by the injected object's exact runtime class, so a subclass
    // of a listed class needs an entry of its own.
    builder.f(SplashScreenActivity.class, splashScreenActivitySubcomponentBuilderProvider);
    builder.f(ChooseVersionApplicationActivity.class, chooseVersionApplicationActivitySubcomponentBuilderProvider);
    builder.f(OnBoardingActivity.class, onBoardingActivitySubcomponentBuilderProvider);
    builder.f(LoginImkaFullActivity.class, loginImkaFullActivitySubcomponentBuilderProvider);
    builder.f(LoginImkaLightActivity.class, loginImkaLightActivitySubcomponentBuilderProvider);
    builder.f(ActiveByMKAActivity.class, activeByMKAActivitySubcomponentBuilderProvider);
    builder.f(SetPinActivity.class, setPinActivitySubcomponentBuilderProvider);
    builder.f(ActiveByMailActivity.class, activeByMailActivitySubcomponentBuilderProvider);
    builder.f(LogInByMailFillDataActivity.class, logInByMailFillDataActivitySubcomponentBuilderProvider);
    builder.f(LogInByMailActivity.class, logInByMailActivitySubcomponentBuilderProvider);
    builder.f(ControlTicketActivity.class, controlTicketActivitySubcomponentBuilderProvider);
    builder.f(NoSetPaymentMethodForTypeActivity.class, noSetPaymentMethodForTypeActivitySubcomponentBuilderProvider);
    builder.f(SubscriptionNotificationActivity.class, subscriptionNotificationActivitySubcomponentBuilderProvider);
    builder.f(WorkManagerStartReceiver.class, workManagerStartReceiverSubcomponentBuilderProvider);
    builder.f(MyIntentService.class, myIntentServiceSubcomponentBuilderProvider);
    builder.f(MyWork.class, myWorkSubcomponentBuilderProvider);
    builder.f(SIPeriodCycleTicketActivity.class, sIPeriodCycleTicketActivitySubcomponentBuilderProvider);
    builder.f(ScanTextActivity.class, scanTextActivitySubcomponentBuilderProvider);
    builder.f(InsertCodeActivity.class, insertCodeActivitySubcomponentBuilderProvider);
    builder.f(SetPinAndMailActivity.class, setPinAndMailActivitySubcomponentBuilderProvider);
    builder.f(DisplayApplicationPermissionsInfoActivity.class, displayApplicationPermissionsInfoActivitySubcomponentBuilderProvider);
    builder.f(MoveToFullVersionActivity.class, moveToFullVersionActivitySubcomponentBuilderProvider);
    builder.f(BillingSettingsActivity.class, billingSettingsActivitySubcomponentBuilderProvider);
    // The invoice data screen's two tabs (nothing is injected into them; ActivityInjectorFactory
    // case 8 and ActivityComponentProvider case 0xa).
    builder.f(app.invoice.CompanyInvoiceFragment.class, new SecondInjectorGroup(this, 141));
    // Like CompanyInvoiceFragment's entry, this group is created inline. SecondInjectorGroup 141
    // and 142 are not held in any field.
    builder.f(app.invoice.UserDataFragment.class, new SecondInjectorGroup(this, 142));
    builder.f(WearListenerService.class, wearListenerServiceSubcomponentBuilderProvider);
    builder.f(ApplicationInformationActivity.class, applicationInformationActivitySubcomponentBuilderProvider);
    builder.f(FourthScreenTutorialViewActivity.class, fourthScreenTutorialViewActivitySubcomponentBuilderProvider);
    builder.f(ThirdScreenTutorialViewActivity.class, thirdScreenTutorialViewActivitySubcomponentBuilderProvider);
    builder.f(SecondScreenTutorialViewActivity.class, secondScreenTutorialViewActivitySubcomponentBuilderProvider);
    builder.f(WearActivity.class, wearActivitySubcomponentBuilderProvider);
    builder.f(FirstScreenTutorialViewActivity.class, firstScreenTutorialViewActivitySubcomponentBuilderProvider);
    builder.f(TutorialActivity.class, tutorialActivitySubcomponentBuilderProvider);
    builder.f(TransportLocationDetailsActivity.class, transportLocationDetailsActivitySubcomponentBuilderProvider);
    builder.f(AccountSettingsActivity.class, accountSettingsActivitySubcomponentBuilderProvider);
    builder.f(NotificationsSettingsActivity.class, notificationsSettingsActivitySubcomponentBuilderProvider);
    builder.f(MyDataActivity.class, myDataActivitySubcomponentBuilderProvider);
    builder.f(LoyaltyProgramActivity.class, loyaltyProgramActivitySubcomponentBuilderProvider);
    builder.f(CropImageActivity.class, cropImageActivitySubcomponentBuilderProvider);
    builder.f(CropResultActivity.class, cropResultActivitySubcomponentBuilderProvider);
    builder.f(EditProfileActivity.class, editProfileActivitySubcomponentBuilderProvider);
    builder.f(AddEditUserActivity.class, addEditUserActivitySubcomponentBuilderProvider);
    builder.f(ParkingZoneActivity.class, parkingZoneActivitySubcomponentBuilderProvider);
    builder.f(PayAndSaveActivity.class, payAndSaveActivitySubcomponentBuilderProvider);
    builder.f(ActiveParkingActivity.class, activeParkingActivitySubcomponentBuilderProvider);
    builder.f(PurchaseHistoryActivity.class, purchaseHistoryActivitySubcomponentBuilderProvider);
    builder.f(PurchaseHistoryDetailsActivity.class, purchaseHistoryDetailsActivitySubcomponentBuilderProvider);
    builder.f(ParkedVehicleInfoActivity.class, parkedVehicleInfoActivitySubcomponentBuilderProvider);
    builder.f(ExtendParkingOnTimeActivity.class, extendParkingOnTimeActivitySubcomponentBuilderProvider);
    builder.f(ExtendParkingForAmountActivity.class, extendParkingForAmountActivitySubcomponentBuilderProvider);
    builder.f(ParkingSummaryActivity.class, parkingSummaryActivitySubcomponentBuilderProvider);
    builder.f(AddVehicleActivity.class, addVehicleActivitySubcomponentBuilderProvider);
    builder.f(WaitingForPaymentResultActivity.class, waitingForPaymentResultActivitySubcomponentBuilderProvider);
    builder.f(WebViewActivity.class, webViewActivitySubcomponentBuilderProvider);
    builder.f(CICOPermissionActivity.class, cICOPermissionActivitySubcomponentBuilderProvider);
    builder.f(CICOInformationActivity.class, cICOInformationActivitySubcomponentBuilderProvider);
    // The information screen's two tabs (nothing is injected into them).
    builder.f(app.cico.sheets.BusRouteFragment.class, new SecondInjectorGroup(this, 96));
    // BusRouteFragment and CicoRouteSheet get fresh SecondInjectorGroup instances, 96 and 97, on
    // each call.
    builder.f(app.cico.sheets.CicoRouteSheet.class, new SecondInjectorGroup(this, 97));
    builder.f(CICOSettingsActivity.class, cICOSettingsActivitySubcomponentBuilderProvider);
    builder.f(CICOStatisticsTimeRangeActivity.class, cICOStatisticsTimeRangeActivitySubcomponentBuilderProvider);
    builder.f(CICOHistoryActivity.class, cICOHistoryActivitySubcomponentBuilderProvider);
    builder.f(CICOFindConnectionActivity.class, cICOFindConnectionActivitySubcomponentBuilderProvider);
    builder.f(CICOLineActivity.class, cICOLineActivitySubcomponentBuilderProvider);
    builder.f(CICOStopActivity.class, cICOStopActivitySubcomponentBuilderProvider);
    builder.f(CICOInfoActivity.class, cICOInfoActivitySubcomponentBuilderProvider);
    builder.f(CICODetailsActivity.class, cICODetailsActivitySubcomponentBuilderProvider);
    builder.f(CICOHistoryDetailsActivity.class, cICOHistoryDetailsActivitySubcomponentBuilderProvider);
    builder.f(CICOStatisticsActivity.class, cICOStatisticsActivitySubcomponentBuilderProvider);
    builder.f(DisplayLanriTraActivity.class, displayLanriTraActivitySubcomponentBuilderProvider);
    builder.f(SchedulesDetailsActivity.class, schedulesDetailsActivitySubcomponentBuilderProvider);
    builder.f(CICOSummaryActivity.class, cICOSummaryActivitySubcomponentBuilderProvider);
    builder.f(SchedulesActivity.class, schedulesActivitySubcomponentBuilderProvider);
    builder.f(SchedulesStopActivity.class, schedulesStopActivitySubcomponentBuilderProvider);
    builder.f(IxvaToListActivity.class, ixvaToListActivitySubcomponentBuilderProvider);
    builder.f(IxvaToPaymentForTicketActivity.class, ixvaToPaymentForTicketActivitySubcomponentBuilderProvider);
    builder.f(EditVehicleActivity.class, editVehicleActivitySubcomponentBuilderProvider);
    builder.f(VehicleListActivity.class, vehicleListActivitySubcomponentBuilderProvider);
    builder.f(SelectParkingZoneActivity.class, selectParkingZoneActivitySubcomponentBuilderProvider);
    builder.f(ChooseCityActivity.class, chooseCityActivitySubcomponentBuilderProvider);
    builder.f(TariffInformationActivity.class, tariffInformationActivitySubcomponentBuilderProvider);
    builder.f(ParkingPaymentActivity.class, parkingPaymentActivitySubcomponentBuilderProvider);
    // The three parking fragments use the FourthInjectorGroup fields 80, 81 and 82, so these
    // entries keep the same objects across calls.
    builder.f(app.parking.ui.ParkingTimeFragment.class, parkingTimeFragmentSubcomponentBuilderProvider);
    builder.f(app.parking.ui.ParkingAmountFragment.class, parkingAmountFragmentSubcomponentBuilderProvider);
    builder.f(app.parking.ui.StartStopFragment.class, startStopFragmentSubcomponentBuilderProvider);
    builder.f(SelectStopsWizardActivity.class, selectStopsWizardActivitySubcomponentBuilderProvider);
    builder.f(SubscriptionWizardActivity.class, subscriptionWizardActivitySubcomponentBuilderProvider);
    builder.f(SubscriptionDetailsActivity.class, subscriptionDetailsActivitySubcomponentBuilderProvider);
    builder.f(FavouriteTicketListActivity.class, favouriteTicketListActivitySubcomponentBuilderProvider);
    builder.f(SelectionPreviewActivity.class, selectionPreviewActivitySubcomponentBuilderProvider);
    builder.f(SubscriptionSettingsActivity.class, subscriptionSettingsActivitySubcomponentBuilderProvider);
    builder.f(VehicleNumberWizardActivity.class, vehicleNumberWizardActivitySubcomponentBuilderProvider);
    builder.f(SpeedUpTicketPurchaseActivity.class, speedUpTicketPurchaseActivitySubcomponentBuilderProvider);
    builder.f(EducationEstablishmentActivity.class, educationEstablishmentActivitySubcomponentBuilderProvider);
    builder.f(StopSelectActivity.class, stopSelectActivitySubcomponentBuilderProvider);
    builder.f(NewTicketWizardActivity.class, newTicketWizardActivitySubcomponentBuilderProvider);
    builder.f(ShoppingWizardActivity.class, shoppingWizardActivitySubcomponentBuilderProvider);
    builder.f(OperatorTypeSelectionActivity.class, operatorTypeSelectionActivitySubcomponentBuilderProvider);
    // DalneNexFragment and StopSelectionFragment get inline FourthInjectorGroup instances, 83 and
    // 84, created anew on each call.
    builder.f(app.dalnenex.DalneNexFragment.class, new FourthInjectorGroup(this, 83));
    builder.f(app.dalnenex.StopSelectionFragment.class, new FourthInjectorGroup(this, 84));
    builder.f(RechargeWalletActivity.class, rechargeWalletActivitySubcomponentBuilderProvider);
    builder.f(AddPaymentCardActivity.class, addPaymentCardActivitySubcomponentBuilderProvider);
    builder.f(PaymentMethodsActivity.class, paymentMethodsActivitySubcomponentBuilderProvider);
    builder.f(PaymentSettingsForOperatorsActivity.class, paymentSettingsForOperatorsActivitySubcomponentBuilderProvider);
    builder.f(ChooseLineActivity.class, chooseLineActivitySubcomponentBuilderProvider);
    builder.f(ChangePaymentMethodWizzardActivity.class, changePaymentMethodWizzardActivitySubcomponentBuilderProvider);
    builder.f(ChosePaymentTypeActivity.class, chosePaymentTypeActivitySubcomponentBuilderProvider);
    builder.f(ChooseDiscountsActivity.class, chooseDiscountsActivitySubcomponentBuilderProvider);
    builder.f(ChooseDiscounts2Activity.class, chooseDiscounts2ActivitySubcomponentBuilderProvider);
    builder.f(EventActivity.class, eventActivitySubcomponentBuilderProvider);
    builder.f(BuyEventTicketsActivity.class, buyEventTicketsActivitySubcomponentBuilderProvider);
    builder.f(SummaryEventActivity.class, summaryEventActivitySubcomponentBuilderProvider);
    builder.f(EventsListActivity.class, eventsListActivitySubcomponentBuilderProvider);
    builder.f(ProfileSettingsActivity.class, profileSettingsActivitySubcomponentBuilderProvider);
    builder.f(AddEditExtraProfileActivity.class, addEditExtraProfileActivitySubcomponentBuilderProvider);
    builder.f(NotificationActivity.class, notificationActivitySubcomponentBuilderProvider);
    // The profile settings tabs use ThirdInjectorGroup fields 21 and 30, declared next to the
    // activity groups.
    builder.f(app.users.ProfileFragment.class, profileFragmentSubcomponentBuilderProvider);
    builder.f(app.users.UsersListFragment.class, usersListFragmentSubcomponentBuilderProvider);
    builder.f(NotificationsActivity.class, notificationsActivitySubcomponentBuilderProvider);
    builder.f(SpecialNotificationsActivity.class, specialNotificationsActivitySubcomponentBuilderProvider);
    // These two entries reuse the SecondInjectorGroup fields 62 and 63, unlike the invoice and
    // CICO tabs, whose groups are made inline.
    builder.f(app.notifications2.NotificationsFragment.class, notificationsFragmentProvider);
    builder.f(app.notifications2.MessagesFromOperatorsFragment.class, messagesFromOperatorsFragmentProvider);
    builder.f(PlannerJourneyDetailsActivity.class, plannerJourneyDetailsActivitySubcomponentBuilderProvider);
    builder.f(PlannerSummarySimpleActivity.class, plannerSummarySimpleActivitySubcomponentBuilderProvider);
    builder.f(SchedulesLineActivity.class, schedulesLineActivitySubcomponentBuilderProvider);
    builder.f(PlannerFindLocationActivity.class, plannerFindLocationActivitySubcomponentBuilderProvider);
    builder.f(PlannerSavedLocationActivity.class, plannerSavedLocationActivitySubcomponentBuilderProvider);
    builder.f(PlannerAddSavedLocationActivity.class, plannerAddSavedLocationActivitySubcomponentBuilderProvider);
    builder.f(PlannerChooseLocationActivity.class, plannerChooseLocationActivitySubcomponentBuilderProvider);
    builder.f(PlannerFindLocationExActivity.class, plannerFindLocationExActivitySubcomponentBuilderProvider);
    builder.f(PlannerSettingsActivity.class, plannerSettingsActivitySubcomponentBuilderProvider);
    builder.f(PlannerResultSimpleActivity.class, plannerResultSimpleActivitySubcomponentBuilderProvider);
    builder.f(PlannerTicketsForJourneyActivity.class, plannerTicketsForJourneyActivitySubcomponentBuilderProvider);
    builder.f(PlannerVehiclePreviewActivity.class, plannerVehiclePreviewActivitySubcomponentBuilderProvider);
    builder.f(ChangePaymentTypeActivity.class, changePaymentTypeActivitySubcomponentBuilderProvider);
    builder.f(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    builder.f(BeaconService.class, beaconServiceSubcomponentBuilderProvider);
    builder.f(SourceOfCashSupplyForWalletActivity.class, sourceOfCashSupplyForWalletActivitySubcomponentBuilderProvider);
    builder.f(BoughtTicketNextStepActivity.class, boughtTicketNextStepActivitySubcomponentBuilderProvider);
    builder.f(RalleVexActivity.class, ralleVexActivitySubcomponentBuilderProvider);
    builder.f(ObtainedTicketsActivity.class, obtainedTicketsActivitySubcomponentBuilderProvider);
    builder.f(VideoActivity.class, videoActivitySubcomponentBuilderProvider);
    builder.f(VideoActivityExoPlayer.class, videoActivityExoPlayerSubcomponentBuilderProvider);
    builder.f(WaitingPaymentsActivity.class, waitingPaymentsActivitySubcomponentBuilderProvider);
    builder.f(WaitingForCardVerificationActivity.class, waitingForCardVerificationActivitySubcomponentBuilderProvider);
    builder.f(BaseBluetoothActivity.class, baseBluetoothActivitySubcomponentBuilderProvider);
    builder.f(RalleVexHarvestedActivity.class, ralleVexHarvestedActivitySubcomponentBuilderProvider);
    builder.f(BaseWizardActivity.class, baseWizardActivitySubcomponentBuilderProvider);
    // The builder's result is the map that buildInjector and buildInjectorCopy pass on. No
    // reference to the builder survives this call.
    return builder.b();
  }

  /**
   * Called once by the constructor, after the pre-initialize fields exist and before initialize2.
   * Calling it again would put new objects in these fields, while the factories already in the map
   * would keep the old ones.
   */
  public final void initialize(app.converters.LongIdListConverter appModule) {
    // The four fields assigned first here are inputs of fullProviderBundle two statements below.
    // Moving them after it would hand that bundle null.
    linkedOne = dagger.internal.DoubleCheck.provider(new app.di2.ServiceProvider(appModule, scopedFourteen, 1));
    scopedNineteen = support.ScopedProviders.scoped(appModule, scopedFourteen, 19);
    scopedTwentyThree = support.ScopedProviders.scoped(appModule, scopedFourteen, 23);
    scopedEighteen = support.ScopedProviders.scoped(appModule, scopedFourteen, 18);
    // Takes forty-four providers, from scopedFive to scopedFourteen itself. Every one of them is
    // assigned by this point in construction.
    fullProviderBundle = new app.ticketing.DiscountViewModelProvider(scopedFive, scopedFour, moduleTwentySix, linkedFour,
        scopedSixteen, linkedTwo, moduleNine, moduleZero, linkedZero, moduleFourteen, moduleSix, moduleTwo,
        scopedFifteen, moduleFifteen, moduleTwenty, scopedThirteen, moduleThirteen, moduleFour, moduleSeven,
        moduleTwentyEight, moduleEight, scopedTen, moduleTwentyFour, moduleTwentyThree, scopedThree, moduleTen,
        moduleFive, moduleTwentyOne, scopedTwentyEight, scopedSix, scopedTwelve, moduleTwentyFive, linkedOne,
        scopedNineteen, scopedNine, scopedSeven, moduleOne, moduleTwentyNine, scopedTwentyThree, scopedEighteen,
        scopedTwentyNine, scopedTwenty, moduleTwentyTwo, scopedFourteen);
    // A local whose only reader is tripleFactoryZero, on the next line.
    javax.inject.Provider moduleEleven = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 11);
    tripleFactoryZero = new app.planner.repository.ServiceFactory(moduleEleven, moduleTwenty, scopedTwentyThree, 0);
    // firstModuleProvider stays local. boundOne is kept in a field because alphaFoxtrotProvider in
    // the constructor reads it after this method returns.
    app.di2.InstanceFactory firstModuleProvider = new app.di2.InstanceFactory(appModule, 1);
    boundOne = dagger.internal.DoubleCheck.provider(new app.di2.ProviderFactory(appModule, firstModuleProvider, 1));
    // The same five inputs as alphaFoxtrotProvider, but with integer 2 instead of 1. It is
    // registered for MainViewModel.
    alphaQuebecProvider = new app.di.SwitchingProvider(fullProviderBundle, boundZero, tripleFactoryZero, directThree,
        boundOne, 2);
    // Keyed to ChooseVersionViewModel. Its DaoProviderFactory of kind 1 takes scopedFourteen as
    // one of its seven inputs.
    golfAlphaProvider = new app.injection.ProviderFactory(
        new app.account.repository2.DaoProviderFactory(scopedFive, scopedFour, moduleTwenty, scopedThirteen, moduleThirteen,
            moduleFour, scopedFourteen, 1),
        18);
    // hotelFoxtrot and hotelGolf share the same two inputs, directThree and boundZero, and differ
    // only in kinds 6 and 7. They go with FacebookViewModel and FacebookActivationViewModel.
    hotelFoxtrotProvider = new app.rallevex.viewmodel.ViewModelFactory(directThree, boundZero, 6);
    hotelGolfProvider = new app.rallevex.viewmodel.ViewModelFactory(directThree, boundZero, 7);
    // Unlike the other ServiceProviders, linkedFive is built over this InstanceFactory(appModule,
    // 4) rather than over scopedFourteen.
    app.di2.InstanceFactory fourthModuleProvider = new app.di2.InstanceFactory(appModule, 4);
    linkedFive = dagger.internal.DoubleCheck.provider(new app.di2.ServiceProvider(appModule, fourthModuleProvider, 5));
    hotelEchoProvider = new app.rallevex.viewmodel.ViewModelFactory(linkedFive, boundZero, 5);
    // These four factories read only boundZero, with kinds 20, 22, 19 and 21. They go with
    // HttpViewModel, ActivationStateViewModel, ActivationViewModel and ActivationRequestViewModel.
    hotelBravoProvider = new app.injection.ProviderFactory(boundZero, 20);
    hotelDeltaProvider = new app.injection.ProviderFactory(boundZero, 22);
    hotelAlphaProvider = new app.injection.ProviderFactory(boundZero, 19);
    hotelCharlieProvider = new app.injection.ProviderFactory(boundZero, 21);
    // alphaHotel reads moduleTwenty directly. alphaXray and alphaCharlie each wrap an inner
    // ProviderFactory, over moduleTwenty with kind 4 and over scopedFour with kind 1 respectively.
    alphaHotelProvider = new app.injection.ProviderFactory(moduleTwenty, 10);
    alphaXrayProvider = new app.injection.ProviderFactory(new app.injection.ProviderFactory(moduleTwenty, 4), 13);
    alphaCharlieProvider = new app.injection.ProviderFactory(new app.injection.ProviderFactory(scopedFour, 1), 9);
    // Keyed to OrganizatorViewModel. It uses a ServiceFactory2 of kind 4, whose argument order
    // starts with scopedFive, unlike most siblings, which start with scopedFour.
    victorYankeeProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ServiceFactory2(scopedFive, scopedFour, moduleZero, moduleTwentySix, moduleTwo,
            scopedThirteen, moduleTwenty, moduleThirteen, moduleFour, moduleTwentyEight, scopedTwentyFive,
            moduleTwentyNine, 4),
        boundZero, 24);
    // Keyed to ChosePaymentTypeViewModel. Its ServiceFactory2 of kind 3 puts moduleNine just
    // before moduleTwentyNine.
    victorIndiaProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ServiceFactory2(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleTwo, moduleFour, moduleZero, moduleTwentyEight, scopedTwentyFive, moduleNine, moduleTwentyNine, 3),
        boundZero, 20);
    // Keyed to CdmWizardViewModel. Its ViewModelFactory of kind 5 opens with moduleTwo and
    // moduleFour.
    victorRomeoProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ViewModelFactory(moduleTwo, moduleFour, scopedFour, scopedFive, moduleThirteen,
            moduleTwenty, scopedThirteen, moduleZero, moduleTwentyEight, scopedTwentyFive, moduleTwentyNine, 5),
        boundZero, 22);
    // Argument order is not uniform across these calls. Here moduleTwentyEight comes before
    // moduleZero, unlike victorBravoZero's kind 7, so copying one call's list into another would
    // put providers into different slots. Keyed to SelectStopsWizardViewModel.
    victorVictorProvider = new app.viewmodels.ViewModelProviderFactory(boundZero,
        new app.ticketing.ViewModelFactory(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleTwo, moduleFour, moduleTwentyEight, moduleZero, scopedTwentyFive, moduleTwentyNine, 6),
        23);
    // Keyed to StopSelectNextStepViewModel. victorJulietProvider below passes these same eleven
    // providers in the same order, with kind 4.
    victorBravoZeroProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ViewModelFactory(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleTwo, moduleFour, moduleZero, moduleTwentyEight, scopedTwentyFive, moduleTwentyNine, 7),
        boundZero, 27);
    // Keyed to EstablishmentViewModel. boundZero comes first and the outer kind is 21.
    victorJulietProvider = new app.viewmodels.ViewModelProviderFactory(boundZero,
        new app.ticketing.ViewModelFactory(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleTwo, moduleFour, moduleZero, moduleTwentyEight, scopedTwentyFive, moduleTwentyNine, 4),
        21);
    // The wizard's payment-method picker: a WalletRepository (ServiceFactory default) and the API.
    changePaymentMethodViewModelProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.ServiceFactory(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen, moduleFour,
            linkedFour, moduleTwo, moduleNine, 7),
        boundZero, 17);
    // Keyed to SpeedUpTicketViewModel. It uses a NineProviderBundle of kind 0 that includes both
    // linkedZero and linkedTwo.
    victorAlphaZeroProvider = new app.viewmodels.ViewModelProviderFactory(boundZero,
        new dependency.NineProviderBundle(moduleFour, moduleTwo, scopedFour, scopedFive, moduleThirteen, linkedZero,
            linkedTwo, moduleTwenty, scopedThirteen, 0),
        26);
    // Keyed to MyDataViewModel.
    quebecCharlieProvider = new app.injection.ProviderFactory(
        new app.di3.ServiceFactory(scopedFour, moduleThirteen, 5), 28);
    // Takes both moduleFourteen and scopedFourteen, which are separate providers despite the
    // shared integer.
    app.ticketing.ServiceFactory2 quebecAlphaBundle = new app.ticketing.ServiceFactory2(scopedFive, scopedFour,
        moduleThirteen, linkedZero, moduleNine, moduleTwenty, moduleFour, scopedThirteen, moduleFourteen,
        scopedFourteen, linkedTwo, moduleFifteen, 1);
    // quebecAlphaProvider is itself an IndexedProvider and is registered directly as a view
    // model factory, with no outer factory around it.
    quebecAlphaProvider = new app.ticketing.IndexedProvider(quebecAlphaBundle, linkedFive, boundZero, directThree, 6);
    // Keyed to NotificationSettingsViewModel with outer kind 0. Its IndexedProvider of kind 5
    // opens with scopedTwentyNine.
    quebecDeltaProvider = new app.viewmodels.ViewModelProviderFactory(
        new app.ticketing.IndexedProvider(scopedTwentyNine, scopedFour, scopedFive, moduleTwenty, 5), boundZero, 0);
    // scopedTwentyTwo is kept in a field, while scopedTwentyOne stays local. Both feed only
    // oscarBravoProvider's StorageFactory below.
    scopedTwentyTwo = support.ScopedProviders.scoped(appModule, scopedFourteen, 22);
    javax.inject.Provider scopedTwentyOne = support.ScopedProviders.scoped(appModule, scopedFourteen, 21);
    // Keyed to PurchaseHistoryDetailsViewModel. Its StorageFactory of kind 8 is the firstProvider
    // that BillingViewModel's factory reuses.
    oscarBravoProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.StorageFactory(scopedFive, moduleZero, moduleFourteen, scopedTwentyOne, scopedTwentyTwo,
            moduleTwenty, 8),
        boundZero, 24);
  }

  /**
   * The third construction step. It needs scopedEighteen and tripleFactoryZero from initialize,
   * and the constructor reads several fields it sets.
   */
  public final void initialize2(app.converters.LongIdListConverter appModule) {
    // Shared by foxtrotCharlie, foxtrotDelta and foxtrotEcho. scopedEighteen, which initialize
    // assigns, sits in its seventh slot.
    dependency.EightProviderBundle foxtrotBundle = new dependency.EightProviderBundle(scopedThirteen, moduleThirteen,
        scopedFour, scopedFive, moduleFour, moduleTwenty, scopedEighteen, moduleZero, 2);
    foxtrotCharlieProvider = new app.rallevex.viewmodel.ViewModelFactory(foxtrotBundle, boundZero, 1);
    foxtrotDeltaProvider = new app.rallevex.viewmodel.ViewModelFactory(foxtrotBundle, boundZero, 2);
    foxtrotEchoProvider = new app.rallevex.viewmodel.ViewModelFactory(foxtrotBundle, boundZero, 3);
    // Kind 0 over six providers in the order moduleFour, scopedFour, scopedFive, moduleThirteen,
    // moduleTwenty, scopedThirteen. That order differs from the StorageFactory calls below.
    sixBundleZero = new app.ticketing.StorageFactory(moduleFour, scopedFour, scopedFive, moduleThirteen, moduleTwenty,
        scopedThirteen, 0);
    // Keyed to LanriTraViewModel, with kind 11 over sixBundleZero.
    alphaIndiaProvider = new app.di3.ServiceFactory(sixBundleZero, boundZero, 11);
    // Keyed to TransportLocationViewModel. The StorageFactory calls for kinds 1, 9, 10 and 6 here
    // and below all pass scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour and
    // moduleTwenty in that order.
    alphaWhiskeyProvider = new app.di3.ServiceFactory(
        new app.ticketing.StorageFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, 1),
        boundZero, 16);
    // A local read only by papaBundle on the next line.
    javax.inject.Provider moduleTwelve = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 12);
    // Shared by papaEcho (28, ScheduleDetailsViewModel) and papaBravo (26,
    // ScheduleMinutesViewModel).
    app.account.repository2.DaoProviderFactory papaBundle = new app.account.repository2.DaoProviderFactory(moduleFour, scopedFour,
        scopedFive, moduleThirteen, moduleTwenty, scopedThirteen, moduleTwelve, 7);
    papaEchoProvider = new app.rallevex.viewmodel.ViewModelFactory(papaBundle, boundZero, 28);
    // Keyed to ScheduleBaseViewModel, using StorageFactory kind 9.
    papaAlphaProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.StorageFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, 9),
        boundZero, 25);
    // Keyed to StopsViewModel, using StorageFactory kind 10.
    papaCharlieProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.StorageFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, 10),
        boundZero, 27);
    // Keyed to VehiclePreviewViewModel, using StorageFactory kind 6.
    mikeLimaProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.StorageFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, 6),
        boundZero, 20);
    papaBravoProvider = new app.rallevex.viewmodel.ViewModelFactory(papaBundle, boundZero, 26);
    // Only planner factories read these three. scopedTwentyFour also reaches mikeGolfProvider's
    // DAO factory.
    scopedTwentyFour = support.ScopedProviders.scoped(appModule, scopedFourteen, 24);
    moduleNineteen = support.ScopedProviders.moduleScoped(appModule, scopedFourteen, 19);
    scopedTwentySix = support.ScopedProviders.scoped(appModule, scopedFourteen, 26);
    // scopedTwentyFour is now the field of that name in AppInjector.java (initialize2).
    // Shared by seven factories: mikeNovember, mikeHotel, mikeAlpha, mikeBravo, mikeEcho,
    // mikeJuliet and mikeDelta. It is the only reader of moduleNineteen and scopedTwentySix.
    // scopedTwentyFour, a local, is also read by mikeGolfProvider.
    nineBundleSix = new dependency.NineProviderBundle(scopedThirteen, moduleThirteen, scopedFour, scopedFive,
        moduleNineteen, scopedTwentySix, moduleFour, moduleTwenty, scopedTwentyFour, 6);
    // mikeEcho and mikeDelta pass boundZero first. mikeHotel, mikeAlpha and mikeBravo pass
    // nineBundleSix first.
    mikeEchoProvider = new app.rallevex.viewmodel.ViewModelFactory(boundZero, nineBundleSix, 16);
    mikeHotelProvider = new app.rallevex.viewmodel.ViewModelFactory(nineBundleSix, boundZero, 17);
    mikeAlphaProvider = new app.rallevex.viewmodel.ViewModelFactory(nineBundleSix, boundZero, 13);
    mikeBravoProvider = new app.rallevex.viewmodel.ViewModelFactory(nineBundleSix, boundZero, 14);
    mikeDeltaProvider = new app.rallevex.viewmodel.ViewModelFactory(boundZero, nineBundleSix, 15);
    // Keyed to PlannerSettingsViewModel. It uses an IndexedProvider of kind 3 over moduleTwo,
    // scopedFive, moduleTwenty and moduleZero.
    mikeIndiaProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.ticketing.IndexedProvider(moduleTwo, scopedFive, moduleTwenty, moduleZero, 3), boundZero, 18);
    // Keyed to PlannerJourneyViewModel. This ServiceFactory takes four inputs: the DAO factory,
    // boundZero, directThree and kind 5.
    mikeGolfProvider = new app.planner.repository.ServiceFactory(
        new app.account.repository2.DaoProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, scopedTwentyFour, 4),
        boundZero, directThree, 5);
    // Keyed to PlannerJourneyDetailsViewModel. It receives tripleFactoryZero, the same instance
    // the two SwitchingProviders use.
    mikeFoxtrotProvider = new app.planner.repository.ServiceFactory(
        new app.account.repository2.DaoProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleZero, moduleTwenty, 3),
        tripleFactoryZero, boundZero, 4);
    // Keyed to JourneyTicketSelector. Its DaoProviderFactory has the same seven providers in the
    // same order as mikeFoxtrot's, with kind 5 instead of 3.
    mikeKiloProvider = new app.rallevex.viewmodel.ViewModelFactory(
        new app.account.repository2.DaoProviderFactory(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleZero, moduleTwenty, 5),
        boundZero, 19);
    // Keyed to PlannerPreferencesViewModel. It wraps nineBundleSix with boundZero and directThree,
    // using kind 6.
    mikeJulietProvider = new app.planner.repository.ServiceFactory(nineBundleSix, boundZero, directThree, 6);
    // Keyed to PurchaseHistoryViewModel. Its SwitchingProvider of kind 0 reads boundEleven
    // directly.
    oscarCharlieProvider = new app.injection.ProviderFactory(
        new app.di.SwitchingProvider(moduleFourteen, boundEleven, scopedFour, scopedFive, moduleZero, 0), 27);
    // A local whose only reader is twelveBundleFive, where it fills the twelfth provider slot.
    javax.inject.Provider linkedThree = dagger.internal.DoubleCheck.provider(new app.di2.ServiceProvider(appModule, scopedFourteen, 3));
    // Kept in a field because the constructor reads it after this method returns, for
    // victorCharlieZeroProvider.
    twelveBundleFive = new app.ticketing.ServiceFactory2(scopedFour, scopedFive, moduleThirteen, moduleTwenty,
        scopedThirteen, moduleTwo, moduleFour, moduleZero, moduleTwentyEight, scopedTwentyFive, moduleTwentyNine,
        linkedThree, 5);
    // Keyed to app.ticket3.NewTicketViewModel, with kind 29 over twelveBundleFive.
    whiskeyAlphaProvider = new app.viewmodels.ViewModelProviderFactory(twelveBundleFive, boundZero, 29);
    // Keyed to app.beacon.ChangePaymentMethodViewModel. It uses an EightProviderBundle of kind 0
    // that includes moduleNine and moduleTen.
    alphaGolfProvider = new app.di3.ServiceFactory(
        new dependency.EightProviderBundle(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleFour, moduleNine, moduleTen, 0),
        boundZero, 10);
    // A local read only by bravoBundle.
    javax.inject.Provider scopedEight = support.ScopedProviders.scoped(appModule, scopedFourteen, 8);
    // A ServiceFactory of kind 1 shared by the four CICO view-model factories below.
    app.ticketing.ServiceFactory bravoBundle = new app.ticketing.ServiceFactory(scopedEight, moduleFour, scopedFour,
        scopedFive, moduleThirteen, moduleTwenty, scopedThirteen, scopedNine, scopedSeven, 1);
    // The four CICO factories differ only in kind: 20 for find connection, 29 for line and 91 for
    // stop, with 92 next.
    bravoCharlieProvider = new app.di3.ServiceFactory(bravoBundle, boundZero, 20);
    cicoLineProvider = new app.di3.ServiceFactory(bravoBundle, boundZero, 29);
    cicoStopProvider = new app.di3.ServiceFactory(bravoBundle, boundZero, 91);
    // A recent connection's start screen, over the same store and api (ServiceFactory 92).
    cicoDetailsProvider = new app.di3.ServiceFactory(bravoBundle, boundZero, 92);
  }

  /**
   * Each call rebuilds the map before creating a new DispatchingAndroidInjector.
   */
  public final dagger.android.DispatchingAndroidInjector buildInjector() {
    // If a class is absent from this map, the resulting injector's inject throws
    // IllegalArgumentException for objects of that class.
    com.google.common.collect.ImmutableMap factories = injectorFactories();
    // The second argument is dagger.android's string-keyed factory map. It is empty, so lookups
    // rely only on the class keys above.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(factories, com.google.common.collect.ImmutableMap.of());
  }

  /**
   * Same body as buildInjector; returns a separate instance over an equal, freshly built
   * map.
   */
  public final dagger.android.DispatchingAndroidInjector buildInjectorCopy() {
    // The two injectors share the injector-group objects held in fields. The six inline groups in
    // injectorFactories are new for each injector.
    com.google.common.collect.ImmutableMap factories = injectorFactories();
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(factories, com.google.common.collect.ImmutableMap.of());
  }
}
