package app.injection2;

/**
 * Passed to ActivityMembersInjector3 to select kind 14, NotificationsSettingsActivity.
 */
public abstract class NotificationsSettingsKey {}
