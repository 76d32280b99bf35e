package parking;

/**
 * Room DAO of the parking_zone table; the app reaches the table through no query of its own.
 */
public interface ParkingZoneDao {
}
