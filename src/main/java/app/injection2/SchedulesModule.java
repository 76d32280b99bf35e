package app.injection2;

/**
 * Marker type for the schedules search screen's injector (kind 18 of ActivityMembersInjector4).
 * Abstract with no members, so it cannot be instantiated directly.
 */
public abstract class SchedulesModule {}
