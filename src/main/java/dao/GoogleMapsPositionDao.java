package dao;

/**
 * Room DAO of the google_maps_position table; the app reaches the table through no query of its own.
 */
public interface GoogleMapsPositionDao {
}
