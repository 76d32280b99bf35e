package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 17, ParkingTimeFragment.
 */
public abstract class ParkingTimeKey {}
