package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 20, IxvaToPaymentForTicketActivity.
 */
public abstract class IxvaToPaymentKey {}
