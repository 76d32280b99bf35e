package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 6, MoveToFullVersionActivity.
 */
public abstract class MoveToFullVersionKey {}
