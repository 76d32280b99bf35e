/*
 * Maps an integer id, fixed at construction, to a newly built injector factory or component
 * provider that shares the given AppInjector. get() is the only method; it reads both final fields
 * and returns a fresh object on every call, so nothing is cached and two calls with the same id
 * give two distinct instances. Ids 0 to 26 have cases, except 5 and 16, which fall to the default
 * and throw.
 */
package app.injection2;

/**
 * Provider of the injector factory for one target, chosen by the number AppInjector gives it;
 * each get() builds a new factory over the component.
 */
public final class FifthInjectorGroup implements javax.inject.Provider {
  /**
   * Handed unchanged to every object get() builds; this class never checks it for null.
   */
  public final AppInjector component;
  /**
   * Selects the case in get(); it is final, so one instance always yields the same kind of
   * factory.
   */
  public final int id;

  public FifthInjectorGroup(AppInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    // Every case returns, so there is no fall-through and the order of the labels has no effect.
    switch (id) {
      case 24:
        return new ActivityMembersInjectorFactory(component, 13);
      case 9:
        return new ActivityMembersInjectorFactory(component, 19);
      case 6:
        // MyIntentService (kind 8 of ActivityMembersInjector3).
        return new ActivityInjectorFactory3(component, 8);
      case 0:
        // The null carries no value; its cast type decides which constructor overload compiles, so
        // changing the cast changes the factory built.
        return new ActivityComponentProvider(component, (PlannerSavedLocationFactoryArg) null);
      case 1:
        return new ActivityInjectorFactory3(component, 29);
      case 2:
        return new ActivityComponentProvider(component);
      case 19:
        return new ActivityComponentProvider(component, (PlannerFindLocationExFactoryArg) null);
      case 7:
        return new ActivityInjectorFactory3(component, 19);
      case 8:
        return new ActivityInjectorFactory3(component, 20);
      case 10:
        return new ActivityMembersInjectorFactory(component, 28);
      case 4:
        return new ActivityComponentProvider(component, (PlannerSettingsFactoryArg) null);
      case 3:
        // The cast to Object picks an overload different from the typed casts around it.
        return new ActivityComponentProvider(component, (Object) null);
      case 11:
        return new ActivityComponentProvider(component, (PlannerJourneyDetailsFactoryArg) null);
      case 12:
        return new ActivityComponentProvider(component, (PlannerTicketsForJourneyFactoryArg) null);
      case 13:
        return new ActivityComponentProvider(component, (SchedulesFactoryArg) null);
      case 14:
        return new ActivityComponentProvider(component, (SchedulesLineFactoryArg) null);
      case 15:
        return new ActivityComponentProvider(component, (SchedulesStopFactoryArg) null);
      case 17:
        return new ActivityComponentProvider(component, (SchedulesDetailsFactoryArg) null);
      case 18:
        return new ActivityComponentProvider(component, (PlannerSummarySimpleFactoryArg) null);
      case 20:
        return new ActivityComponentProvider(component, (PlannerResultSimpleFactoryArg) null);
      case 21:
        return new ActivityInjectorFactory2(component, 24);
      case 22:
        return new ActivityInjectorFactory2(component, 25);
      case 23:
        return new ActivityInjectorFactory(component, 5);
      case 25:
        return new ActivityMembersInjectorFactory(component, 16);
      case 26:
        return new ActivityMembersInjectorFactory(component, 21);
      default:
        // Reached for any id without a case, such as 5, 16 or a negative number; the id becomes
        // the error's message.
        throw new AssertionError(id);
    }
  }
}
