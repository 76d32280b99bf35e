// The entries of ActivityInjectorFactory.java for targets not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings the target in.

// ---- imports ----
import app.discount.sheet.DiscountBottomSheet;
import app.invoice.CompanyInvoiceFragment;
import app.util.CalendarUtils;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.lanriTra.DisplayLanriTraActivity;
import pl.bralenor.mka.imka.ui.tutorial.FirstScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.FourthScreenTutorialViewActivity;

// ---- create switch cases ----
      // Kind 8 is keyed by a fragment and kind 12 by a bottom sheet, so this factory is not
      // limited to activities.
      case 8:
      ((CompanyInvoiceFragment) key).getClass();
      return new ScreenInjector(module, (CompanyInvoiceInjectorTag) null);
      case 12:
      ((DiscountBottomSheet) key).getClass();
      return new ScreenInjector(module, (DiscountBottomSheetInjectorTag) null);
      // Kind 24 is a fragment placed between the two tutorial kinds. The numbers do not follow
      // screen groupings, so look up each number rather than inferring it from its neighbours.
      case 26:
      ((RalleVexActivity) key).getClass();
      return new ScreenInjector(module, (RalleVexInjectorTag) null);
      case 27:
      ((RalleVexHarvestedActivity) key).getClass();
      return new ScreenInjector(module, (RalleVexHarvestedInjectorTag) null);

// ---- constructors ----

  // The unused second parameter of the constructors below only selects the kind.
  public ActivityInjectorFactory(app.injection2.AppInjector module, CalendarUtils tag) {
    this(module, 2);
  }

  /**
   * Each tag constructor delegates to the two-argument one, so kind is assigned in one place. The
   * number given must equal the case in create for the same screen.
   */
  public ActivityInjectorFactory(app.injection2.AppInjector module, FirstScreenTutorialFactoryTag tag) {
    this(module, 23);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ControlTicketFactoryTag tag) {
    this(module, 9);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, EditVehicleFactoryTag tag) {
    this(module, 16);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ChooseDiscountsFactoryTag tag) {
    this(module, 4);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ExtendParkingForAmountFactoryTag tag) {
    this(module, 20);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ChooseVersionApplicationFactoryTag tag) {
    this(module, 6);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, InsertCodeFactoryTag tag) {
    this(module, 28);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, FavouriteTicketListFactoryTag tag) {
    this(module, 22);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, RalleVexHarvestedFactoryTag tag) {
    this(module, 27);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, CompanyInvoiceFactoryTag tag) {
    this(module, 8);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ChooseDiscounts2FactoryTag tag) {
    this(module, 3);
  }


  public ActivityInjectorFactory(app.injection2.AppInjector module, PermissionsInfoFactoryTag tag) {
    this(module, 13);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, EventsListFactoryTag tag) {
    this(module, 19);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, CropResultFactoryTag tag) {
    this(module, 11);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ChooseLineFactoryTag tag) {
    this(module, 5);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ParkingAmountFactoryTag tag) {
    this(module, 24);
  }

  /**
   * 29 has no case of its own and is handled by the default branch of create.
   */
  public ActivityInjectorFactory(app.injection2.AppInjector module, LogInByMailFactoryTag tag) {
    this(module, 29);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, ExtendParkingOnTimeFactoryTag tag) {
    this(module, 21);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, DisplayLanriTraFactoryTag tag) {
    this(module, 14);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, CropImageFactoryTag tag) {
    this(module, 10);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, EventFactoryTag tag) {
    this(module, 18);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, RalleVexFactoryTag tag) {
    this(module, 26);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, EducationEstablishmentFactoryTag tag) {
    this(module, 17);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, FourthScreenTutorialFactoryTag tag) {
    this(module, 25);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, DiscountBottomSheetFactoryTag tag) {
    this(module, 12);
  }

  public ActivityInjectorFactory(app.injection2.AppInjector module, EditProfileFactoryTag tag) {
    this(module, 15);
  }
