/*
 * Turns the id fixed at construction into a new factory bound to the shared AppInjector, choosing
 * among ActivityInjectorFactory, ActivityInjectorFactory2, ActivityInjectorFactory3,
 * ActivityMembersInjectorFactory and ActivityComponentProvider, together with the kind number each
 * one takes. get() builds a fresh instance on each call. Ids 0 to 29 have cases except 10 and 21.
 */
package app.injection2;

/**
 * Provider of the injector factory for one target, chosen by the number AppInjector gives it;
 * each get() builds a new factory over the component.
 */
public final class FirstInjectorGroup implements javax.inject.Provider {
  /**
   * Shared by every factory that get() creates.
   */
  public final AppInjector component;
  /**
   * Set once; get() switches on it.
   */
  public final int id;

  public FirstInjectorGroup(AppInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    // The id and the kind number passed on are separate numberings: id 8 yields
    // ActivityInjectorFactory with kind 26, not 8.
    switch (id) {
      case 8:
        return new ActivityInjectorFactory(component, 26);
      case 9:
        return new ActivityInjectorFactory3(component, 15);
      case 11:
        return new ActivityInjectorFactory2(component, 20);
      case 12:
        return new ActivityInjectorFactory2(component, 19);
      case 16:
        return new ActivityInjectorFactory2(component, 23);
      case 19:
        return new ActivityInjectorFactory2(component, 21);
      case 0:
        return new ActivityMembersInjectorFactory(component, 27);
      case 1:
        return new ActivityMembersInjectorFactory(component, 15);
      case 2:
        return new ActivityInjectorFactory(component, 22);
      case 5:
        return new ActivityMembersInjectorFactory(component, 18);
      case 6:
        return new ActivityMembersInjectorFactory(component, 25);
      case 3:
        return new ActivityInjectorFactory3(component, 10);
      case 4:
        return new ActivityMembersInjectorFactory(component, 17);
      case 7:
        return new ActivityMembersInjectorFactory(component, 26);
      case 13:
        // Only the cast type matters here; it selects the constructor overload that is called.
        return new ActivityComponentProvider(component, (SelectStopsWizardFactoryArg) null);
      case 14:
        return new ActivityInjectorFactory(component, 7);
      case 15:
        // Three ActivityInjectorFactory overloads are used in this switch: no second argument for
        // id 15, an int for most ids and a null Object for id 25, so each reaches a different
        // constructor.
        return new ActivityInjectorFactory(component);
      case 17:
        return new ActivityComponentProvider(component, (PlannerVehiclePreviewFactoryArg) null);
      case 18:
        return new ActivityInjectorFactory2(component, 6);
      case 20:
        return new ActivityInjectorFactory2(component, 12);
      case 22:
        return new ActivityInjectorFactory(component, 14);
      case 23:
        return new ActivityInjectorFactory2(component, 11);
      case 24:
        return new ActivityInjectorFactory3(component, 25);
      case 25:
        return new ActivityInjectorFactory(component, (Object) null);
      case 26:
        return new ActivityComponentProvider(component, (SelectionPreviewFactoryArg) null);
      case 27:
        return new ActivityInjectorFactory3(component, 22);
      case 28:
        return new ActivityInjectorFactory2(component, 26);
      case 29:
        return new ActivityInjectorFactory2(component, 22);
      default:
        // Ids 10, 21, anything above 29 and any negative id throw here, with the id as the
        // message.
        throw new AssertionError(id);
    }
  }
}
