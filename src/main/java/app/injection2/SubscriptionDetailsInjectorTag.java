package app.injection2;

/**
 * A null cast to this type selects the case 7 SwitchingInjector overload (SubscriptionDetailsActivity).
 */
public abstract class SubscriptionDetailsInjectorTag {}
