package markers;

/**
 * Only its type matters: as an ActivityMembersInjector constructor argument it selects kind 3.
 */
public abstract class ActiveParkingTag {}
