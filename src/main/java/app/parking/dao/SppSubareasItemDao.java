package app.parking.dao;

/**
 * Room DAO of the spp_subareas_item table; SppSubareasDao is its implementation.
 */
public interface SppSubareasItemDao {
}
