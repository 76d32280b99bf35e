package app.injection2;

/**
 * A null cast to this type selects the case 10 SwitchingInjector overload (SubscriptionWizardActivity).
 */
public abstract class SubscriptionWizardInjectorTag {}
