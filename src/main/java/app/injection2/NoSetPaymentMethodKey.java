package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 11, NoSetPaymentMethodForTypeActivity.
 */
public abstract class NoSetPaymentMethodKey {}
