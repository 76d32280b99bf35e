package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 8, the MyIntentService branch.
 */
public abstract class MyIntentServiceKey {}
