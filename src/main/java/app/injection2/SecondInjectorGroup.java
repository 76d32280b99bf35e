/*
 * Turns the number fixed at construction into one injector factory: get() switches on id and
 * builds one of several classes, each given the same component and a second number taken from the
 * switch. Apart from the two final fields, no state is kept between calls, and get() can be called
 * any number of times.
 */
package app.injection2;

/**
 * Provider of the injector factory for one target, chosen by the number AppInjector gives it;
 * each get() builds a new factory over the component.
 */
public final class SecondInjectorGroup implements javax.inject.Provider {
  /**
   * Handed unchanged to every factory get() builds, so all factories from one instance share this
   * component.
   */
  public final AppInjector component;
  /**
   * Final, so one instance returns the same factory class with the same second argument on every
   * call; the constructor does not check it.
   */
  public final int id;

  public SecondInjectorGroup(AppInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    // Case order has no effect. A target is identified by the class and the number together, not
    // by the number alone: 8, for example, goes to ActivityInjectorFactory for id 141 and to
    // ActivityInjectorFactory2 for id 11. Likewise id 96 builds ActivityMembersInjectorFactory
    // with 23 and id 97 builds the same class with 29.
    switch (id) {
      case 3:
        return new ActivityInjectorFactory3(component, 16);
      case 4:
        return new ActivityMembersInjectorFactory(component, 20);
      case 5:
        return new ActivityMembersInjectorFactory(component, 24);
      case 96:
        return new ActivityMembersInjectorFactory(component, 23);
      case 97:
        return new ActivityMembersInjectorFactory(component, 29);
      case 141:
        return new ActivityInjectorFactory(component, 8);
      case 142:
        return new ActivityComponentProvider(component, 10);
      case 6:
        return new ActivityMembersInjectorFactory(component, 22);
      case 8:
        return new ActivityMembersInjectorFactory(component, 11);
      case 11:
        return new ActivityInjectorFactory2(component, 8);
      case 0:
        return new ActivityInjectorFactory2(component, 2);
      case 1:
        return new ActivityMembersInjectorFactory(component, 9);
      case 15:
        return new ActivityInjectorFactory(component, 27);
      case 17:
        return new ActivityMembersInjectorFactory(component, 10);
      case 62:
        return new ActivityInjectorFactory2(component, 1);
      case 63:
        return new ActivityInjectorFactory3(component, 5);
      case 12:
        return new ActivityComponentProvider(component, 27);
      case 16:
        // SIPeriodCycleTicketActivity (case 0x10 of ActivityComponentProvider).
        return new ActivityComponentProvider(component, 16);
      case 20:
        // ScanTextActivity (case 0x11 of ActivityComponentProvider).
        return new ActivityComponentProvider(component, 17);
      case 22:
        // MyWork (kind 9 of ActivityMembersInjector3).
        return new ActivityInjectorFactory3(component, 9);
      case 14:
        return new ActivityInjectorFactory2(component, 14);
      case 7:
        return new ActivityInjectorFactory2(component, 10);
      case 9:
        return new ActivityInjectorFactory2(component, 7);
      case 10:
        return new ActivityInjectorFactory2(component, 9);
      case 18:
        return new ActivityInjectorFactory2(component, 18);
      case 19:
        return new ActivityInjectorFactory(component, 17);
      case 21:
        return new ActivityInjectorFactory2(component, 27);
      case 24:
        return new ActivityInjectorFactory3(component, 1);
      case 25:
        return new ActivityInjectorFactory2(component, 15);
      case 26:
        return new ActivityInjectorFactory2(component, 4);
      case 27:
        return new ActivityInjectorFactory3(component, 4);
      case 28:
        return new ActivityInjectorFactory(component, 9);
      // Ids with no case, such as 2, 13 or 23, only fail here, when get() is called, with an
      // AssertionError that carries the id.
      default:
        throw new AssertionError(id);
    }
  }
}
