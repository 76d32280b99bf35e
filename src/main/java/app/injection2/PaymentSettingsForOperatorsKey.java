package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 27, the PaymentSettingsForOperatorsActivity branch.
 */
public abstract class PaymentSettingsForOperatorsKey {}
