package app.parking.dao;

/**
 * Room DAO of the city table; CityDaoImpl is its implementation.
 */
public interface CityDao {
}
