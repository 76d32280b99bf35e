package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 29, PlannerAddSavedLocationActivity.
 */
public abstract class PlannerAddSavedLocationKey {}
