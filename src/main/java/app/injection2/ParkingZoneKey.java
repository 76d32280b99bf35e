package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 24, ParkingZoneActivity.
 */
public abstract class ParkingZoneKey {}
