package events;

/**
 * Room DAO of the event table; the app reaches the table through no query of its own.
 */
public interface EventDao {
}
