package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 26, the PaymentMethodsActivity branch.
 */
public abstract class PaymentMethodsKey {}
