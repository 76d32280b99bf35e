package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 4, MainActivity.
 */
public abstract class MainActivityKey {}
