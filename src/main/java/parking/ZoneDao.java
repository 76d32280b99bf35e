package parking;

/**
 * Room DAO of the zone table; the app reaches the table through no query of its own.
 */
public interface ZoneDao {
}
