/*
 * Maps a fixed integer id to a newly built factory object. get() switches on id and passes
 * component, plus either a second number or a typed null, to one of several constructors. Nothing
 * is cached, so two get() calls on one instance return two distinct objects. The id is fixed at
 * construction, and only the values listed in the switch are accepted.
 */
package app.injection2;

/**
 * Provider of the injector factory for one target, chosen by the number AppInjector gives it;
 * each get() builds a new factory over the component.
 */
public final class ThirdInjectorGroup implements javax.inject.Provider {
  public final AppInjector component;
  public final int id;

  public ThirdInjectorGroup(AppInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    // Valid ids are 0 through 30 except 10, and any other value reaches default. For example, id 8
    // yields new ActivityInjectorFactory2(component, 13), while id 10 throws AssertionError(10).
    switch (id) {
      case 0:
        // The null is cast to ShoppingWizardFactoryArg only so that overload resolution picks that
        // constructor; cases 20, 21 and 30 use the same device with their own tag types.
        return new ActivityComponentProvider(component, (ShoppingWizardFactoryArg) null);
      case 1:
        return new ActivityInjectorFactory3(component, 18);
      case 2:
        return new ActivityInjectorFactory(component, 19);
      case 3:
        return new ActivityInjectorFactory3(component, 12);
      case 4:
        return new ActivityInjectorFactory(component, 18);
      case 5:
        return new ActivityMembersInjectorFactory(component, 14);
      case 6:
        return new ActivityInjectorFactory(component, 23);
      case 7:
        return new ActivityComponentProvider(component, 22);
      case 8:
        return new ActivityInjectorFactory2(component, 13);
      case 9:
        return new ActivityInjectorFactory(component, 25);
      case 11:
        return new ActivityInjectorFactory(component, 13);
      case 12:
        return new ActivityInjectorFactory3(component, 2);
      case 13:
        return new ActivityMembersInjectorFactory(component, 1);
      case 14:
        return new ActivityComponentProvider(component, 26);
      case 15:
        return new ActivityMembersInjectorFactory(component, 2);
      case 16:
        return new ActivityInjectorFactory3(component, 0);
      case 17:
        return new ActivityInjectorFactory(component, 29);
      case 18:
        return new ActivityInjectorFactory(component, 6);
      case 19:
        return new ActivityInjectorFactory(component, 28);
      case 20:
        return new ActivityComponentProvider(component, (ProfileSettingsFactoryArg) null);
      case 21:
        return new ActivityComponentProvider(component, (ProfileFactoryArg) null);
      case 22:
        return new ActivityMembersInjectorFactory(component, 4);
      case 23:
        return new ActivityInjectorFactory(component, 15);
      case 24:
        return new ActivityMembersInjectorFactory(component, 5);
      case 25:
        return new ActivityMembersInjectorFactory(component, 0);
      case 26:
        return new ActivityMembersInjectorFactory(component, 8);
      case 27:
        return new ActivityInjectorFactory3(component, 6);
      case 28:
        return new ActivityMembersInjectorFactory(component, 12);
      case 29:
        return new ActivityInjectorFactory3(component, 14);
      case 30:
        return new ActivityInjectorFactory2(component, (UsersListFactoryTag) null);
      default:
        // Reached for id 10 and any unlisted id, and the error's message is the id itself, so a
        // bad mapping fails on the first get().
        throw new AssertionError(id);
    }
  }
}
