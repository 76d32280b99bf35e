package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 15, ObtainedTicketsActivity.
 */
public abstract class ObtainedTicketsKey {}
