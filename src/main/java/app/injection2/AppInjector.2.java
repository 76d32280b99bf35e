// The entries of AppInjector.java that stay out, unchanged and in their order, each with what keeps it
// out:
// - the fourteen ...InjectionTarget keys (sierraui, quebecui, novemberui, romeoui, mikeui, oscarui,
//   papaui) and their providers: those classes stand nowhere (they name the fragments under other
//   names; the fragments stand under their own and AppInjector registers them there);
// - the view models and factories under those short packages (victor, november, oscar, alpha,
//   juliet, mike, kilo, bravo, xray, charlie, sierra, india, quebec, whiskey, romeo; quebec.Binary-,
//   foxtrot.Pair-, factory.Single-, creation.Dual-/Fourteen-, whiskey.PairSource-, assembly.Triple-,
//   dependency.*, composition.*, construction.*, binding.ProviderCollection): none stands in the tree
//   (the view models stand under their own names, registered in viewModelFactories).

// ---- imports ----

// ---- fields of AppInjector ----
  // Injector factory providers, one per injected class.
  public SecondInjectorGroup sierraUiHotelSubcomponentBuilderProvider = new SecondInjectorGroup(this, 29);
  /**
   * The number given to a group class is, together with that class, the only thing that tells one
   * target's provider from another here. Across all the fields below, FirstInjectorGroup through
   * FourthInjectorGroup each use 0–29 and FifthInjectorGroup uses 0–27, with no pair repeated.
   * That gives 30 + 30 + 30 + 30 + 28 = 148 providers, matching the 148 entries in
   * injectorFactories. A new target needs a number not yet used in its group. The first fourteen
   * fields, from sierraUiHotel through papaUiAlpha, serve the ...InjectionTarget classes and take
   * the numbers that the runs further down skip.
   */
  public ThirdInjectorGroup quebecUiBravoSubcomponentBuilderProvider = new ThirdInjectorGroup(this, 10);
  public ThirdInjectorGroup quebecUiCharlieSubcomponentBuilderProvider = new ThirdInjectorGroup(this, 21);
  public FourthInjectorGroup novemberUiCharlieSubcomponentBuilderProvider = new FourthInjectorGroup(this, 2);
  public FourthInjectorGroup novemberUiEchoSubcomponentBuilderProvider = new FourthInjectorGroup(this, 13);
  public FourthInjectorGroup romeoUiCharlieSubcomponentBuilderProvider = new FourthInjectorGroup(this, 24);
  public FifthInjectorGroup romeoUiAlphaSubcomponentBuilderProvider = new FifthInjectorGroup(this, 5);
  public FifthInjectorGroup romeoUiDeltaSubcomponentBuilderProvider = new FifthInjectorGroup(this, 16);
  public FifthInjectorGroup mikeUiIndiaSubcomponentBuilderProvider = new FifthInjectorGroup(this, 27);
  public FirstInjectorGroup sierraUiCharlieSubcomponentBuilderProvider = new FirstInjectorGroup(this, 10);
  public FirstInjectorGroup oscarUiAlphaSubcomponentBuilderProvider = new FirstInjectorGroup(this, 21);
  public SecondInjectorGroup oscarUiGolfSubcomponentBuilderProvider = new SecondInjectorGroup(this, 2);
  public SecondInjectorGroup papaUiBravoSubcomponentBuilderProvider = new SecondInjectorGroup(this, 13);
  public SecondInjectorGroup papaUiAlphaSubcomponentBuilderProvider = new SecondInjectorGroup(this, 23);
  /**
   * From here on each group's numbers count up in declaration order, skipping those taken by the
   * fields above. SecondInjectorGroup runs 24–28 here, then starts again at 0 further down and
   * skips 2, 13 and 23.
   */
  /**
   * ThirdInjectorGroup runs 0–29 from here, skipping 10 and 21, which belong to quebecUiBravo and
   * quebecUiCharlie.
   */
  /**
   * These shared holders are fields rather than locals because they are built in one method and
   * read in another, or read by several factories. singleFactoryFive is assigned at the end of
   * initialize2 and read by limaFoxtrotProvider in the constructor. sixBundleZero and
   * twelveBundleFive also cross from initialize2 to the constructor, and fourteenBundleTwo crosses
   * from initialize to initialize2.
   */
  /**
   * Built in initialize from 44 providers and read again in the constructor by
   * alphaFoxtrotProvider after initialize has returned. It is also read by alphaQuebecProvider
   * inside initialize.
   */
  public binding.ProviderCollection providerCollection;
  public creation.FourteenProviderBundle fourteenBundleTwo;
  public quebec.BinaryProviderFactory victorZuluProvider;
  public foxtrot.PairProviderFactory novemberBravoProvider;
  public factory.SingleProviderFactory novemberHotelProvider;
  public factory.SingleProviderFactory novemberGolfProvider;
  public factory.SingleProviderFactory novemberIndiaProvider;
  public foxtrot.PairProviderFactory oscarAlphaProvider;
  public foxtrot.PairProviderFactory julietAlphaProvider;
  public assembly.TripleProviderFactory mikeNovemberProvider;
  public foxtrot.PairProviderFactory kiloAlphaProvider;
  public foxtrot.PairProviderFactory kiloBravoProvider;
  public creation.DualProviderFactory bravoHotelProvider;
  public quebec.BinaryProviderFactory victorGolfProvider;
  public whiskey.PairSourceFactory xrayAlphaProvider;
  public creation.DualProviderFactory bravoDeltaProvider;
  public creation.DualProviderFactory bravoBravoProvider;
  public creation.DualProviderFactory bravoGolfProvider;
  public creation.DualProviderFactory charlieDeltaProvider;
  public quebec.BinaryProviderFactory victorAlphaProvider;
  public factory.SingleProviderFactory alphaZuluProvider;
  public factory.SingleProviderFactory bravoEchoProvider;
  public creation.DualProviderFactory alphaYankeeProvider;
  public creation.DualProviderFactory alphaIndiaProvider;
  public quebec.BinaryProviderFactory sierraLimaProvider;
  public foxtrot.PairProviderFactory indiaAlphaProvider;
  public factory.SingleProviderFactory bravoFoxtrotProvider;
  public foxtrot.PairProviderFactory quebecBravoProvider;
  public whiskey.PairSourceFactory whiskeyBravoProvider;
  public creation.DualProviderFactory bravoAlphaProvider;
  public quebec.BinaryProviderFactory romeoAlphaProvider;

// ---- constructor AppInjector(appModule, app), in this order ----
    // Everything from here to the end of the constructor may stay only below the initialize2 call.
    // singleFactoryFive is assigned on the last line of initialize2, and moved above that call
    // this line would wrap a null. The same holds for providerCollection (indiaAlphaProvider) and
    // sixBundleZero (alphaDeltaProvider). It also holds for fullProviderBundle, tripleFactoryZero
    // and boundOne (alphaFoxtrotProvider), and for scopedNine with scopedSeven or scopedNineteen
    // (bravoFoxtrotProvider, quebecBravoProvider). Finally it covers scopedEighteen
    // (foxtrotAlphaProvider), moduleSeventeen and moduleSixteen (romeoAlphaProvider) and
    // twelveBundleFive (victorCharlieZeroProvider).
    // Shares providerCollection with julietAlphaProvider in initialize; the two differ only in the
    // trailing number, 8 here and 9 there.
    indiaAlphaProvider = new foxtrot.PairProviderFactory(providerCollection, boundZero, 8);
    bravoFoxtrotProvider = new factory.SingleProviderFactory(
        new creation.DualProviderFactory(scopedNine, scopedSeven, 0), 16);
    quebecBravoProvider = new foxtrot.PairProviderFactory(
        new dependency.FourProviderBundle(moduleTwenty, scopedNine, scopedNineteen, scopedFive, 2), boundZero, 29);
    // One bundle instance is shared by four factories: whiskeyBravoProvider, tangoEchoProvider,
    // tangoDeltaProvider and tangoFoxtrotProvider. A change to its twelve inputs reaches all four
    // view models.
    whiskeyBravoProvider = new whiskey.PairSourceFactory(tangoBundle, boundZero, 0);
    // NoDependencyFactory.INSTANCE takes the place of a bundle, so this factory's only
    // module-backed input is boundZero.
    bravoAlphaProvider = new creation.DualProviderFactory(creation.NoDependencyFactory.INSTANCE, boundZero, 18);
    romeoAlphaProvider = new quebec.BinaryProviderFactory(
        new construction.ThirteenProviderBundle(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, moduleZero, moduleTwo, moduleTwentyEight, scopedTwentyFive, moduleSeventeen, moduleSixteen,
            moduleTwentyNine),
        boundZero, 1);
    // boundZero comes first here and the bundle second, the reverse of tangoBravoProvider. The
    // same class is called with both orders, so the compiler cannot catch a swap, and each call's
    // argument order has to be kept as written.
    viewModelFactories.z(victor.ZuluViewModel.class, victorZuluProvider);
    viewModelFactories.z(november.BravoViewModel.class, novemberBravoProvider);
    // One of five entries that use a shared INSTANCE instead of a field. The others are
    // alpha.KiloViewModel, delta.AlphaViewModel, charlie.AlphaViewModel and
    // victor.WhiskeyViewModel.
    viewModelFactories.z(november.EchoViewModel.class, november.EchoViewModelFactory.INSTANCE);
    viewModelFactories.z(november.HotelViewModel.class, novemberHotelProvider);
    viewModelFactories.z(november.GolfViewModel.class, novemberGolfProvider);
    viewModelFactories.z(november.IndiaViewModel.class, novemberIndiaProvider);
    viewModelFactories.z(oscar.AlphaViewModel.class, oscarAlphaProvider);
    viewModelFactories.z(alpha.KiloViewModel.class, alpha.KiloViewModelFactory.INSTANCE);
    viewModelFactories.z(juliet.AlphaViewModel.class, julietAlphaProvider);
    viewModelFactories.z(mike.NovemberViewModel.class, mikeNovemberProvider);
    viewModelFactories.z(kilo.AlphaViewModel.class, kiloAlphaProvider);
    viewModelFactories.z(kilo.BravoViewModel.class, kiloBravoProvider);
    viewModelFactories.z(bravo.HotelViewModel.class, bravoHotelProvider);
    viewModelFactories.z(victor.GolfViewModel.class, victorGolfProvider);
    viewModelFactories.z(xray.AlphaViewModel.class, xrayAlphaProvider);
    viewModelFactories.z(bravo.DeltaViewModel.class, bravoDeltaProvider);
    viewModelFactories.z(bravo.BravoViewModel.class, bravoBravoProvider);
    viewModelFactories.z(bravo.GolfViewModel.class, bravoGolfProvider);
    viewModelFactories.z(charlie.AlphaViewModel.class, charlie.AlphaViewModelFactory.INSTANCE);
    viewModelFactories.z(charlie.DeltaViewModel.class, charlieDeltaProvider);
    viewModelFactories.z(victor.AlphaViewModel.class, victorAlphaProvider);
    viewModelFactories.z(alpha.ZuluViewModel.class, alphaZuluProvider);
    viewModelFactories.z(bravo.EchoViewModel.class, bravoEchoProvider);
    viewModelFactories.z(alpha.YankeeViewModel.class, alphaYankeeProvider);
    viewModelFactories.z(alpha.IndiaViewModel.class, alphaIndiaProvider);
    viewModelFactories.z(victor.WhiskeyViewModel.class, victor.WhiskeyViewModelFactory.INSTANCE);
    viewModelFactories.z(sierra.LimaViewModel.class, sierraLimaProvider);
    viewModelFactories.z(india.AlphaViewModel.class, indiaAlphaProvider);
    viewModelFactories.z(bravo.FoxtrotViewModel.class, bravoFoxtrotProvider);
    viewModelFactories.z(quebec.BravoViewModel.class, quebecBravoProvider);
    viewModelFactories.z(whiskey.BravoViewModel.class, whiskeyBravoProvider);
    viewModelFactories.z(bravo.AlphaViewModel.class, bravoAlphaProvider);
    viewModelFactories.z(romeo.AlphaViewModel.class, romeoAlphaProvider);

// ---- injectorFactories(), in this order ----
    // Entry order follows the field declarations, not the group numbers.
    builder.f(sierraui.HotelInjectionTarget.class, sierraUiHotelSubcomponentBuilderProvider);
    builder.f(quebecui.BravoInjectionTarget.class, quebecUiBravoSubcomponentBuilderProvider);
    builder.f(quebecui.CharlieInjectionTarget.class, quebecUiCharlieSubcomponentBuilderProvider);
    builder.f(novemberui.CharlieInjectionTarget.class, novemberUiCharlieSubcomponentBuilderProvider);
    builder.f(novemberui.EchoInjectionTarget.class, novemberUiEchoSubcomponentBuilderProvider);
    builder.f(romeoui.CharlieInjectionTarget.class, romeoUiCharlieSubcomponentBuilderProvider);
    builder.f(romeoui.AlphaInjectionTarget.class, romeoUiAlphaSubcomponentBuilderProvider);
    builder.f(romeoui.DeltaInjectionTarget.class, romeoUiDeltaSubcomponentBuilderProvider);
    builder.f(mikeui.IndiaInjectionTarget.class, mikeUiIndiaSubcomponentBuilderProvider);
    builder.f(sierraui.CharlieInjectionTarget.class, sierraUiCharlieSubcomponentBuilderProvider);
    builder.f(oscarui.AlphaInjectionTarget.class, oscarUiAlphaSubcomponentBuilderProvider);
    builder.f(oscarui.GolfInjectionTarget.class, oscarUiGolfSubcomponentBuilderProvider);
    builder.f(papaui.BravoInjectionTarget.class, papaUiBravoSubcomponentBuilderProvider);
    builder.f(papaui.AlphaInjectionTarget.class, papaUiAlphaSubcomponentBuilderProvider);

// ---- initialize(appModule), in this order ----
    victorZuluProvider = new quebec.BinaryProviderFactory(
        new dependency.ElevenProviderBundle(moduleTwo, moduleFour, scopedFour, scopedFive, moduleThirteen,
            moduleTwenty, scopedThirteen, moduleZero, moduleTwentyEight, scopedTwentyFive, moduleTwentyNine, 0),
        boundZero, 25);
    // moduleTwentySeven is a local shared by echoBravoProvider and echoAlphaProvider, both built
    // just below.
    novemberBravoProvider = new foxtrot.PairProviderFactory(
        new dependency.SixProviderBundle(moduleZero, linkedZero, moduleThirteen, scopedThirteen, scopedFive,
            scopedFour, 7),
        boundZero, 21);
    novemberHotelProvider = new factory.SingleProviderFactory(
        new assembly.TripleProviderFactory(moduleThirteen, linkedZero, scopedFour, 1), 25);
    novemberGolfProvider = new factory.SingleProviderFactory(
        new creation.DualProviderFactory(moduleThirteen, linkedZero, 3), 24);
    novemberIndiaProvider = new factory.SingleProviderFactory(
        new creation.DualProviderFactory(linkedZero, scopedFour, 4), 26);
    oscarAlphaProvider = new foxtrot.PairProviderFactory(
        new dependency.FourProviderBundle(scopedFour, scopedFive, scopedTwentyTwo, scopedTwentyOne, 4), boundZero, 23);
    // Shared by victorEchoProvider here and xrayAlphaProvider in initialize2, which is why it is a
    // field.
    fourteenBundleTwo = new creation.FourteenProviderBundle(scopedFour, scopedFive, moduleThirteen, moduleTwenty,
        scopedThirteen, moduleTwo, moduleFour, moduleZero, linkedZero, scopedFifteen, scopedSeventeen,
        moduleTwentyEight, scopedTwentyFive, moduleTwentyNine, 2);
    // Takes 23 providers and is shared by julietAlphaProvider here and indiaAlphaProvider in the
    // constructor.
    providerCollection = new binding.ProviderCollection(scopedFive, scopedFour, moduleZero, moduleTwo, scopedThirteen,
        moduleTwenty, moduleThirteen, moduleFour, moduleTwentyEight, scopedTwentyFive, moduleTwentySix, scopedSixteen,
        scopedTwentyEight, moduleTwentyOne, moduleOne, moduleFive, scopedTen, moduleTwentyFour, moduleTwentyThree,
        scopedTwenty, moduleTwentyTwo, moduleTen, moduleTwentyNine);
    julietAlphaProvider = new foxtrot.PairProviderFactory(providerCollection, boundZero, 9);
    // sierraGolf, sierraJuliet, sierraFoxtrot, sierraEcho and sierraLima pass identical argument
    // lists to TenProviderBundle. They differ only in the bundle number and the factory number:
    // 4/6, 6/8, 3/5, 2/4 and 5/9 respectively.

// ---- initialize2(appModule), in this order ----
    mikeNovemberProvider = new assembly.TripleProviderFactory(boundZero, linkedFive, nineBundleSix, 7);
    kiloAlphaProvider = new foxtrot.PairProviderFactory(
        new dependency.NineProviderBundle(scopedThirteen, moduleThirteen, scopedFour, moduleSeven, moduleSix,
            moduleFour, scopedFive, moduleTwenty, moduleNine, 5),
        boundZero, 10);
    kiloBravoProvider = new foxtrot.PairProviderFactory(
        new composition.SevenProviderBundle(scopedThirteen, moduleThirteen, scopedFour, moduleNine, moduleFour,
            scopedFive, moduleTwenty, 2),
        boundZero, 11);
    bravoHotelProvider = new creation.DualProviderFactory(
        new creation.FourteenProviderBundle(moduleNine, linkedFour, moduleZero, scopedSeven, scopedSix, scopedTwelve,
            moduleTwentyFive, linkedOne, scopedThirteen, scopedFour, moduleThirteen, scopedFive, moduleFour,
            moduleTwenty, 0),
        boundZero, 23);
    victorGolfProvider = new quebec.BinaryProviderFactory(boundZero,
        new dependency.TwelveProviderBundle(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleTwo, moduleFour, moduleZero, moduleTwentyEight, scopedTwentySeven, moduleTwentyNine,
            scopedTwentyFive, 2),
        19);
    xrayAlphaProvider = new whiskey.PairSourceFactory(fourteenBundleTwo, boundZero, 1);
    // bravoBundle is shared by bravoDeltaProvider and bravoCharlieProvider. It is the only reader
    // of scopedEight.
    bravoDeltaProvider = new creation.DualProviderFactory(bravoBundle, boundZero, 21);
    bravoBravoProvider = new creation.DualProviderFactory(
        new dependency.SixProviderBundle(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, 3),
        boundZero, 19);
    bravoGolfProvider = new creation.DualProviderFactory(
        new dependency.SixProviderBundle(moduleFour, scopedFour, scopedFive, moduleThirteen, moduleTwenty,
            scopedThirteen, 4),
        boundZero, 22);
    charlieDeltaProvider = new creation.DualProviderFactory(
        new creation.DualProviderFactory(moduleZero, scopedFive, 1), boundZero, 24);
    victorAlphaProvider = new quebec.BinaryProviderFactory(
        new dependency.NineProviderBundle(scopedFour, scopedFive, moduleThirteen, moduleTwenty, scopedThirteen,
            moduleFour, linkedFour, moduleTwo, moduleNine, 7),
        boundZero, 17);
    alphaZuluProvider = new factory.SingleProviderFactory(
        new dependency.SixProviderBundle(moduleFour, scopedFour, scopedFive, moduleThirteen, moduleTwenty,
            scopedThirteen, 2),
        14);
    bravoEchoProvider = new factory.SingleProviderFactory(new factory.SingleProviderFactory(moduleTwenty, 6), 15);
    alphaYankeeProvider = new creation.DualProviderFactory(boundZero,
        new dependency.FourProviderBundle(moduleEight, scopedFour, scopedFive, moduleTwenty, 1), 17);
    alphaIndiaProvider = new creation.DualProviderFactory(sixBundleZero, boundZero, 11);
    sierraLimaProvider = new quebec.BinaryProviderFactory(
        new dependency.TenProviderBundle(scopedThirteen, moduleThirteen, scopedFour, scopedFive, moduleFour,
            moduleTwenty, linkedTwo, moduleTwentyFour, moduleTen, moduleFive, 5),
        boundZero, 9);
    // These three are assigned only now because limaDeltaProvider, a few lines down, is the first
    // to need them. moduleSeventeen and moduleSixteen are also read by romeoAlphaProvider in the
    // constructor after initialize2 returns. Of the three, moduleEighteen is read only by
    // limaDeltaProvider.
    // Kept last, and read only by limaFoxtrotProvider in the constructor. Nothing in this method
    // uses it.
