package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 21, ParkedVehicleInfoActivity.
 */
public abstract class ParkedVehicleInfoKey {}
