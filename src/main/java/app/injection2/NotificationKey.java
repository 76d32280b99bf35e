package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 12, NotificationActivity.
 */
public abstract class NotificationKey {}
