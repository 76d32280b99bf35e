package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 23, ParkingSummaryActivity.
 */
public abstract class ParkingSummaryKey {}
