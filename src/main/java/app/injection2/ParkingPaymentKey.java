package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 22, ParkingPaymentActivity.
 */
public abstract class ParkingPaymentKey {}
