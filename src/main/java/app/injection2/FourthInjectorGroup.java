/*
 * Resolves the id given at construction to a newly built factory over the shared AppInjector on
 * each get() call. Ids 0 to 29 have cases except 2, 13 and 24, and a separate block from 80 to 84
 * stands apart; any id from 30 to 79 or above 84 throws. The result is typed Object, so callers
 * cast it to the factory type they expect.
 */
package app.injection2;

/**
 * Provider of the injector factory for one target, chosen by the number AppInjector gives it;
 * each get() builds a new factory over the component.
 */
public final class FourthInjectorGroup implements javax.inject.Provider {
  /**
   * Passed to each factory get() creates.
   */
  public final AppInjector component;
  /**
   * Chooses the case; it never changes after construction.
   */
  public final int id;

  public FourthInjectorGroup(AppInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    // Each case returns at once, so reordering the labels changes nothing.
    switch (id) {
      case 8:
        return new ActivityInjectorFactory2(component, 0);
      case 16:
        return new ActivityInjectorFactory3(component, 13);
      case 0:
        // The typed null selects a constructor overload and passes no data.
        return new ActivityComponentProvider(component, (PurchaseHistoryFactoryArg) null);
      case 1:
        return new ActivityComponentProvider(component, (PurchaseHistoryDetailsFactoryArg) null);
      case 3:
        return new ActivityInjectorFactory3(component, 7);
      case 4:
        return new ActivityInjectorFactory3(component, 3);
      case 5:
        return new ActivityInjectorFactory3(component, 26);
      case 6:
        return new ActivityInjectorFactory3(component, 27);
      case 7:
        return new ActivityComponentProvider(component, (RechargeWalletFactoryArg) null);
      case 9:
        return new ActivityInjectorFactory(component, 10);
      case 10:
        return new ActivityInjectorFactory(component, 11);
      case 11:
        return new ActivityInjectorFactory2(component, 3);
      case 12:
        return new ActivityInjectorFactory(component, 4);
      case 14:
        return new ActivityInjectorFactory(component, 3);
      case 15:
        return new ActivityMembersInjectorFactory(component, 6);
      case 17:
        return new ActivityMembersInjectorFactory(component, 7);
      case 18:
        return new ActivityInjectorFactory(component, 16);
      case 19:
        return new ActivityInjectorFactory3(component, 24);
      case 20:
        return new ActivityInjectorFactory2(component, 17);
      case 21:
        // Unlike ids 0, 1 and 7, the second argument is the int 23, so an int-taking overload of
        // ActivityComponentProvider runs rather than one of the typed-null ones.
        return new ActivityComponentProvider(component, 23);
      case 22:
        return new ActivityInjectorFactory(component, 2);
      case 23:
        return new ActivityMembersInjectorFactory(component, 3);
      case 25:
        return new ActivityInjectorFactory3(component, 21);
      case 26:
        return new ActivityInjectorFactory3(component, 23);
      case 27:
        return new ActivityInjectorFactory(component, 21);
      case 28:
        return new ActivityInjectorFactory(component, 20);
      case 29:
        return new ActivityInjectorFactory3(component, 11);
      // The parking screen's three pages, which stand in no builder of the first commit under their
      // names: numbered 80 to 82 here.
      case 80:
        // Neighbouring ids 80, 81 and 82 reach three different factory classes, so consecutive ids
        // do not imply the same factory.
        return new ActivityInjectorFactory3(component, 17);
      case 81:
        return new ActivityInjectorFactory(component, 24);
      case 82:
        return new ActivityInjectorFactory2(component, 5);
      // The operator-type screen's two step sheets, numbered 83 and 84 here.
      case 83:
        return new ActivityInjectorFactory3(component, 28);
      case 84:
        // A typed null again; the cast alone fixes which constructor runs.
        return new ActivityComponentProvider(component, (StopSelectionFactoryArg) null);
      default:
        // Every unlisted id, including 2, 13, 24 and the gap from 30 to 79, ends here.
        throw new AssertionError(id);
    }
  }
}
