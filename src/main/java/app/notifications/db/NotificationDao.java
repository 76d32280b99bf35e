package app.notifications.db;

/**
 * Room DAO of the SpecialNotification table; SpecialNotificationDao is its implementation.
 */
public interface NotificationDao {
}
