package app.injection2;

/**
 * A null cast to this type selects the case 8 SwitchingInjector overload (the subscription
 * notification screen).
 */
public abstract class SubscriptionNotificationInjectorTag {}
