package app.injection2;

/**
 * Provider of the injector factory for one target, chosen by the number AppInjector gives it;
 * each get() builds a new factory over the component.
 */
public final class ThirdInjectorGroup implements xg.a_2 {
  public final AppInjector component;
  public final int id;

  public ThirdInjectorGroup(AppInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 18:
        return new ActivityInjectorFactory(component, 6);
      default:
        throw new AssertionError(id);
    }
  }
}
