package app.injection2;

/**
 * A null cast to this type selects the case 9 SwitchingInjector overload (SubscriptionSettingsActivity).
 */
public abstract class SubscriptionSettingsInjectorTag {}
